package `is`.abide.player.ui

import `is`.abide.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A shared helper for a circular, translucent button with a consistent look.
 */
@Composable
fun AbideRoundIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The clip comes before the background, so the 30% black fill is drawn only inside the circle.
    val colors = IconButtonDefaults.iconButtonColors()
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.3f))
            ,
        colors = colors,
        content = { content() }
    )
}

/**
 * uiState supplies every click callback. The Boolean flags only pick the icons and labels.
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
        // The tooltip is the first child and gets repeatMode. isMusic does not change it.
        CustomTooltipWithState(uiState, repeatMode)


        // Exactly one of the two buttons is emitted, so the row always has five children for
        // SpaceBetween to spread.
        if (isMusic) {
            // The previous icon calls onRestart, not a separate previous callback.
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
                    // isPlaying is checked first, so it wins if isPause is also true. While
                    // playing, the active drawable is shown and announced as "Pause".
                    isPlaying -> Icon(
                        painterResource(id = R.drawable.ic_play_active),
                        contentDescription = "Pause",
                        modifier = Modifier.size(48.dp),
                        tint = Color.White
                    )
                    // This branch and the else branch draw the same Play icon and label, so the
                    // icon is the same whenever isPlaying is false.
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

        // This mirrors the isMusic choice on the left, so the seek buttons appear only for
        // non-music content.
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
                    // This is an untinted Image, so the active heart keeps its own drawable
                    // colors. The empty heart above is an Icon tinted white.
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
