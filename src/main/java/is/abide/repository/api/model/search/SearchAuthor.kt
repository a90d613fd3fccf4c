/*
 * Author details attached to a search hit, with its link and image URL.
 */
package `is`.abide.repository.api.model.search

data class SearchAuthor(
    val id: String,
    val href: String,
    val name: String,
    val imageUrl: String
)
