/*
 * Builds the calendar's month-header slot; the CalendarMonth argument is ignored, so every month
 * gets the same MonthHeader from daysOfWeek and color.
 */
package `is`.abide.ui.streak.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.kizitonwose.calendar.core.CalendarMonth
import java.time.DayOfWeek

private fun monthHeaderContent(
  daysOfWeek: List<DayOfWeek>,
  color: Color,
): @Composable ColumnScope.(CalendarMonth) -> Unit = {
  MonthHeader(daysOfWeek, color)
}
