package `is`.abide.ui.newimpl.topics.mapper

import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.ui.commonviews.tileview.TileUiModel

/**
 * What a tile view shows of a topic tile; the tile's href is its id and its content the link.
 */
fun TopicTileItem.toUi(): TileUiModel = TileUiModel(
    title, scripture, name, href, contentUrl, coverImageUrl, kind, isLocked, isNew,
    totalSteps, completedSteps, progress, finished
)
