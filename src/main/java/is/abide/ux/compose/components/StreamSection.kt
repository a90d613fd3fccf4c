/*
 * Draws a single full-width row of playback controls: a sleep timer button, a share button, an
 * optional audio format chip and, when isAmen is set, a music button and a playback speed chip.
 * All state comes in as parameters and every tap is passed back through a callback, so the caller
 * owns every value shown here. The two Boolean hint flags are turned into persistent rich tooltips
 * through LaunchedEffect blocks, which show or dismiss them whenever a flag changes. The two small
 * helpers draw the timer icon and the format label.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import `is`.abide.api.model.Alternate
import `is`.abide.player.ui.AbideRoundIconButton
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Renders StreamSection inside AppTheme with sample values. Timer 10 gives a full white timer
 * icon, both hint flags are true, and hasAlternates and isAmen are true while showMusicSelector is
 * false. The row therefore shows the format chip and the speed chip but no music button.
 */
@Composable
private fun preview(){
    AppTheme {
        StreamSection(
            selectedTimer = 10L,
            selectedAlternate = Alternate(category = "10m"),
            showLengthToolTip = true,
            showTimerToolTip = true,
            showMusicSelector = false,
            selectedPlaybackSpeed = PlayBackSpeedOptions.TwoPointFiveX,
            hasAlternates = true,
            isAmen = true,
            onStopAudioIn = {},
            onShare = {},
            onShowTimeSelector = {},
            onMusicSelectorClick = {},
            onSpeedSelectorClick = {}
        )
    }
}

/**
 * Chip, TooltipBox and invisibleToUser are experimental APIs and need these opt-ins.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun StreamSection(
    selectedTimer: Long,
    selectedAlternate: Alternate?,
    showLengthToolTip: Boolean,
    showTimerToolTip: Boolean,
    hasAlternates: Boolean,
    isAmen: Boolean,
    showMusicSelector: Boolean,
    selectedPlaybackSpeed: PlayBackSpeedOptions,
    onStopAudioIn: () -> Unit,
    onShare: () -> Unit,
    onShowTimeSelector: () -> Unit,
    onMusicSelectorClick: () -> Unit,
    onSpeedSelectorClick: () -> Unit
) {
    // With isPersistent the tooltip stays up until dismiss() is called instead of timing out. The
    // state is remembered, so the effect below keeps acting on the same instance across
    // recompositions.
    val tooltipStatePlayTimer = rememberTooltipState(isPersistent = true)

    // Shows or hides the sleep timer hint whenever the flag changes
    LaunchedEffect(showTimerToolTip){
        if(showTimerToolTip){
            // show() suspends inside the effect's coroutine. If the flag flips while it runs, that
            // coroutine is cancelled and the effect restarts with the new value.
            tooltipStatePlayTimer.show()
        } else {
            tooltipStatePlayTimer.dismiss()
        }
    }

    // The row holds two to five items: timer and share always, the format chip with hasAlternates,
    // and the music button and speed chip with isAmen. SpaceAround spreads whatever is present
    // evenly across the width.
    Row (modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {

        // The sleep timer hint is anchored to this button. Tapping the button calls onStopAudioIn.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
            tooltip = { RichTooltip(colors = TooltipDefaults.richTooltipColors(containerColor = Color.Black)) {
                Text("Set Sleep Timer",
                    style = AppTheme.typography.body1
                )
            } },
            state = tooltipStatePlayTimer,
            content = {
                AbideRoundIconButton(
                    onClick = onStopAudioIn,
                    icon = {
                        streamSectionTimerIcon( selectedTimer )
                    }
                )
            }
        )


        // The share button is drawn in every case and simply forwards taps to onShare.
        AbideRoundIconButton(
            onClick = onShare,
            icon = {
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = 'S'.toString(),
                )
            }
        )

        if(hasAlternates){
            // This state is remembered inside the branch, so it is dropped when hasAlternates
            // turns false and a fresh one is made when it turns true again. Because the effect is
            // keyed on it, the effect then relaunches for the new state.
            val tooltipStateSelectedAudio = rememberTooltipState(isPersistent = true)

            // Keyed on the tooltip state and the flag, so it reruns whenever either changes
            LaunchedEffect(tooltipStateSelectedAudio, showLengthToolTip){
                // Shows or dismisses this tooltip to match showLengthToolTip.
                if(showLengthToolTip){
                    tooltipStateSelectedAudio.show()
                } else {
                    tooltipStateSelectedAudio.dismiss()
                }
            }
            // The format hint is anchored to the chip, and tapping the chip calls
            // onShowTimeSelector.
            TooltipBox(
                positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
                tooltip = { RichTooltip(colors = TooltipDefaults.richTooltipColors(containerColor = Color.Black)) {
                    Text("You can switch audio format here",
                        style = AppTheme.typography.body1
                    )
                } },
                state = tooltipStateSelectedAudio,
                content = {
                    Chip(onClick = { onShowTimeSelector() },
                        colors = ChipDefaults.chipColors(
                            backgroundColor = Color.Black.copy(.3f)
                        )
                    ) {
                        // The label is empty when selectedAlternate is null, but the chip is still
                        // drawn.
                        streamSectionAlternateLabel(selectedAlternate)
                    }
                }
            )
        }

        // isAmen gates both the music button and the speed chip. showMusicSelector adds a second
        // condition that applies only to the music button.
        if(isAmen){
            if(showMusicSelector){
                AbideRoundIconButton(
                    onClick = onMusicSelectorClick,
                    icon = {
                        Icon(
                            imageVector = Icons.Default.MusicNote,
                            contentDescription = '*'.toString(),
                            tint = Color.White
                        )
                    }
                )
            }

            Chip(
                onClick = { onSpeedSelectorClick() },
                colors = ChipDefaults.chipColors(
                    backgroundColor = Color.Black.copy(.3f)
                )
            ){
                // The text comes from the selected PlayBackSpeedOptions entry's speedText.
                // invisibleToUser removes this text from the accessibility tree, so screen readers
                // skip it.
                Text(text = selectedPlaybackSpeed.speedText,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .semantics {
                            invisibleToUser()
                        },
                    color = Color.White
                )
            }
        }
    }
}

/** The sleep timer button's icon, white while a timer runs. */
@Composable
internal fun streamSectionTimerIcon(selectedTimer: Long) {
    // The tint is full white only for a positive timer; zero or a negative value gives 60% alpha.
    // For example, 10 gives white and 0 gives the faded icon.
    Icon(
        imageVector = Icons.Default.Timer,
        contentDescription = "Sleep timer",
        tint = if (selectedTimer > 0) Color.White else Color.White.copy(alpha = .6f)
    )
}

/** The chosen audio format's label on the alternates chip. */
@Composable
internal fun streamSectionAlternateLabel(selectedAlternate: Alternate?) {
    // A non-null alternate is passed to alternateLabel; null yields an empty string. The text is
    // white with 4dp vertical padding, matching the speed chip.
    Text(
        text = selectedAlternate?.let { `is`.abide.player.ui.alternateLabel(it) } ?: "",
        modifier = Modifier.padding(vertical = 4.dp),
        color = Color.White
    )
}
