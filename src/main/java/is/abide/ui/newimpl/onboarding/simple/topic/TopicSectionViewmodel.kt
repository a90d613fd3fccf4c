/*
 * Tracks which topics the user toggles and exposes them through a TopicScreenUiState whose
 * callbacks route back into this view model. Each toggle replaces the selection and recomputes the
 * continue flag, and continuing stores the selection in preferences and reports it to analytics.
 */
package `is`.abide.ui.newimpl.onboarding.simple.topic

import androidx.lifecycle.ViewModel
import `is`.abide.analytics.Analytics
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class TopicSectionViewmodel @Inject constructor(
    val preferences: UserPreferences
) : ViewModel() {

    private val selectedTopics = MutableStateFlow<List<TopicOption>>(listOf())
    private val enableTopics = MutableStateFlow(false)

    val uiState = TopicScreenUiState(
        selectedTopics = selectedTopics,
        enableContinue = enableTopics,
        onSelectTopics = ::onSelectTopic,
        onContinue = ::onContinue
    )

    private fun onSelectTopic(topic: TopicOption) {
        // Edits a copy so the flow's current list is never changed in place.
        val list = selectedTopics.value.toMutableList()
        if (list.contains(topic)) {
            list.remove(topic)
        } else {
            list.add(topic)
        }
        // Continue is enabled once at least two topics are selected
        enableTopics.value = list.size >= 2
        selectedTopics.value = list.toList()
    }

    private fun onContinue() {
        preferences.newInterest = selectedTopics.value
        // The logger may be null, in which case nothing is sent.
        Analytics.getInstance().userLogger?.sendSelectContentTypeToBraze(selectedTopics.value)
    }
}
