package `is`.abide.ui.streak.dashboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import `is`.abide.repository.api.model.AdjacencyType
import java.time.LocalDate

// Day cell of the streak calendar; clicks on a day are ignored.
private fun dayCellContent(
  selectedDays: List<LocalDate>,
  selectedWithAdjacent: List<Pair<LocalDate, AdjacencyType>>,
  today: LocalDate,
): @Composable BoxScope.(CalendarDay) -> Unit = { day ->
  val adjacency = selectedWithAdjacent.find { pair ->
    day.date == pair.first
  }?.second
  Day(
    day,
    selectedDays.any { date -> date == day.date },
    day.position == DayPosition.MonthDate && day.date == today,
    adjacency ?: AdjacencyType.NONE,
    today,
    { clicked ->
    },
  )
}
