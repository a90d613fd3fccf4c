/*
 * Bundles the topic screen's observable selection and continue flag with its two callbacks,
 * defaulting to empty flows and no-op lambdas.
 */
package `is`.abide.ui.newimpl.onboarding.simple.topic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class TopicScreenUiState(
    val selectedTopics: StateFlow<List<TopicOption>> = MutableStateFlow(emptyList()),
    val enableContinue: StateFlow<Boolean> = MutableStateFlow(false),
    val onSelectTopics: (TopicOption) -> Unit = {},
    val onContinue: () -> Unit = {}
)
