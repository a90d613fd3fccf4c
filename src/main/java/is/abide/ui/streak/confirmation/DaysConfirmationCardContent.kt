/*
 * Draws one labelled item per day of the given week and marks the days whose ISO date appears in
 * the streak's dates. While the current streak is missing, 0 or 1, it then adds an elevated inner
 * card holding the confirmation sheet content. The State values are read during composition, so
 * changes to the week, the streak or the flags recompose this content. showSheet, enableStreaks
 * and the view model are passed unchanged to ConfirmationSheetContent.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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

internal class DaysConfirmationCardContent(
    private val daysOfTheWeek: State<List<LocalDate>>,
    private val formatter: DateTimeFormatter,
    private val streaks: State<Streaks?>,
    private val showSheet: MutableState<Boolean>,
    private val enableStreaks: State<Boolean>,
    private val viewModel: StreakDashboardViewModel,
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                // Items appear in list order and each gets weight 1, so seven days split the row
                // into equal sevenths.
                daysOfTheWeek.value.forEach {
                    // Keeps the first two characters of whatever the formatter produces, so a
                    // pattern giving full day names turns "Tuesday" into "Tu"; shorter output is
                    // kept whole.
                    val date = it.format(formatter).take(2)
                    // Matching is by string, so streak dates must use LocalDate's ISO form
                    // yyyy-MM-dd; a null streak or a null dates list counts as inactive.
                    val active = streaks.value?.dates?.contains(it.toString()) ?: false
                    // Today is flagged only once it is also in the dates. The elvis operator binds
                    // tighter than &&, so the false fallback applies only to the contains check.
                    // LocalDate.now() uses the system default time zone.
                    val today = it == LocalDate.now()
                            && streaks.value?.dates?.contains(it.toString()) ?: false

                    ConfirmationItem(
                        date,
                        active,
                        today,
                        Modifier.weight(1f)
                    )
                }
            }

            // The confirmation card is shown while there is no streak yet, or it is 0 or 1
            val currentStreak = streaks.value?.currentStreak
            if (currentStreak == 0 || currentStreak == null || currentStreak == 1) {
                // The second-level neutral background with elevation sets this card apart from the
                // outer card's first-level colour.
                Card(
                    elevation = CardDefaults.elevatedCardElevation(),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.neutral_bg_level2)
                    ),
                    modifier = Modifier.padding(8.dp)
                ) {
                    ConfirmationSheetContent(
                        showSheet = showSheet,
                        enableStreaks = enableStreaks,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
