/*
 * A no-argument click callback that calls toggleTopic with the topic bound when it was created.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.repository.TopicsCataloge

private class PillTopicClick(
    private val toggleTopic: (TopicsCataloge) -> Unit,
    private val topic: TopicsCataloge,
) : () -> Unit {
    override fun invoke() {
        toggleTopic(topic)
    }
}
