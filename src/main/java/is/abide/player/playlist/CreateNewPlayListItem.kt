/*
 * Renders the shared new-playlist row in its enabled form and forwards taps to the callback that
 * starts playlist creation.
 */
package `is`.abide.player.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** List entry that starts the flow for creating a new playlist. */
class CreateNewPlayListItem(private val startCreateNewFlow: () -> Unit) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NewPlayListItem(
            allowAddNewPlaylist = true,
            onItemClick = startCreateNewFlow
        )
    }
}
