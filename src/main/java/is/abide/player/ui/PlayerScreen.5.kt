package `is`.abide.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.disk.DiskCache
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import `is`.abide.R
import `is`.abide.api.model.Alternate
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.ux.compose.components.LoadingScreen
import `is`.abide.ux.compose.components.ProgressBarSection
import `is`.abide.ux.compose.components.StreamSection

// Full-screen player: background image, controls overlay, pager, progress and stream sections.
@Composable
private fun FullScreenPlayer(
    track: GuideTrack?,
    scene: BackgroundScene?,
    isMusic: Boolean,
    playbackState: Int?,
    showUi: Boolean,
    selectedTimer: Long,
    selectedAlternate: Alternate?,
    isFavorite: Boolean,
    isPlaying: Boolean,
    repeatMode: String,
    isPause: Boolean,
    progressState: ProgressState?,
    uiState: PlayerUiState,
    showLengthToolTip: Boolean,
    showTimerToolTip: Boolean,
    enableScroll: Boolean,
    pagerState: PagerState,
    playerPages: List<String>,
    backgroundImageUrl: String?,
    showMusicSelector: Boolean,
    selectedPlaybackSpeed: PlayBackSpeedOptions,
    onShowTimeSelector: () -> Unit,
    onMusicSelectorClick: () -> Unit,
    onSpeedSelectorClick: () -> Unit
) {
    // The context supplies the cache directory for the image loader below.
    val context = LocalContext.current
    // This loader's disk cache serves the background image. An explicit backgroundImageUrl wins
    // over the scene's URL, and with neither the image gets a null model.
    val imageLoader = ImageLoader.Builder(context)
        .diskCache {
            // The disk cache sits in "image_cache" under the app cache directory, capped at 50 *
            // 1024 * 1024 = 52,428,800 bytes.
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .maxSizeBytes(50 * 1024 * 1024) // 50MB
                .build()
        }
        .build()

    uiState.showTimerSelector.collectAsState()

    // A tap anywhere on the player, including the bare background, invokes onShowUiControllers;
    // the overlay buttons take their own clicks first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = { uiState.onShowUiControllers.invoke() })
            .semantics {
                // These semantics sit on the outermost Box, so they cover the whole player surface
                // rather than a single control.
                fullScreenPlayerSemantics()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        AsyncImage(
            model = backgroundImageUrl ?: scene?.backgroundImageUrl,
            imageLoader = imageLoader,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        // UI Overlay
        if (showUi) {
            // Scrim
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )

            // Container for Top and Bottom content
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // --- TOP CONTENT ---
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Resize button
                    AbideRoundIconButton(uiState.onOnchangePlayerSize) {
                        // The custom "resize_down" icon
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.resize_down),
                            contentDescription = "Exit Full Screen"
                        )
                    }
                    // Because the row uses SpaceBetween, this button sits at the opposite end of
                    // the top row from the resize button.
                    AbideRoundIconButton(uiState.onExpandAuthor) {
                        // The custom "resize_down" icon
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.resize_down),
                            contentDescription = "Expand Author"
                        )
                    }
                }

                // Player pages
                HorizontalPager(
                    count = playerPages.size,
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    userScrollEnabled = enableScroll,
                ) {
                    // Page content stays in the loading state while playbackState equals 99 or the
                    // track is still null; both must clear before any page content shows.
                    LoadingScreen(playbackState == 99 || track == null) {
                        track?.let {
                        }
                    }
                }

                // --- BOTTOM CONTENT ---
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Playback buttons, progress bar and stream section appear only once
                    // progressState is non-null; until then the bottom column is empty.
                    progressState?.let { state ->
                        // Playback buttons
                        MeditationPlayerButtons(
                            isFavorite,
                            isMusic,
                            isPlaying,
                            repeatMode,
                            isPause,
                            uiState
                        )

                        // Progress bar
                        ProgressBarSection(
                            state,
                            uiState.onProgressChange
                        )

                        // showAltToolTip is false when the track is null or has no alternates, and
                        // the music tooltip is always off in this layout.
                        StreamSection(
                            selectedTimer = selectedTimer,
                            selectedAlternate = selectedAlternate,
                            showLengthToolTip = showLengthToolTip,
                            showTimerToolTip = showTimerToolTip,
                            showAltToolTip = track?.hasAlternates ?: false,
                            showMusicToolTip = false,
                            shoSpeedToolTip = showMusicSelector,
                            selectedPlaybackSpeed = selectedPlaybackSpeed,
                            onStopAudioInChange = uiState.onStopAudioIn,
                            onShare = uiState.onShare,
                            onShowTimeSelector = onShowTimeSelector,
                            onShowMusicSelector = onMusicSelectorClick,
                            onShowSpeedSelector = onSpeedSelectorClick
                        )

                        // The 80dp bottom spacer is added only while the scripture drawer is
                        // showing, and the flag is read on each recomposition.
                        if (uiState.isShowingScriptureDrawer.value)
                            Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}
