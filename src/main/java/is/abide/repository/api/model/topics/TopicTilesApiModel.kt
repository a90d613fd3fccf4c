/*
 * Groups topic tile items with a size count and an optional next Href.
 */
package `is`.abide.repository.api.model.topics

import `is`.abide.repository.api.model.Href

data class TopicTilesApiModel(
    val next: Href?,
    val size: Int,
    val items: List<TopicTileItemApiModel>
)
