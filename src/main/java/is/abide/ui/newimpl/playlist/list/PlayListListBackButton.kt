/*
 * Back icon button whose click forwards straight to the caller's onBack callback.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun PlayListListBackButton(onBack: () -> Unit) {
    IconButton(onClick = { onBack() }) {

    }
}
