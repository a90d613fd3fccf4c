/*
 * Click handler that scrolls the calendar back one month with an animated scroll in the given
 * coroutine scope.
 */
package `is`.abide.ui.streak.dashboard

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.previousMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PreviousMonthClick(
  private val coroutineScope: CoroutineScope,
  private val state: CalendarState,
) : () -> Unit {
  override fun invoke() {
    coroutineScope.launch {
      // Target comes from the first visible month: if January is first visible, previousMonth
      // yields December of the prior year.
      state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.previousMonth)
    }
  }
}
