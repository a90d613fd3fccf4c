/*
 * Represents a load outcome: either a stateless failure singleton, or a page whose fields may each
 * be null.
 */
package unnamed

import `is`.abide.repository.api.model.search.SearchItem

sealed class ContentResult {
    object Error: ContentResult()
    data class Page(
        val items: List<SearchItem>?,
        val categories: List<String>?,
        val narrators: List<String>?,
        val nextKey: String?
    ): ContentResult()
}
