/*
 * One page of search results, listing hits and narrator and category strings; next defaults to
 * null.
 */
package `is`.abide.repository.api.model.search

import `is`.abide.repository.api.model.Next

data class SearchResponse(
    val next: Next?=null,
    val size : Int,
    val narrators : List<String>,
    val categories : List<String>,
    val items: List<SearchItem>

)
