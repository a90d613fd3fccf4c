package `is`.abide.repository.api.model.topics

import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.repository.domainmodels.topics.TopicTiles

fun TopicTilesApiModel.toDomain() = TopicTiles(next?.href, items.map { it.toDomain() })

/**
 * Progress arrives as a fraction and becomes a percent; index and size are the steps done and
 * the steps in all.
 */
fun TopicTileItemApiModel.toDomain() = TopicTileItem(
    title = title.orEmpty(),
    scripture = scripture.orEmpty(),
    name = name.orEmpty(),
    contentUrl = content.href.orEmpty(),
    href = href,
    coverImageUrl = coverImageUrl,
    kind = kind,
    isLocked = isLocked,
    isNew = isNew,
    totalSteps = size ?: 0,
    completedSteps = index ?: 0,
    progress = (progress * 100).toInt(),
    finished = finished ?: false,
    isFollowing = isFollowing,
    followingHref = followingHref,
)
