package `is`.abide.ui.newimpl.bible

import `is`.abide.api.model.bible.BibleScreenResponse
import `is`.abide.api.model.bible.plans.SummaryPlanItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Bible tab: its sections (null until loaded), its title and the user's plans.
 */
data class BibleUiState(
    val sectionsFlow: StateFlow<BibleScreenResponse?> = MutableStateFlow(null),
    val titleFlow: StateFlow<String> = MutableStateFlow(""),
    val summaryPlansFlow: StateFlow<List<SummaryPlanItem>> = MutableStateFlow(emptyList())
)
