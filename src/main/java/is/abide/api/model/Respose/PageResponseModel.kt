package `is`.abide.api.model.Respose

import `is`.abide.repository.api.model.Href

/**
 * A page of items with the link to the next page (Gson).
 */
data class PageResponseModel<T>(
    val items: List<T>? = null,
    val next: Href? = null,
)
