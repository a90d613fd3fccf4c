package `is`.abide.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.repository.api.model.GuideTrack

/**
 * Fixed 72dp strip pinned to the bottom of whatever space the parent gives; the label reflects the
 * state's current guide track.
 */
@Composable
private fun BottomScriptureDrawer(
    state: PlayerUiState,
    track: GuideTrack?,
    onOpenScripture: () -> Unit,
) {
    // Collected here so the label recomposes whenever the state's guide track changes.
    val guideTrack by state.guideTrack.collectAsState()

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Padding comes before background, so the fill is inset 16dp on each side; only the top
        // corners are rounded, so the strip meets the bottom edge flush.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(
                    colorResource(R.color.neutral_bg_level2),
                    shape = RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 15.dp
                    ),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Only "bible-reading" shows "Scripture"; any other kind, or a null track, shows
                // "Transcript".
                Text(
                    text = when (guideTrack?.kind) {
                        "bible-reading" -> "Scripture"
                        else -> "Transcript"
                    },
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Takes the leftover width so the button sits at the far end.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                IconButton(onClick = onOpenScripture) {
                }
            }
        }
    }
}
