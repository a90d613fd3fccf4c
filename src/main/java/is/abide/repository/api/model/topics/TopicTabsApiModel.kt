/*
 * Wraps a single list of topic items as one response model.
 */
package `is`.abide.repository.api.model.topics

data class TopicTabsApiModel(
    val items: List<TopicItemApiModel>
)
