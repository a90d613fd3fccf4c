/*
 * Bundles a plan-detail screen's state and handlers into one value: each piece of state is a
 * separate read-only StateFlow that a consumer collects on its own, and each user action is a
 * callback that sends the event back to whatever built this object.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.ux.compose.components.DialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Equality compares the flow and lambda references, not their current values. Each defaulted flow
 * is a fresh MutableStateFlow that keeps its initial null or false unless the caller passes its
 * own flow.
 */
data class PlanDetailUiState(
    val planFlow: StateFlow<ExtendedPlan?>,
    val selectedDayFlow: StateFlow<Int>,
    val isLoadingFlow: StateFlow<Boolean>,
    val planStateFlow: StateFlow<PlanState>,
    val isDescriptionExpandedFlow: StateFlow<Boolean>,
    val showInfoFlow: StateFlow<Boolean>,
    val planUiDataFlow: StateFlow<PlanUiData?>,
    val biblePlanStateFlow: StateFlow<BiblePlanState>,
    val showResetDialogFlow: StateFlow<Boolean>,
    val onDaySelected: (Int) -> Unit,
    val onPlanAction: (PlanAction) -> Unit,
    val onToggleDescription: () -> Unit,
    val onPlayDay: () -> Unit,
    val onPlayTrack: (String) -> Unit,
    val onMarkTrackComplete: (String, String) -> Unit,
    val onStart: () -> Unit,
    val onSave: () -> Unit,
    val onUnsave: () -> Unit,
    val onFinish: () -> Unit,
    val onRestart: () -> Unit,
    val onReset: () -> Unit,
    val onMarkComplete: () -> Unit,
    val onShowResetDialog: () -> Unit,
    val onDismissDialog: () -> Unit,
    val onShowInfo: (Boolean) -> Unit = {},
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?> = MutableStateFlow(null),
    val navigateToLibraryFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val onNavigateToLibraryHandled: () -> Unit = {},
    val isPlayingFlow: StateFlow<Boolean> = MutableStateFlow(false)
)
