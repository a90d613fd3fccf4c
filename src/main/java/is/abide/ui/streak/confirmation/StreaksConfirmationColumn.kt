/*
 * Places one padded card at the top of a column, tinted with the neutral background colour, and
 * fills it by passing every parameter on to StreakCardContent. The column reads none of the states
 * itself: the sheet flag, the enable flag and the view model are only forwarded.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
internal fun StreaksConfirmationColumn(
    daysOfTheWeek: State<List<LocalDate>>,
    formatter: DateTimeFormatter,
    streaks: State<Streaks>,
    showSheet: MutableState<Boolean>,
    enableStreaks: State<Boolean>,
    viewModel: StreakDashboardViewModel,
) = Column(
    modifier = Modifier.padding(
        bottom = 16.dp
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The chained padding modifiers give 8 dp on each side and 20 dp on top, and these add to the
    // column's own 16 dp bottom padding.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(
                top = 20.dp
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.neutral_bg_level1
            )
        )
    ) {
        // The arguments are passed by position, so their order must match StreakCardContent's
        // parameter order.
        StreakCardContent(
            daysOfTheWeek,
            formatter,
            streaks,
            showSheet,
            enableStreaks,
            viewModel
        )
    }
}
