/*
 * Backs the Bible tab with three state flows, exposed together as uiState. Creation starts two
 * coroutines in viewModelScope, one for sections and one for plans. Each writes its flow when the
 * repository answers, and both are cancelled along with the view model.
 */
package `is`.abide.ui.newimpl.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.R
import `is`.abide.api.model.bible.BibleScreenResponse
import `is`.abide.api.model.bible.plans.SummaryPlanItem
import `is`.abide.repository.BibleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the Bible tab's sections once, and the user's plans on creation and on each refreshPlans.
 */
@HiltViewModel
class BibleViewModel @Inject constructor(
    private val bibleRepository: BibleRepository,
    application: Application
) : AndroidViewModel(application) {

    private val sections = MutableStateFlow<BibleScreenResponse?>(null)
    /**
     * The title is set once at creation from a string resource, and nothing here changes it.
     */
    private val title = MutableStateFlow(application.getString(R.string.topic_bible))
    private val summaryPlans = MutableStateFlow<List<SummaryPlanItem>>(emptyList())

    val uiState = BibleUiState(sectionsFlow = sections, titleFlow = title, summaryPlansFlow = summaryPlans)

    init {
        viewModelScope.launch { sections.value = bibleRepository.getBibleScreen() }
        refreshPlans()
    }

    fun refreshPlans() {
        // Every call starts a new load; if loads overlap, the one that finishes last decides the
        // list.
        viewModelScope.launch { summaryPlans.value = bibleRepository.getSummaryPlans() }
    }
}
