/*
 * Bundles the plans screen's observable state with its event callbacks, so the UI reads values
 * from the flows and reports user actions back through the lambdas.
 */
package `is`.abide.ui.newimpl.bible.plans

import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.PlanItem

import kotlinx.coroutines.flow.StateFlow

/**
 * Filtered items, filter state, loading and playback info each arrive as separate flows that can
 * update independently of one another.
 */
data class BiblePlansUiState(
    val biblePlansResponseFlow: StateFlow<BiblePlansResponse?>,
    val filteredItemsFlow: StateFlow<List<PlanItem>>,
    val filterStateFlow: StateFlow<BiblePlansFilterState>,
    val isLoadingFlow: StateFlow<Boolean>,
    val currentPlayingPlanFlow: StateFlow<PlanItem?>,
    val currentPlayingTrackInfoFlow: StateFlow<PlayingTrackInfo?>,
    val onPlanTypeChanged: (PlanType) -> Unit,
    val onFilterModeChanged: (FilterMode) -> Unit,
    val onLengthToggled: (Length) -> Unit,
    val onBookToggled: (String) -> Unit,
    val onFilterVisibilityChanged: (visible: Boolean) -> Unit,
    val onClearFilters: () -> Unit
)
