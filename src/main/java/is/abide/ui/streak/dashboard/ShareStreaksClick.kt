/*
 * Share click handler that passes the current Streaks to onShare, then shows the share overlay.
 */
package `is`.abide.ui.streak.dashboard

import androidx.compose.runtime.State
import `is`.abide.repository.api.model.Streaks

private class ShareStreaksClick(
  private val enableStreaks: State<Boolean>,
  private val streaks: State<Streaks?>,
  private val onShare: (Streaks) -> Unit,
  private val uiState: StreakDashboardUiState,
) : () -> Unit {
  override fun invoke() {
    // When disabled or streaks is null, nothing happens; unlike the icon tint, a current streak of
    // 0 still shares.
    if (enableStreaks.value) {
      val streak = streaks.value
      if (streak != null) {
        onShare(streak)
        uiState.onChangeShareOverlayVisibility(true)
      }
    }
  }
}
