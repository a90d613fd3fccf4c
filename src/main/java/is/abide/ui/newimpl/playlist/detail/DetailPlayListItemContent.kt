/*
 * Renders one row of a playlist detail list inside a lazy list item, choosing between a plain row
 * and a swipe-to-delete row. The constructor takes Compose State objects for the playlist, shuffle
 * flag, playing href and playback flag, and reads them during composition so the row recomposes
 * when they change. In the swipe layout, the row's horizontal offset is held locally and shared
 * with DetailPlayListPointerHandler through getter and setter lambdas. Clicking a row calls onPlay
 * with the whole playlist, the current shuffle flag and the clicked item's position.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistItem
import `is`.abide.api.model.playlist.PlaylistResponse

internal class DetailPlayListItemContent(
    private val playlistDetailState: State<PlaylistResponse?>,
    private val onPlay: (
        item: PlaylistResponse?,
        isShuffleEnabled: Boolean,
        index: Int,
    ) -> Unit,
    private val shuffleEnabledState: State<Boolean>,
    private val playingHrefState: State<String?>,
    private val isMediaPlayingState: State<Boolean>,
    private val playlistDetailUiState: PlaylistDetailUiState,
) {

    /***
     * Renders the playlist row at [index]. Non-curated favorites get a plain row; every other
     * playlist gets a row that can be swiped to reveal a delete action. Clicking a row plays it.
     */
    @Composable
    internal operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Requires the playlist and its items to be non-null and index to be in range when
        // invoked; otherwise the !! or the list access throws.
        val item = playlistDetailState.value?.items!![index]
        // Only an exact false for isCurated picks the plain row, so a null isCurated on a
        // favorites list falls through to the swipe row.
        if (playlistDetailState.value?.kind == "favorites" && playlistDetailState.value?.isCurated == false) {
            val currentItem = playlistDetailState.value?.items!![index]
            PlaylistItemRow(
                currentItem,
                item.prayer.href == playingHrefState.value && isMediaPlayingState.value,
                remember(
                    playlistDetailState,
                    onPlay,
                    shuffleEnabledState
                ) {
                    // The callback reads .value at click time, so it always sees the latest
                    // playlist and shuffle flag even though remember only rebuilds it when the
                    // State objects or onPlay change. The position comes from indexOf, the first
                    // equal element; clicking the third item passes 2. The fallback 0 applies only
                    // when the playlist or items are null.
                    val onItemSelected: (PlaylistItem) -> Unit = {
                        onPlay(
                            playlistDetailState.value,
                            shuffleEnabledState.value,
                            playlistDetailState.value?.items?.indexOf(it) ?: 0
                        )
                    }
                    onItemSelected
                }
            )
            // Returning here means the plain row never creates the swipe offset, animatable or
            // coroutine scope below.
            return
        }

        // Horizontal pixel offset of the row, 0 at rest; the pointer handler changes it through
        // setOffsetValue.
        var offsetX by remember { mutableStateOf(0f) }
        // Starts at 0 and is handed to the pointer handler together with the scope below, which is
        // cancelled when this item leaves composition.
        val animatableOffset = remember { Animatable(0f) }
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Children are stacked in order, so the delete layer sits underneath and the row drawn
            // after it covers it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Delete Button displayed on the right
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(colorResource(id = R.color.error_red)),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // Aligned to the end of the delete layer, so the text shows only once the row
                    // is shifted left, with a negative offsetX.
                    Text(
                        text = stringResource(R.string.button_delete),
                        modifier = Modifier.padding(end = 16.dp),
                        color = Color.White,
                    )
                }

                // Rebuilt only when a key changes, such as index; the lambdas capture the
                // delegated offsetX, so the handler reads and writes the live value.
                val pointerHandler = remember(
                    coroutineScope,
                    animatableOffset,
                    playlistDetailUiState,
                    playlistDetailState,
                    index,
                ) {
                    DetailPlayListPointerHandler(
                        coroutineScope = coroutineScope,
                        getOffsetValue = { offsetX },
                        animatableOffset = animatableOffset,
                        playlistDetailUiState = playlistDetailUiState,
                        index = index,
                        playlistDetailState = playlistDetailState,
                        setOffsetValue = { offsetX = it },
                    )
                }

                // The lambda form of offset applies offsetX at placement time. pointerInput is
                // keyed on Unit, so the gesture block started on first composition keeps running.
                // The opaque background hides the red layer while the row is at rest.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(offsetX.toInt(), 0) }
                        .pointerInput(Unit, pointerHandler)
                        .background(colorResource(id = R.color.neutral_bg_level1))
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The row is marked playing only when its href matches the playing href and
                    // playback is active, so a paused match is not marked.
                    PlaylistItemRow(
                        item,
                        playlistDetailState.value?.items!![index].prayer.href == playingHrefState.value &&
                                isMediaPlayingState.value,
                        remember(
                            playlistDetailState,
                            onPlay,
                            shuffleEnabledState
                        ) {
                            val onItemSelected: (PlaylistItem) -> Unit = {
                                onPlay(
                                    playlistDetailState.value,
                                    shuffleEnabledState.value,
                                    playlistDetailState.value?.items?.indexOf(it) ?: 0
                                )
                            }
                            onItemSelected
                        }
                    )
                }
            }
        }
    }
}
