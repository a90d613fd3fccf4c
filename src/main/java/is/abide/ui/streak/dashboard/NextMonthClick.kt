/*
 * Click handler that scrolls the calendar forward one month, launching the animated scroll in the
 * given coroutine scope.
 */
package `is`.abide.ui.streak.dashboard

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.nextMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class NextMonthClick(
  private val coroutineScope: CoroutineScope,
  private val state: CalendarState,
) : () -> Unit {
  override fun invoke() {
    coroutineScope.launch {
      // Target comes from the first visible month: if March is first visible, this scrolls to
      // April.
      state.animateScrollToMonth(state.firstVisibleMonth.yearMonth.nextMonth)
    }
  }
}
