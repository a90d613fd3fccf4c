/*
 * Holds one plans page and its selected tab as state flows that the screen reads through uiState;
 * a tab change refetches only the sections.
 */
package `is`.abide.ui.newimpl.bible.reading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.TabItem
import `is`.abide.repository.BibleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the plans page behind a "see all" link; choosing a tab loads that tab's sections.
 */
@HiltViewModel
class SeeAllReadingViewModel @Inject constructor(
    private val bibleRepository: BibleRepository
) : ViewModel() {

    private val response = MutableStateFlow<BiblePlansResponse?>(null)
    private val tab = MutableStateFlow<TabItem?>(null)

    val uiState = SeeAllReadingUiState(seeAllResponse = response, selectedTab = tab, onChangeTab = ::changeTab)

    fun load(href: String) {
        viewModelScope.launch {
            response.value = bibleRepository.getBiblePlansPage(href)
            // Selects the first tab of the loaded page, or none when the page or its tabs are
            // null.
            tab.value = response.value?.tabs?.items?.firstOrNull()
        }
    }

    private fun changeTab(item: TabItem) {
        tab.value = item
        // A tab without a sections href only changes the selection.
        val href = item.sections?.href ?: return
        viewModelScope.launch {
            // Applies the reply only if this tab is still selected: pick A, then B, and A's late
            // sections are dropped. With no page loaded, the copy stays null.
            bibleRepository.getPlanSections(href)?.let { sections -> if (tab.value == item) response.value = response.value?.copy(sections = sections) }
        }
    }
}
