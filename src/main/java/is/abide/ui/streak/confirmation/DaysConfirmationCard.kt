/*
 * Wraps the week's streak confirmation row in a full-width card with the first-level neutral
 * background and 16dp of vertical padding. The six state holders and the view model go straight
 * through to DaysConfirmationCardContent, which draws everything inside the card.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * This class is private, so only code in this file can build it; it holds its inputs only to hand
 * them on and reads none of them itself.
 */
private class DaysConfirmationCard(
    private val daysOfTheWeek: State<List<LocalDate>>,
    private val formatter: DateTimeFormatter,
    private val streaks: State<Streaks?>,
    private val showSheet: MutableState<Boolean>,
    private val enableStreaks: State<Boolean>,
    private val viewModel: StreakDashboardViewModel,
) {

    @Composable
    fun ColumnScope.Content() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(
                    id = R.color.neutral_bg_level1
                )
            )
        ) {
            // Card's content lambda runs in a ColumnScope, which is the receiver Content needs,
            // and apply makes the new instance the dispatch receiver so the member extension can
            // be called. A fresh instance is built each time this block recomposes.
            DaysConfirmationCardContent(
                daysOfTheWeek = daysOfTheWeek,
                formatter = formatter,
                streaks = streaks,
                showSheet = showSheet,
                enableStreaks = enableStreaks,
                viewModel = viewModel
            ).apply { Content() }
        }
    }
}
