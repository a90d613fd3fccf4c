/*
 * Shows one playlist's detail screen by drawing a header with its name, track count, kind and
 * cover, then laying a rounded sheet over it with the control row, optional favorite pills and a
 * lazy list of tracks or an empty state. Each flow on PlaylistDetailUiState is collected into
 * Compose state, so any emission recomposes the screen. User actions leave through the callbacks,
 * except pause, which goes straight to the ui state's onPause.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.streak.dashboard.clickable

@Composable
fun DetailPlayListScreen(
    playlistDetailUiState: PlaylistDetailUiState,
    onDelete: suspend () -> Unit = {},
    onTrackSelected: (track: PlaylistResponse, mediaPlaying: Boolean, trackIndex: Int) -> Unit = { _, _, _ -> },
    onPlayAll: () -> Unit = {},
    onBack: () -> Unit,
) {
    // The State holders, not just their values, are handed to TrackRow and EmptyPlaylistContent,
    // so those read the current value whenever they compose.
    val playlistState = playlistDetailUiState.playlistResponseFlow.collectAsState()
    val shuffleState = playlistDetailUiState.isShuffleEnabled.collectAsState()
    val playingState = playlistDetailUiState.playingIndex.collectAsState()
    val mediaState = playlistDetailUiState.isMediaPlaying.collectAsState()
    val tracksState = playlistDetailUiState.tracksCount.collectAsState()

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.neutral_bg_level1))
                // Swallows clicks so they don't reach the content below, without a ripple
                .clickable(true, false, onClick = {}),
        contentAlignment = Alignment.TopStart,
    ) {
        val playList = playlistState.value
        val tracksCount = tracksState.value
        // Until the playlist has loaded, kind and the header name fall back to empty strings, so
        // the favorites check further down stays false.
        val kind = playlistState.value?.kind ?: ""
        // Uses the playlist's own cover and otherwise the first item's prayer cover; it is null
        // when nothing has loaded yet or neither cover exists.
        val headerImageUrl = playlistState.value?.let {
            it.coverImageUrl ?: it.items?.firstOrNull()?.prayer?.coverImageUrl
        }

        PlaylistHeader(
            playlistName = playList?.name ?: "",
            tracksCount = tracksCount,
            kind = kind,
            coverImageUrl = headerImageUrl,
            onBack = onBack,
        )

        // Both the header and this sheet are children of the outer Box, so the sheet draws above
        // the header and starts 220dp from the top.
        Box(
            modifier = Modifier.padding(top = 220.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(colorResource(R.color.neutral_bg_level1)),
            ) {
            // Play / shuffle / delete control row
            PlaylistControls(
                playList = playList,
                isShuffleResponse = shuffleState.value,
                onPlayAll = onPlayAll,
                onDelete = onDelete,
                state = playlistDetailUiState,
                onTrackSelected = onTrackSelected,
                onPauseTrack = { playlistDetailUiState.onPause() },
            )

            // Favorite pills for the favorites playlist
            if (playlistState.value?.kind == "favorites") {
                // hasTracks comes from the separate tracksCount flow rather than from the size of
                // the items list.
                FavoritePillsRow(state = playlistDetailUiState, hasTracks = tracksState.value > 0)
            }

            // Tracks List or Empty State
            val items: LazyListScope.() -> Unit =
                remember(
                    playlistState,
                    shuffleState,
                    playingState,
                    mediaState,
                    playlistDetailUiState,
                    onTrackSelected,
                    onPlayAll,
                ) {
                    {
                        // A null items list and an empty one both take the empty-state branch,
                        // which adds a single item.
                        if (!playlistState.value?.items.isNullOrEmpty()) {
                            val list = playlistState.value?.items?.size ?: 0
                            // Adds one row per index, so three items give rows 0, 1 and 2; each
                            // TrackRow receives only its index and looks up its track through
                            // playlistState.
                            items(list) { index ->
                                TrackRow(
                                    index = index,
                                    playlistState = playlistState,
                                    onTrackSelected = onTrackSelected,
                                    shuffleState = shuffleState,
                                    playingState = playingState,
                                    mediaState = mediaState,
                                    state = playlistDetailUiState,
                                )
                            }
                        } else {
                            item {
                                EmptyPlaylistContent(onPlayAll = onPlayAll, playlistState = playlistState)
                            }
                        }
                    }
                }

            // The list content is built entirely by the remembered builder.
            LazyColumn { items() }
            }
        }
    }
}
