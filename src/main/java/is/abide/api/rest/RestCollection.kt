package `is`.abide.api.rest

import `is`.abide.repository.api.model.Href

/**
 * One page of a collection the API returns: its own href, its items and the link to the next page.
 */
interface RestCollection<T> {
    val href: String
    val items: List<T>
    val next: Href?

    fun hasNext(): Boolean
}
