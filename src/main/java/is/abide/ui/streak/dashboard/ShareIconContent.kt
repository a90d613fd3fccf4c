/*
 * Draws the share icon with a tint that signals whether sharing applies: full color for an active
 * streak, invisible when streaks are disabled, dimmed otherwise. Both states are read during
 * composition, so a change in either recomposes the icon.
 */
package `is`.abide.ui.streak.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ux.compose.theme.AppTheme

@Composable
internal fun ShareIconContent(
  streaks: State<Streaks?>,
  enableStreaks: State<Boolean>,
) {
  Icon(
    imageVector = Icons.Default.Share,
    contentDescription = "share",
    tint =
      when {
        (streaks.value?.currentStreak ?: 0) > 0 && enableStreaks.value -> {
          // Reached only when streaks are enabled and the current streak is positive; a null
          // Streaks counts as zero.
          AppTheme.colors.onBackground
        }
        !enableStreaks.value -> {
          // Alpha 0 hides the icon.
          colorResource(id = `is`.abide.R.color.neutral_text_low_contrast)
            .copy(alpha = 0f)
        }
        else -> {
          // Enabled with a current streak of 0 or null Streaks: shown at 70% opacity.
          colorResource(id = `is`.abide.R.color.neutral_text_low_contrast)
            .copy(alpha = 0.7f)
        }
      }
  )
}
