/*
 * Builds the player's Compose UI: a swipeable mini player card and its page, a translucent round
 * icon button, the full player's control row, and a helper that turns digits into superscript.
 * MiniPlayerContent reads the sleep-colour flag from PlayerUiState and wraps a HorizontalPager of
 * MiniPlayerContentPage in a Surface. It turns vertical swipes into callbacks instead of letting
 * the swipe state change. MiniPlayerContentPage and MeditationPlayerButtons keep no state of their
 * own: they draw from their arguments and pass taps to lambdas held by PlayerUiState. The caller
 * owns the pager state, the progress state and the playing flags, and must recompose with new
 * values for the icons and progress to change.
 */
package `is`.abide.player.ui

import android.content.Intent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ux.compose.theme.AppPalette
import `is`.abide.ux.compose.theme.AppTheme
import kotlin.math.roundToInt
import `is`.abide.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage

// Converts each digit of the given text to its superscript form; other characters are dropped.
fun turnSuperscript(number: String): String {
    // The map is built again on every call, and its keys are only the ten ASCII digits, so digits
    // from other scripts find no entry.
    val superscriptMap = mapOf(
        "0" to "⁰",
        "1" to "¹",
        "2" to "²",
        "3" to "³",
        "4" to "⁴",
        "5" to "⁵",
        "6" to "⁶",
        "7" to "⁷",
        "8" to "⁸",
        "9" to "⁹"
    )
    // Each Char is turned into a String because the map keys are strings; unmatched characters
    // become null and mapNotNull drops them, so "12a" gives "¹²", "-3" gives "³", and an input
    // with no digits gives an empty string.
    return number.mapNotNull { superscriptMap[it.toString()] }.joinToString("")
}


/**
 * A tap or an upward swipe asks the caller to enlarge the player, and a downward swipe closes
 * playback and dismisses the card. The card sits above bottomPadding, which defaults to 60 dp. The
 * pager gets one page per entry of playerPages and is driven by the caller's pagerState.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
internal fun MiniPlayerContent(
    guideTrack: GuideTrack,
    pagerState: PagerState,
    uiState: PlayerUiState,
    isPlaying: Boolean,
    playerPages: List<String>,
    progressState: ProgressState,
    bottomPadding: Dp = 60.dp,
    onPlayPause: () -> Unit,
    onChangePlayerSize: () -> Unit,
    onDismissPlayer: () -> Unit
) {
    // Collected as Compose state, so each new emission recomposes both the card colour and the
    // page text colour.
    val useSleepColors by uiState.useSleepColorFlow.collectAsState()
    // Read here during composition because the swipe callback below runs outside composition and
    // needs the context to reach LocalBroadcastManager.
    val context = LocalContext.current
    // Anchor 0 expands the player, anchor 2 dismisses it; the state itself never changes.
    val handleBoundary = rememberSwipeableState(
        initialValue = 1,
        confirmStateChange = {
            when (it) {
                // The swipe up reached the -200 anchor: the size change is requested, then false
                // keeps the value at 1, so the card animates back to its rest offset.
                0 -> {
                    onChangePlayerSize()
                    false
                }

                // The swipe down reached the 200 anchor. onClose runs first, then onDismissPlayer,
                // then the REFRESH_SCREEN broadcast. Because it goes through
                // LocalBroadcastManager, only receivers registered in this app process for that
                // action get it. Returning false leaves the value at 1.
                2 -> {
                    uiState.onClose()
                    onDismissPlayer()
                    val intent = Intent()
                    intent.action = "is.abide.REFRESH_SCREEN"
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    false
                }

                else -> {
                    // Anchor 1 is already the current value, so rejecting it changes nothing.
                    false
                }
            }
        }
    )

    // Anchor offsets are in pixels, not dp, and negative means up. With FractionalThreshold(0.3f),
    // a slow release past 30% of the 200 px gap settles on the next anchor: a release at -70 px
    // targets anchor 0 because it is beyond -60, while one at -50 px returns to 1.
    val anchors = mapOf(-200f to 0, 0f to 1, 200f to 2)
    Box(
        modifier = Modifier
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. swipeable reads drags on the padded, full-width card, and
        // offset comes after it so the drawn card follows handleBoundary's offset while dragging
        // and while animating back.
        Surface(
            onClick = onChangePlayerSize,
            shape = RoundedCornerShape(12.dp),
            color = if (useSleepColors) AppPalette.miniPlayer_sleep else AppTheme.colors.surface,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .align(Alignment.BottomCenter)
                .swipeable(
                    state = handleBoundary,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    thresholds = { _, _ -> FractionalThreshold(0.3f) }
                )
                .offset { IntOffset(0, handleBoundary.offset.value.roundToInt()) },
            shadowElevation = 8.dp
        ) {
            // The page count comes from playerPages.size, so an empty list leaves the pager with
            // no pages and the card shows only its background.
            HorizontalPager(
                count = playerPages.size, state = pagerState
            ) { page ->
                MiniPlayerContentPage(progressState, guideTrack, useSleepColors, uiState, isPlaying)
            }
        }
    }
}

/**
 * One mini player page: the cover, the title and narrator, the play/pause button and the progress
 * line. Sleep colours switch the text to the light tone used on the dark card.
 */
