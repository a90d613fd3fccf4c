/*
 * Describes one topic tab with a title, name and sections URL.
 */
package `is`.abide.repository.domainmodels.topics

data class TopicItem(
    val title: String,
    val name: String,
    val sectionsUrl: String
)
