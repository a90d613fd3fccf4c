/*
 * Draws a playlist's action row: add, pin and more buttons on the left for a loaded, non-curated,
 * non-favorites playlist, and shuffle plus play or pause on the right. A remembered
 * showBottomSheet flag, set by the more button, decides whether BottomSheetExample is composed and
 * drives a LaunchedEffect that hides the shared sheet state when the flag turns false. The pause
 * icon depends on a state flow from uiState, while the paused parameter sets the shuffle tint and
 * the shuffle argument of onItemAction. Delete confirmation is a suspend callback, so it runs in a
 * scope tied to this composition.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme
import kotlinx.coroutines.launch

// Action row of a playlist (add, pin, more, shuffle, play and pause) that also opens the bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistControls(
    playlist: PlaylistResponse? = null,
    paused: Boolean = true,
    onAddClick: () -> Unit = {},
    onDeleteConfirmed: suspend () -> Unit = {},
    uiState: PlaylistDetailUiState,
    onItemAction: (PlaylistResponse, shuffle: Boolean, index: Int) -> Unit = { _,_,_-> },
    onPauseClick: () -> Unit = {},

    ) {
    // Kept across recompositions by remember but not across configuration changes, so the sheet
    // starts closed after a recreation.
    var showBottomSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open straight to full height; the same state object is
    // handed to the sheet and hidden by the effect at the end.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isPlaying = uiState.isPlayingCurrentPlaylist().collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Left side buttons
        Row(verticalAlignment = Alignment.CenterVertically) {

            // A null playlist passes this check, but the check below still requires a non-null
            // playlist before anything is drawn.
            if (playlist?.kind != "favorites") {
                // The more icon inside this branch is the only way to open the bottom sheet, so
                // curated and favorites playlists never show it.
                if (playlist != null && !playlist.isCurated()){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_playlist_add_item),
                        contentDescription = "Add",
                        modifier = Modifier
                            .clickable { onAddClick() }
                            .padding(end = 16.dp),
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )
                       // The drawable follows playlist.pinned, and clicking leaves the toggle
                       // itself to uiState.onPinOurUnpin.
                       Icon(
                        painter = painterResource(id = if (playlist?.pinned == true) R.drawable.ic_playlist_pinned else R.drawable.ic_playlist_pin),
                        contentDescription = "Pin",
                        modifier = Modifier.clickable {
                            uiState.onPinOurUnpin()
                        }
                            .padding(end = 16.dp),
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )
                    Icon(
                        imageVector = Icons.Default.MoreHoriz,
                        contentDescription = "More",
                        modifier = Modifier.clickable {
                            showBottomSheet = true
                        },
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )

                }


            }


        }

        // Center space
        Spacer(modifier = Modifier.weight(1f))

        // Right side buttons
        Row(verticalAlignment = Alignment.CenterVertically) {
            // False for a null playlist, a null item list or an empty one, which disables both
            // shuffle and play.
            val showItems = playlist?.items.isNullOrEmpty().not()
            // Shuffle button
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // With items present, paused=true gives the primary action colour and paused=false
                // gives high contrast. With no items the outline colour is used whatever paused
                // is.
                val colorId = when{
                    paused && showItems -> R.color.primary_action_base
                    paused.not() && showItems -> R.color.neutral_text_high_contrast
                    else -> R.color.outline_color
                }

                Image(
                    painter = painterResource(id = R.drawable.ic_shuffle_off),
                    contentDescription = "Shuffle",
                    modifier = Modifier
                        .clickable {
                            // Keeps the icon tappable but makes a tap on an empty playlist do
                            // nothing.
                            if (showItems){
                                uiState.onShuffle()
                            }
                        }.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(colorResource(colorId))
                )
                // Same condition as the primary-colour case, so the dot under the icon appears
                // only together with that tint.
                if (paused && showItems) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bullet_indicator),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    )
                }
            }

            // Chooses between three states: no items gives a play image with no click handler,
            // dimmed to 20% alpha on dark themes. A playing flow gives pause, and anything else
            // gives play.
            if (showItems.not()) {
                // Play button (disabled state)
                Image(
                    painter = painterResource(id = R.drawable.ic_playlist_play_disabled),
                    contentDescription = "Play",
                    alpha = if (AppTheme.colors.isLight()) 1f else 0.20f
                )
            } else if (isPlaying.value) {
                // Shown whenever the flow reports the current playlist as playing, independent of
                // the paused parameter.
                Image(
                    painter = painterResource(id = R.drawable.ic_playlist_pause),
                    contentDescription = "Play",
                    modifier = Modifier.clickable {
                        onPauseClick()
                    }

                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_huge_play),
                    contentDescription = "Play",
                    modifier = Modifier.clickable {
                        // The non-null assertion holds because this branch needs showItems, which
                        // is true only for a non-null playlist; paused is passed as the shuffle
                        // flag with index 0.
                        onItemAction(
                            playlist!!,
                            paused,
                            0
                        )
                    }
                )
            }

        }

        // Coroutines launched here are cancelled when PlaylistControls leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // Bottom Sheet
        if (showBottomSheet) {
            // The second argument is an empty lambda; onDeleteConfirmed is suspend, so onDelete
            // launches it in coroutineScope rather than calling it directly.
            BottomSheetExample(
                uiState,
                { },
                onDelete = {
                    coroutineScope.launch {
                        onDeleteConfirmed()
                    }
                },
                onDismiss = { showBottomSheet = false },
                sheetState,
            )
        }

        // Hide the sheet once it is dismissed; while shown only its expanded state is read
        LaunchedEffect(showBottomSheet) {
            if (showBottomSheet) {
                sheetState.hasExpandedState
            } else {
                // hide is a suspend animation, so it needs the effect's coroutine. It also runs on
                // first composition, when the flag starts false and the sheet is already hidden.
                sheetState.hide()
            }
        }
    }
}
