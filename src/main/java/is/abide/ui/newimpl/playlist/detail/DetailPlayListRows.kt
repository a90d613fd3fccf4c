/*
 * Connects playlist detail rows to their content and gestures. TrackRow calls
 * DetailPlayListItemContent, which returns a function, and invokes that function with its own item
 * scope and index; the selection callback it passes drops calls whose playlist is null.
 * DetailPlayListPointerHandler returns a pointer-input block. That block exposes the row's offset,
 * held elsewhere and reached through a getter and setter, as a MutableState and hands it to
 * detectOffsetSwipe.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.abide.api.model.playlist.PlaylistResponse
import kotlinx.coroutines.CoroutineScope

/** One track row of the playlist detail list; a tap plays the playlist from this row. */
@Composable
fun LazyItemScope.TrackRow(
    index: Int,
    playlistState: State<PlaylistResponse?>,
    onTrackSelected: (track: PlaylistResponse, mediaPlaying: Boolean, trackIndex: Int) -> Unit,
    shuffleState: State<Boolean>,
    playingState: State<String?>,
    mediaState: State<Boolean>,
    state: PlaylistDetailUiState,
) {
    DetailPlayListItemContent(
        playlistState,
        { playlist, shuffle, position -> playlist?.let { onTrackSelected(it, shuffle, position) } },
        shuffleState,
        playingState,
        mediaState,
        state,
    )(this, index)
}

/** The row's swipe-to-delete gesture, over the row's offset as the row holds it. */
fun DetailPlayListPointerHandler(
    coroutineScope: CoroutineScope,
    getOffsetValue: () -> Float,
    animatableOffset: Animatable<Float, AnimationVector1D>,
    playlistDetailUiState: PlaylistDetailUiState,
    index: Int,
    playlistDetailState: State<PlaylistResponse?>,
    setOffsetValue: (Float) -> Unit,
): suspend PointerInputScope.() -> Unit = {
    val offset = object : MutableState<Float> {
        // Reads and writes go straight to the supplied functions; this object holds no value, so
        // the row's own state stays the single source.
        override var value: Float
            get() = getOffsetValue()
            set(v) = setOffsetValue(v)
        override fun component1() = value
        // Destructuring gives the setter itself, matching MutableState's component2.
        override fun component2(): (Float) -> Unit = setOffsetValue
    }
    detectOffsetSwipe(coroutineScope, offset, animatableOffset, playlistDetailUiState, index, playlistDetailState)
}
