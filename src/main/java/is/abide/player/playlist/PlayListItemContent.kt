/*
 * Draws the playlist row at a given list index. It marks the row as saved when the shared
 * selection state contains that playlist and sends taps to the click callback.
 */
package `is`.abide.player.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.composable.compiledLambda

class PlayListItemContent(
        private val items: List<Any?>,
        private val trackId: String,
        private val onItemClick: (PlaylistResponse) -> Unit,
        private val selectedPlaylist: State<Set<PlaylistResponse>>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every index that is rendered must hold a PlaylistResponse, or the cast throws
        // ClassCastException.
        val item = items[index] as PlaylistResponse
        PlayListItem(
                playList = item,
                trackId = trackId,
                isSaved = selectedPlaylist.value.contains(item),
                onItemClick = remember(onItemClick) { PlayListClickHandler(onItemClick) }
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
