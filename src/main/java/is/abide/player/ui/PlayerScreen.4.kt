package `is`.abide.player.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ux.compose.components.ProgressBarSection

@Composable
private fun ScriptureScreen(
    state: PlayerUiState,
    track: GuideTrack?,
    onClose: () -> Unit
) {
    // Each collected flow recomposes this screen when it emits, so icon states follow the player
    // state without manual refresh.
    val isFavorite by state.isFavorite().collectAsState()
    val isPlaying by state.isPlayingFlow().collectAsState()
    val isPaused by state.isPaused().collectAsState()
    val progress by state.progressStateFlow.collectAsState()

    val fontEditing by state.fontEditing.collectAsState()
    val fontSizeIndex by state.fontSizeMultiplierIndex.collectAsState()
    // Multipliers keyed by the font size index, where index 3 is the 1.0 baseline. Both the
    // percentage label and the transcript lookups read this same map, so they always agree.
    val fontSizes = mapOf(
        0 to 0.5,
        1 to 0.75,
        2 to 0.85,
        3 to 1.0,
        4 to 1.15,
        5 to 1.25,
        6 to 1.5,
        7 to 1.75,
        8 to 2.0,
        9 to 2.5,
        10 to 3.0
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.neutral_bg_level1))) {
        // The transcript box below uses weight(1f), so it takes the height left after the header,
        // the optional font editor, the controls row and the progress bar.
        Column(modifier = Modifier.padding(32.dp)) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .align(Alignment.Top)
                ) {
                    Icon(
                        Icons.Filled.ExpandMore,
                        contentDescription = "Minimize player",
                        modifier = Modifier
                            .align(Alignment.Top)
                            .width(36.dp)
                            .height(36.dp),
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }
                // The weighted column fills the space between the two fixed 36dp buttons, keeping
                // the centered title clear of them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    // With a null track, the title and scripture lines render as empty text
                    // instead of being removed, so the header row keeps its layout.
                    Text(
                        text = track?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.neutral_text_high_contrast),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = track?.scripture ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.neutral_text_low_contrast),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The button toggles fontEditing, which shows or hides the size editor row.
                IconButton(
                    onClick = state.showHideFontEditing,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .align(Alignment.Top)
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_font_adjust),
                        contentDescription = "Adjust Font",
                        modifier = Modifier
                            .align(Alignment.Top)
                            .width(24.dp)
                            .height(24.dp),
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }
            }
            // Font Adjusting
            if (fontEditing) {
                // The 280dp editor sits at the end of a full-width box, which right-aligns it
                // under the font button. Its three children split the width evenly by weight.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .width(280.dp)
                            .background(
                                colorResource(id = R.color.neutral_bg_level2),
                                shape = RoundedCornerShape(12.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Transparent background and zero elevation let the buttons blend into the
                        // rounded editor background.
                        Button(
                            onClick = state.reduceFont,
                            modifier = Modifier.weight(1f),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent
                            )
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_minus),
                                contentDescription = "Decrease Font Size",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.neutral_text_low_contrast)
                            )
                        }
                        // An index missing from the map shows as 100%. A present index is scaled
                        // and truncated, so index 6 (1.5) reads "150%".
                        Text(
                            text = "${(fontSizes[fontSizeIndex]?.times(100) ?: 100.0).toInt()}%",
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = colorResource(id = R.color.neutral_text_low_contrast),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Button(
                            onClick = state.increaseFont,
                            modifier = Modifier.weight(1f),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent
                            )
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_add),
                                contentDescription = "Increase Font Size",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.neutral_text_low_contrast)
                            )
                        }
                    }
                }
            }
            // BODY
            // Transcript
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                LazyColumn(contentPadding = PaddingValues(horizontal = 0.dp)) {
                    // Transcript items are added before the header item, so the header renders
                    // below the transcript. Moving the item block above this call would put the
                    // header first.
                    track?.transcript?.items?.let { items ->
                        items(items = items,
                            itemContent = transcriptItemContent(items, fontSizes, fontSizeIndex))
                    }
                    item {
                        // This item is still added when track is null, so the header is built even
                        // when there are no transcript items.
                        transcriptHeader(track, fontSizes, fontSizeIndex)
                    }
                }
                // transcript shadow
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    colorResource(id = R.color.neutral_bg_level1)
                                ),
                                startY = 5f
                            )
                        )
                )
            }
            // Share, Play, Favorite
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
            )
            Row(
                modifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // This share button is given an empty content lambda.
                AbideRoundIconButton(
                    onClick = state.onShare
                ) {
                }
                // This spacer and the one after the play button take equal weight, so the play
                // button sits centered between share and favorite.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
                IconButton(
                    onClick = state.onPlayPause,
                    modifier = Modifier.padding(horizontal = 4.dp)
                ) {
                    // Only the playing state changes the icon. Paused and idle both draw the play
                    // icon.
                    if (isPlaying) {
                        Icon(
                            painterResource(id = R.drawable.ic_play_active),
                            contentDescription = "Pause",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else if (isPaused) {
                        Icon(
                            painterResource(id = R.drawable.ic_player_play),
                            contentDescription = "Play",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else {
                        Icon(
                            painterResource(id = R.drawable.ic_player_play),
                            contentDescription = "Play",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    }
                }
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
                IconButton(onClick = state.onFavorite) {
                    // When not a favorite, the icon is tinted. When it is a favorite, an Image is
                    // used without a tint, so the drawable keeps its own colors.
                    if (!isFavorite) {
                        Icon(
                            painterResource(id = R.drawable.ic_favorite),
                            contentDescription = "Add favorite",
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else {
                        Image(
                            painterResource(id = R.drawable.ic_favorite_active),
                            contentDescription = "Remove favorite",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // playback buttons
            }
            // Progress
            progress?.let {
                // The progress bar appears only once progress is non-null. Before that, just the
                // spacer below it takes space.
                ProgressBarSection(
                    progressState = it,
                    onProgressChange = state.onProgressChange,
                )
            }
            // progressbar
            Spacer(Modifier.height(2.dp))
        }
    }
}
