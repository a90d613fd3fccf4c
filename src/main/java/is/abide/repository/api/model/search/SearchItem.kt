/*
 * One search hit: isPlan tells a plan from a single item, author may be null, and every other
 * field is required.
 */
package `is`.abide.repository.api.model.search

data class SearchItem(
    val id: String,
    val href: String,
    val title: String,
    val kind: String,
    val tags : List<String>,
    val scripture: String,
    val author: SearchAuthor?,
    val imageUrl: String,
    val metaData : String,
    val isPlan : Boolean,
    val count :Int,
    val isPremium: Boolean
)
