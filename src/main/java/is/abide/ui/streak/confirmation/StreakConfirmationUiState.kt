/*
 * Bundles the inputs of the streak confirmation screen: three read-only StateFlows plus a change
 * callback. By default there is no streak data, streaks are enabled, no dates are selected and the
 * callback does nothing.
 */
package `is`.abide.ui.streak.confirmation

import `is`.abide.repository.api.model.Streaks

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import kotlin.collections.emptyList

data class StreakConfirmationUiState(
    val streaks: StateFlow<Streaks?> = MutableStateFlow(null),
    val enableStreaksFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val selectedDates: StateFlow<List<LocalDate>> = MutableStateFlow(emptyList()),
    val onStreakChanged: () -> Unit = {},
)
