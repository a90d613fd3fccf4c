package `is`.abide.repository.api.model

/**
 * One page of a community list (testimonials, scholarships): the items, the link to the next page
 * and the link to post a new entry.
 */
data class CommunityPage<T>(
    val items: List<T> = emptyList(),
    val next: Href? = null,
    val create: Href? = null,
)
