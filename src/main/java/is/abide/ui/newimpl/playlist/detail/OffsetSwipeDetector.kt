/*
 * Turns horizontal drags on a playlist item into swipe-to-delete. Each drag step adds to offsetX,
 * which is clamped to the range -1000 to 0 so the item only moves left, and then snaps the
 * animatable so the drawn position follows the finger. On release, the accumulated offset decides
 * whether the item slides out and the entry at index is deleted, or whether it animates back to
 * rest.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import `is`.abide.api.model.playlist.PlaylistResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectOffsetSwipe(
    scope: CoroutineScope,
    offsetX: MutableState<Float>,
    animatableOffsetX: Animatable<Float, AnimationVector1D>,
    playlistDetailUiState: PlaylistDetailUiState,
    index: Int,
    playlistDetail: State<PlaylistResponse?>
) {
    // On release, a total of -350 is below -300 and deletes the item, while -200 springs back.
    detectHorizontalDragGestures(
        onDragEnd = {

            val totalChange = offsetX.value

            // Swiped far enough left: slide the item out and delete it, otherwise snap back
            if (totalChange < -300f)
                scope.launch {
                    animatableOffsetX.animateTo(-1000f)
                    // animateTo suspends, so the delete call runs only after the slide-out
                    // finishes.
                    playlistDetailUiState.onDeleteFromPlayList(playlistDetail.value?.items!![index].prayer.id ?: "")

                }
            else
                scope.launch {
                    animatableOffsetX.animateTo(0f)
                    // This reset is needed so the next drag accumulates from zero rather than from
                    // the abandoned offset.
                    offsetX.value =  0f
                }
        },
        onHorizontalDrag = { change, dragAmount ->

            if (change.positionChange() != Offset.Zero) change.consume()

            offsetX.value = (offsetX.value + dragAmount)
                .coerceIn(-1000f, 0f)

            scope.launch {
                // snapTo is a suspend call, so it is launched rather than called from the drag
                // callback.
                animatableOffsetX.snapTo(offsetX.value)
            }
        }
    )

}
