package `is`.abide.repository.api.model.topics

import `is`.abide.repository.domainmodels.topics.TopicSection

/**
 * The sections of one topic tab, as its sectionsUrl answers them.
 */
data class TopicSectionsApiModel(
    val items: List<TopicSectionApiModel>
)

/**
 * One section: its kind ("quick_help", "tiles", "author"), title and first page of tiles.
 */
data class TopicSectionApiModel(
    val type: String?,
    val title: String?,
    val tiles: TopicTilesApiModel?,
)

fun TopicSectionApiModel.toDomain(): TopicSection {
    val domainTiles = tiles?.toDomain() ?: return TopicSection.Unknown
    return when (type) {
        "quick_help" -> TopicSection.QuickHelp(title.orEmpty(), domainTiles)
        "tiles" -> TopicSection.Tiles(title.orEmpty(), domainTiles)
        "author" -> TopicSection.Author(title.orEmpty(), domainTiles)
        else -> TopicSection.Unknown
    }
}
