package `is`.abide.repository.api.model.topics

import `is`.abide.repository.domainmodels.topics.TopicItem

/**
 * One topic tab; sectionsUrl lists the tab's sections (Gson).
 */
data class TopicItemApiModel(
    val title: String?,
    val name: String?,
    val sectionsUrl: String?,
)

fun TopicItemApiModel.toDomain() = TopicItem(title.orEmpty(), name.orEmpty(), sectionsUrl.orEmpty())
