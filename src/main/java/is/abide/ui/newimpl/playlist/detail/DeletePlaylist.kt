/*
 * Runs the given suspend delete callback once, in the caller's coroutine.
 */
package `is`.abide.ui.newimpl.playlist.detail

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deletePlaylist(
    onDelete: suspend () -> Unit,
) {
    onDelete()
}
