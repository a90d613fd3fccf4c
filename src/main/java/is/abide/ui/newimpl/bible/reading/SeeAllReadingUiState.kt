package `is`.abide.ui.newimpl.bible.reading

import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.TabItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A reading plans page (null until loaded), the selected tab and the tab change.
 */
data class SeeAllReadingUiState(
    val seeAllResponse: StateFlow<BiblePlansResponse?> = MutableStateFlow(null),
    val selectedTab: StateFlow<TabItem?> = MutableStateFlow(null),
    val onChangeTab: (TabItem) -> Unit = {}
)
