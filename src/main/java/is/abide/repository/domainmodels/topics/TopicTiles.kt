/*
 * Pairs a list of tiles with an optional next link.
 */
package `is`.abide.repository.domainmodels.topics

data class TopicTiles(
    val next: String?,
    val items: List<TopicTileItem>
)
