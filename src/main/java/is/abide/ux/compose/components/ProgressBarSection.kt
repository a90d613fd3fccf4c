/*
 * Renders playback progress as a white-on-gray slider, with a row below showing time played on the
 * left and duration on the right. All values come from ProgressState, and slider drags go straight
 * to the caller, so the thumb moves only when the caller supplies a new progress.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import `is`.abide.player.ui.ProgressState

@Composable
fun ProgressBarSection(progressState: ProgressState, onProgressChanged: (Float) -> Unit) {
    // No valueRange is given, so the Material3 default of 0 to 1 applies and progress is read as a
    // fraction.
    Slider(
        value = progressState.progress,
        onValueChange = onProgressChanged,
        colors = SliderDefaults.colors(
            inactiveTrackColor = Color.Gray,
            thumbColor = Color.White, activeTrackColor = Color.White,
            activeTickColor = Color.White, inactiveTickColor = Color.White
        )
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Null times are shown as empty text.
        Text(text = progressState.timePlayed ?: "", color = Color.White)
        Text(
            text = progressState.duration ?: "",
            color = Color.White
        )
    }
}
