package `is`.abide.repository.api.model.today

import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.utils.emptyString

/**
 * Progress and finished pass through unscaled here, unlike the mappers below that turn a
 * fractional progress into a percent.
 */
fun TodaySectionItemApiModel.toDailyMeditation() =
    TodaySectionItem.DailyMeditation(
        coverImageUrl = this.coverImageUrl,
        passage = this.scripture.orEmpty(),
        title = this.title,
        kindOrSerie = this.kind,
        href = this.href,
        progress = this.progress,
        isFinished = this.finished,
    )

fun TodaySectionItemApiModel.toQuickHelp() =
    TodaySectionItem.QuickHelp(
        text = this.name.orEmpty(),
        icon = this.kind,
        title = this.title,
        href = this.href,
        locked = this.locked
    )

fun TodaySectionItemApiModel.toTrackList(): TodaySectionItem.RecentGuide {
    // A missing index or size falls back to 1, so an item with neither reports 100 percent.
    val index = this.index ?: 1
    // For example, index 3 of size 12 gives 25. The Int conversion below truncates, so 1 of 3
    // gives 33.
    val size = this.size?.toInt() ?: 1
    // Progress is the position within the track list as a percentage, unless already finished
    val calculatedProgress = if (this.finished) 100f else ((index.toFloat() / size.toFloat()) * 100)

    return TodaySectionItem.RecentGuide(
        kind = this.kind,
        title = this.title,
        href = this.href,
        name = this.name,
        coverImage = this.coverImageUrl,
        index = index,
        size = size,
        locked = this.locked,
        progress = calculatedProgress.toInt(),
        scripture = this.scripture,
        isFinished = this.finished,
        overlayStyle = this.overlayStyle,
        grainOverlay = this.overlayColor
    )
}

/**
 * Progress is read as a fraction: 0.456 becomes 45 because toInt truncates. isFinished comes from
 * progress reaching 1, not from the finished flag.
 */
fun TodaySectionItemApiModel.toFullLandscape() =
    TodaySectionItem.FullLandscape(
        title = this.title,
        kind = this.kind,
        href = this.href,
        coverImage = this.coverImageUrl,
        passage = this.scripture,
        progress = (this.progress * 100).toInt(),
        isFinished = this.progress >= 1f,
        locked = this.locked,
        scripture = this.scripture,
        overlayStyle = this.overlayStyle,
        viewAllStyle = this.viewAllStyle,
        grainOverlay = this.overlayColor,
        frequency = this.frequency,
        viewAllTitle = this.viewAllTitle
    )

/**
 * ignoreTitle and ignoreScripture blank those fields to empty strings. Index, size and
 * scriptureShown are always fixed, and href doubles as the deeplink.
 */
fun TodaySectionItemApiModel.toPortraitFeatured(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.PortraitFeaturedContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    scriptureShown = false,
    index = 0,
    size = 0,
    progress = (this.progress * 100).toInt(),
    isFinished = this.progress >= 1f,
    coverImage = this.coverImageUrl,
    category = this.name ?: emptyString(),
    kind = this.kind,
    href = this.href,
    deeplink = this.href,
    locked = this.locked,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    grainOverlay = this.overlayColor,
)

fun TodaySectionItemApiModel.toRecentlyPortraitFeatured(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.PortraitRecentlyContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    kind = this.kind,
    href = this.href,
    deeplink = this.href,
    locked = this.locked,
    index = 0,
    size = 0,
    progress = (this.progress * 100).toInt(),
    isFinished = this.progress >= 1f,
    category = this.name ?: emptyString(),
    scriptureShown = false,
    coverImage = this.coverImageUrl,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    grainOverlay = this.overlayColor,
)

/**
 * Unlike the other mappers, a null cover image becomes an empty string rather than staying null.
 */
fun TodaySectionItemApiModel.toDevotionalPortrait(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.DevotionalContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    progress = (this.progress * 100).toInt(),
    isFinished = this.progress >= 1f,
    coverImage = this.coverImageUrl.orEmpty(),
    category = this.name ?: emptyString(),
    locked = this.locked,
    href = this.href,
    kind = this.kind,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    grainOverlay = this.overlayColor,
)

/**
 * Category comes from itemTitle here, while the portrait mappers take it from name.
 */
fun TodaySectionItemApiModel.toCarrouselContent(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.CarrouselContent(
    title = if (ignoreTitle) emptyString() else this.title,
    category = this.itemTitle,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    progress = (this.progress * 100).toInt(),
    isFinished = this.progress >= 1f,
    coverImage = this.coverImageUrl,
    frequency = this.frequency,
    kind = this.kind,
    href = this.href,
    locked = this.locked,
    viewAllStyle = this.viewAllStyle,
    overlayStyle = this.overlayStyle,
    grainOverlay = this.overlayColor,
    viewAllUrl = this.viewAllUrl,
    viewAllTitle = this.viewAllTitle,
)

fun TodaySectionItemApiModel.toSuggestedNarratorContent(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.SuggestedNarratorContent(
    title = if (ignoreTitle) emptyString() else this.title,
    progress = (this.progress * 100).toInt(),
    isFinished = this.progress >= 1f,
    coverImage = this.coverImageUrl,
    kind = this.kind,
    href = this.href,
    locked = this.locked,
    isFollowing = this.isFollowing,
    narratorName = this.name,
    followingHref = this.followingHref,
)
