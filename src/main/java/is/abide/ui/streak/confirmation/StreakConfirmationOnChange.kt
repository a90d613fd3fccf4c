/*
 * Boolean-change callback that ignores the new value, reports a streak change to the view model's
 * UI state, then clears the animation flag.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.runtime.MutableState
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel

private class StreakConfirmationOnChange(
  private val viewModel: StreakDashboardViewModel,
  private val shouldAnimate: MutableState<Boolean>,
) : (Boolean) -> Unit {

  override operator fun invoke(newState: Boolean) {
    viewModel.uiState.onStreakChanged()
    // Writing this Compose state makes any composable that reads shouldAnimate recompose.
    shouldAnimate.value = false
  }
}
