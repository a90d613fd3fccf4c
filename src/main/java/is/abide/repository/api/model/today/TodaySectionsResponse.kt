package `is`.abide.repository.api.model.today

import `is`.abide.repository.api.model.Href

/**
 * One page of Today sections with the links to the pages around it (Gson).
 */
data class TodaySectionsResponse(
    val sections: List<TodaySectionApiModel>,
    val previousPageUrl: Href? = null,
    val nextPageUrl: Href? = null,
)
