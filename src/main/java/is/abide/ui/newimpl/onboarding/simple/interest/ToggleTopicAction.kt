/*
 * Function object that takes one topic catalogue entry and passes it to the view model's
 * toggleTopic on each call.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.repository.TopicsCataloge

class ToggleTopicAction(private val viewModel: InterestViewModel) : (TopicsCataloge) -> Unit {
    override fun invoke(catalogue: TopicsCataloge) {
        viewModel.toggleTopic(catalogue)
    }
}
