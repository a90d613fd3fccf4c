/*
 * Holds the streams and callbacks a streak dashboard reads, each with a default, so the state can
 * be built empty and filled in per field.
 */
package `is`.abide.ui.streak.dashboard

import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.Streaks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/**
 * Every field but account is exposed as a read-only StateFlow; account stays a MutableStateFlow,
 * so holders can write it. getDailyMeditation takes a no-argument function as its parameter.
 */
data class StreakDashboardUiState(
    val streaks: StateFlow<Streaks?> = MutableStateFlow(null),
    val enableStreaksFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val selectedDates: StateFlow<List<LocalDate>> = MutableStateFlow(emptyList()),
    val currentWeekDateFlow: StateFlow<List<LocalDate>> = MutableStateFlow(emptyList()),
    val isPremium: StateFlow<Boolean> = MutableStateFlow(false),
    val onStreakChanged: () -> Unit = {},
    val account: MutableStateFlow<Account?> = MutableStateFlow(null),
    val getDailyMeditation: (() -> Unit) -> Unit = { },
    val showShareOverlay: StateFlow<Boolean> = MutableStateFlow(false),
    val onChangeShareOverlayVisibility: (Boolean) -> Unit = {}
)
