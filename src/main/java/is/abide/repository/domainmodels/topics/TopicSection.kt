/*
 * Models a section of a topic page as one of three titled tile groups, or a fixed Unknown
 * fallback.
 */
package `is`.abide.repository.domainmodels.topics

sealed class TopicSection(
    open val title: String,
    open val tiles: TopicTiles
) {
    data class QuickHelp(
        override val title: String,
        override val tiles: TopicTiles
    ) : TopicSection(title, tiles)

    data class Tiles(
        override val title: String,
        override val tiles: TopicTiles
    ) : TopicSection(title, tiles)

    data class Author(
        override val title: String,
        override val tiles: TopicTiles
    ) : TopicSection(title, tiles)

    /**
     * A single shared instance with no next link and an empty tile list.
     */
    object Unknown : TopicSection("UnKnown Topic Section", TopicTiles(null, emptyList()))
}