@Composable
private fun MiniPlayerContentPage(
    progressState: ProgressState,
    guideTrack: GuideTrack,
    useSleepColors: Boolean,
    uiState: PlayerUiState,
    isPlaying: Boolean
) {
    // Sleep mode pairs the dark card colour from MiniPlayerContent with the palette's light text,
    // and the same colour also tints the icon and the progress bar.
    val textColor = if (useSleepColors) AppPalette.miniPlayer_dark_text_color else AppTheme.colors.onSurface
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Crop fills the 48 dp square without distortion, and the clip rounds it to match the
            // card's look.
            AsyncImage(
                model = guideTrack.coverImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp))
            )
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // A null title shows as blank text, and long text is cut to one line with an
                // ellipsis.
                Text(guideTrack.title.orEmpty(), color = textColor, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                Text(guideTrack.author?.name.orEmpty(), color = textColor, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
            }
            // While playing, the ic_play_active drawable is shown with a "Pause" description;
            // otherwise ic_player_play is shown with "Play", so the description names the action a
            // tap will do.
            IconButton(onClick = uiState.onPlayPause) {
                Icon(
                    painterResource(if (isPlaying) R.drawable.ic_play_active else R.drawable.ic_player_play),
                    contentDescription = if (isPlaying) "Pause" else "Play",
                    modifier = Modifier.size(36.dp),
                    tint = textColor
                )
            }
        }
        // The lambda form reads progressState.progress when the bar draws, so progress changes
        // repaint it without rebuilding the row; the value is read as a fraction from 0 to 1.
        LinearProgressIndicator(
            progress = { progressState.progress },
            modifier = Modifier.fillMaxWidth(),
            color = textColor
        )
    }
}

/**
 * A shared helper for a circular, translucent button with a consistent look.
 */
@Composable
fun AbideRoundIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit
) {
    // Default colours are resolved from the current theme on each composition.
    val colors = IconButtonDefaults.iconButtonColors()
    // clip comes before background so the 30% black fill is drawn inside the circle rather than as
    // a square behind it.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.3f))
            ,
        colors = colors,
        content = { icon() }
    )
}

/**
 * Control row for the full player, with slots spread by SpaceBetween. isMusic swaps the side
 * buttons between skip previous/next and the replay/forward icons. The play icon depends on
 * isPlaying, and the heart depends on isFavorite.
 */
@Composable
fun MeditationPlayerButtons(
    isFavorite: Boolean,
    isMusic: Boolean,
    isPlaying: Boolean,
    repeatMode: String,
    isPause: Boolean,
    uiState: PlayerUiState
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The first slot gets the ui state and the repeatMode string unchanged.
        CustomTooltipWithState(uiState, repeatMode)


        // For music the left button calls onRestart; otherwise it calls onBackward.
        if (isMusic) {
            IconButton(onClick = uiState.onRestart) {
                Icon(
                    imageVector = Icons.Default.SkipPrevious,
                    contentDescription = "Previous",
                    tint = Color.White,
                    modifier = Modifier.size(28.dp)
                )
            }
        }else {
                IconButton(onClick = uiState.onBackward) {
                    Icon(
                        Icons.Default.Replay10,
                        contentDescription = "Backward",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }
            }


        // The main play/pause button.
        IconButton(
            onClick = uiState.onPlayPause,
            modifier = Modifier.padding(horizontal = 4.dp),
            content = {
                when {
                    // isPlaying is checked first, so if isPlaying and isPause are both true, the
                    // pause icon is shown.
                    isPlaying -> Icon(
                        painterResource(id = R.drawable.ic_play_active),
                        contentDescription = "Pause",
                        modifier = Modifier.size(48.dp),
                        tint = Color.White
                    )
                    isPause -> {
                        Icon(
                            painterResource(id = R.drawable.ic_player_play),
                            contentDescription = "Play",
                            modifier = Modifier.size(48.dp),
                            tint = Color.White
                        )
                    }
                    else -> Icon(
                        painterResource(id = R.drawable.ic_player_play),
                        contentDescription = "Play",
                        modifier = Modifier.size(48.dp),
                        tint = Color.White
                    )
                }
            }
        )

        // This mirrors the left button: onNext for music, onForward otherwise.
        if (isMusic) {
            IconButton(onClick = uiState.onNext) {
                Icon(
                    Icons.Default.SkipNext,
                    contentDescription = "Next",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White

                )
            }
        }else {
                IconButton(onClick = uiState.onForward) {
                    Icon(
                        Icons.Default.Forward10,
                        contentDescription = "Forward",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
            }
        }


        // Tapping calls onFavorite, and the heart only changes once the caller passes a new
        // isFavorite.
        IconButton(
            onClick = uiState.onFavorite,
            content = {
                // filled or empty heart
                if (!isFavorite) {
                    Icon(
                        painterResource(id = R.drawable.ic_favorite),
                        contentDescription = "Add favorite",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
                else {
                    // Image is used instead of a tinted Icon so the active heart keeps the
                    // drawable's own colours; the empty heart is tinted white.
                    Image(
                        painterResource(id = R.drawable.ic_favorite_active),
                        contentDescription = "Remove favorite",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        )

    }
}
