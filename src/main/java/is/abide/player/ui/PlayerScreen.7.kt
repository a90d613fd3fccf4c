package `is`.abide.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.RichTooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberRichTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import `is`.abide.api.model.Alternate
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.database.table.BackgroundScene

// --- State Readers ---

private fun customTooltipWithStateLambda68(isTooltipVisible: MutableState<Boolean>): Boolean = isTooltipVisible.value

/**
 * Writing the value recomposes every scope that has read this state.
 */
private fun customTooltipWithStateLambda69(isTooltipVisible: MutableState<Boolean>, value: Boolean) {
    isTooltipVisible.value = value
}

/**
 * Returns the latest value collected from the flow in the composable.
 */
private fun customTooltipWithStateLambda70(showRepeatTooltip: State<Boolean>): Boolean = showRepeatTooltip.value

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTooltipWithState(
    uiState: PlayerUiState,
    repeatMode: String,
) {
    // Persistent means the tooltip stays open until dismiss() is called, so the effect below must
    // dismiss it when the flag turns false.
    val tooltipState = rememberRichTooltipState(
        isPersistent = true
    )

    // Starts false, matching a tooltip that is hidden until the first effect run.
    var isTooltipVisible by remember { mutableStateOf(false) }
    val showRepeatTooltip by uiState.showRepeatTooltip.collectAsState()

    // Keyed on the flag, so the effect restarts on every change and cancels any show() or
    // dismiss() still running from the previous value.
    LaunchedEffect(showRepeatTooltip) {
        if (showRepeatTooltip) {
            // The local flag is set before the suspending show(), so it already reads true while
            // the tooltip is still being shown.
            isTooltipVisible = true
            tooltipState.show()
        } else {
            // Set before dismiss() suspends; the local flag and the tooltip state are both driven
            // only from this effect.
            isTooltipVisible = false
            tooltipState.dismiss()
        }
    }

    val richTooltipColors = TooltipDefaults.richTooltipColors(
        containerColor = Color.Black
    )

    RichTooltipBox(
        text = {},
        tooltipState = tooltipState,
        colors = richTooltipColors,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart

        ) {
            IconButton(
                onClick = uiState.onRepeat
            ) {
                RepeatIconContent(repeatMode)
            }
        }
    }
}

/**
 * Each reader below returns the state's current value; calling one during composition subscribes
 * that scope to recomposition on change.
 */
private fun playerScreenContentLambda0(event: State<UiPlayerViewModel.Event?>): UiPlayerViewModel.Event? = event.value

private fun playerScreenContentLambda1(currentTrack: State<GuideTrack>): GuideTrack = currentTrack.value

private fun playerScreenContentLambda2(isPlaying: State<Boolean>): Boolean = isPlaying.value

private fun playerScreenContentLambda3(playerState: State<Boolean>): Boolean = playerState.value

private fun playerScreenContentLambda4(shuffleMode: State<Boolean>): Boolean = shuffleMode.value

private fun playerScreenContentLambda5(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

private fun playerScreenContentLambda6(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

/**
 * Nullable, so callers must handle a repeat mode that is not set.
 */
private fun playerScreenContentLambda7(repeatMode: State<Int?>): Int? = repeatMode.value

private fun playerScreenContentLambda8(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

private fun playerScreenContentLambda9(alternateToken: State<Alternate?>): Alternate? = alternateToken.value

private fun playerScreenContentLambda10(selectedBook: State<Long>): Long = selectedBook.value

private fun playerScreenContentLambda11(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda12(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda13(rewindText: State<String>): String = rewindText.value

private fun playerScreenContentLambda14(showForwardTextVisible: State<Boolean>): Boolean = showForwardTextVisible.value

private fun playerScreenContentLambda15(showForwardTextVisible: State<Boolean>): Boolean = showForwardTextVisible.value

private fun playerScreenContentLambda16(progressState: State<ProgressState>): ProgressState = progressState.value

private fun playerScreenContentLambda17(backgroundType: State<BackgroundScene>): BackgroundScene = backgroundType.value

private fun playerScreenContentLambda18(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda19(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda20(showFutureTextVisible: State<Boolean>): Boolean = showFutureTextVisible.value

private fun playerScreenContentLambda21(showFutureTextVisible: State<Boolean>): Boolean = showFutureTextVisible.value

/**
 * Internal rather than private, so other files in this module can read the text lines.
 */
internal fun playerScreenContentLambda22(playerText: State<List<String>>): List<String> = playerText.value

private fun playerScreenContentLambda23(currentPlayerTextLine: State<String>): String = currentPlayerTextLine.value

private fun playerScreenContentLambda24(areAllDownloaded: State<Boolean>): Boolean = areAllDownloaded.value

private fun playerScreenContentLambda25(playbackOption: State<PlayBackSpeedOptions>): PlayBackSpeedOptions = playbackOption.value

private fun playerScreenContentLambda26(isBottomSheetExpanded: State<Boolean>): Boolean = isBottomSheetExpanded.value

private fun playerScreenContentLambda27(isSwipeCorrectSide: State<Boolean>): Boolean = isSwipeCorrectSide.value

private fun playerScreenContentLambda28(isSwipeCorrectSide: State<Boolean>): Boolean = isSwipeCorrectSide.value

private fun playerScreenContentLambda29(offsetY: State<Dp>): Dp = offsetY.value

/**
 * Nullable, so callers must handle a null value alongside true and false.
 */
private fun playerScreenContentLambda30(view: State<Boolean?>): Boolean? = view.value

private fun bottomScriptureDrawerLambda38(currentTrack: State<GuideTrack>): GuideTrack = currentTrack.value

private fun scriptureScreenLambda42(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda43(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda44(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda45(progressState: State<ProgressState>): ProgressState = progressState.value

private fun scriptureScreenLambda46(alternateToggleState: State<Boolean>): Boolean = alternateToggleState.value

/**
 * Internal, so the saved index can be read outside this file within the module.
 */
internal fun scriptureScreenLambda47(savedIndex: State<Int>): Int = savedIndex.value

internal fun miniPlayerContentLambda57(state: State<Boolean>): Boolean = state.value

private fun fullScreenPlayerLambda59(currentScreen: State<Boolean>): Boolean = currentScreen.value
