/*
 * Groups the current filter, the topic tabs and the page's sections.
 */
package `is`.abide.repository.domainmodels.topics

data class TopicsDetails(
    val currentFilter: String,
    val tabs: List<TopicItem>,
    val sections: List<TopicSection>
)
