/*
 * Groups four read-only state flows so collectors can observe day counts, series text and bonus
 * track together.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import kotlinx.coroutines.flow.StateFlow

data class PageCompleteUiState(
    val totalDays: StateFlow<Int>,
    val currentDay: StateFlow<Int>,
    val series: StateFlow<String>,
    val bonusTrack: StateFlow<BonusTrack?>
)
