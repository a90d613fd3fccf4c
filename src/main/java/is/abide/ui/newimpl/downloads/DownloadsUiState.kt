/*
 * Holds the downloads screen's state as read-only flows alongside the callbacks that report user
 * actions, so one value carries both what to show and where to send input.
 */
package `is`.abide.ui.newimpl.downloads

import `is`.abide.repository.database.table.TrackOffline
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every default is an empty flow or a no-op lambda, so a bare instance shows nothing and ignores
 * input.
 */
data class DownloadsUiState(
    val downloadedTracks: StateFlow<List<TrackOffline>> = MutableStateFlow(emptyList()),
    val filteredTracks: StateFlow<List<TrackOffline>> = MutableStateFlow(emptyList()),
    val isLoading: StateFlow<Boolean> = MutableStateFlow(false),
    val selectedFilters: StateFlow<Set<String>> = MutableStateFlow(emptySet()),
    val showFilterDialog: StateFlow<Boolean> = MutableStateFlow(false),
    val availableCategories: StateFlow<Map<String, Int>> = MutableStateFlow(emptyMap()),
    val onTrackSelected: (TrackOffline) -> Unit = {},
    val onFilterChanged: (String, Boolean) -> Unit = { _, _ -> },
    val onShowFilterDialog: () -> Unit = {},
    val onHideFilterDialog: () -> Unit = {},
    val onClearFilters: () -> Unit = {}
)
