/*
 * Draws a fixed-height horizontal bar for stepping through the days of a plan and playing the
 * selected day. The caller owns all state: it passes the current day, the number of days and two
 * playback flags, receives taps through the callbacks, and recomposes this bar with new values.
 * Previous and next arrows sit at the edges, and a rounded button between them takes the remaining
 * width through weight(1f).
 */
package `is`.abide.ui.newimpl.bible.plandetail

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.base.compose.theme.AppTypography

/**
 * Days are 1-based, so currentDay runs from 1 to totalDays. If totalDays is 0 or 1, both arrows
 * are disabled on day 1. The caller's modifier is applied only to the outer row.
 */
@Composable
fun DaySelector(
    currentDay: Int,
    totalDays: Int,
    isPlayingCurrentDay: Boolean = false,
    isMediaPlaying: Boolean = false,
    onPreviousDay: () -> Unit,
    onNextDay: () -> Unit,
    onPlayDay: () -> Unit,
    onPause: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(108.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Log.wtf("JAAC_currentDay", isPlayingCurrentDay.toString())
        // This arrow is disabled on day 1, so onPreviousDay is never called below 1. Its tint uses
        // the same test, so the arrow also looks greyed out.
        IconButton(
            onClick = onPreviousDay,
            modifier = Modifier.size(48.dp),
            enabled = currentDay > 1
        ) {
            Icon(
                painter = painterResource(`is`.abide.R.drawable.ic_arrow_left),
                contentDescription = "Previous Day",
                tint = if (currentDay > 1) colorResource(`is`.abide.R.color.neutral_text_high_contrast)
                else colorResource(`is`.abide.R.color.neutral_text_low_contrast)
            )
        }
        // The tap handler checks only isPlayingCurrentDay. When that flag is true, onPause runs
        // whatever isMediaPlaying is; otherwise onPlayDay runs.
        Button(
            onClick = {
                if (isPlayingCurrentDay) {
                    onPause()
                } else {
                    onPlayDay()
                }
            },
            modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .padding(horizontal = 12.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(`is`.abide.R.color.primary_action_base)
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pause glyph shows only when both flags are true. For example, if
                // isPlayingCurrentDay is true and isMediaPlaying is false, the play arrow shows,
                // while the content description still reads "Pause".
                Icon(
                    imageVector = if (isPlayingCurrentDay && isMediaPlaying)
                        Icons.Default.Pause
                    else
                        Icons.Default.PlayArrow,
                    contentDescription = if (isPlayingCurrentDay) "Pause" else "Play",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Day $currentDay",
                    color = Color.White,
                    style = AppTypography.bodyLarge,
                )
            }
        }
        // This mirrors the previous arrow at the upper bound: with currentDay 5 and totalDays 5,
        // the button is disabled and tinted low contrast.
        IconButton(
            onClick = onNextDay,
            modifier = Modifier.size(48.dp),
            enabled = currentDay < totalDays
        ) {
            Icon(
                painter = painterResource(`is`.abide.R.drawable.ic_arrow_right),
                contentDescription = "Next Day",
                tint = if (currentDay < totalDays) colorResource(`is`.abide.R.color.neutral_text_high_contrast)
                else colorResource(`is`.abide.R.color.neutral_text_low_contrast)
            )
        }
    }
}
