/*
 * Turns one API record for a today-section item into the domain TodaySectionItem variants. The
 * data class holds every field any variant needs, and each extension function copies a subset into
 * one variant. Along the way, the functions turn nullable strings into empty ones where the target
 * needs a value, and scale a progress fraction into an integer percentage. The functions are pure
 * and share no state, so the caller picks the mapper and the order of calls doesn't matter.
 */
package `is`.abide.repository.api.model.today

import `is`.abide.api.model.Author
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.utils.emptyString

/**
 * Fields absent from the payload default to null, except overlayColor, which falls back to a fixed
 * colour string. Most mappers read progress as a fraction where 1 means done.
 */
data class TodaySectionItemApiModel(
    val href: String,
    val kind: String,
    val locked: Boolean,
    val title: String,
    val itemTitle: String? = null,
    val name: String?,
    val featuredAt: String?,
    val coverImageUrl: String?,
    val scripture: String?,
    val index: Int?,
    val size: Int?,
    val finished: Boolean,
    val author: Author?,
    val progress: Float,
    val frequency: String? = null,
    val overlayStyle: String? = null,
    val overlayColor: String? = "#4FF3D2",
    val viewAllStyle: String?,
    val viewAllUrl: String? = null,
    val viewAllTitle: String? = null,
    val isFollowing: Boolean? = null,
    val followingHref: String? = null,
)

/**
 * Unlike the portrait, landscape and carousel mappers, this one passes progress through unscaled
 * and keeps the API's finished flag. A null scripture becomes an empty string.
 */
fun TodaySectionItemApiModel.toDailyMeditation() =
    TodaySectionItem.DailyMeditation(
        coverImageUrl = this.coverImageUrl,
        scripture = this.scripture.orEmpty(),
        title = this.title,
        kind = this.kind,
        href = this.href,
        progress = this.progress,
        finished = this.finished,
    )

/**
 * Only the naming, routing and lock fields reach QuickHelp, and a null name becomes empty.
 */
fun TodaySectionItemApiModel.toQuickHelp() =
    TodaySectionItem.QuickHelp(
        name = this.name.orEmpty(),
        kind = this.kind,
        title = this.title,
        href = this.href,
        isLocked = this.locked
    )

/**
 * Progress here comes from position in the list, not from the progress field. Missing index or
 * size each default to 1, so a record with neither counts as 100 percent.
 */
fun TodaySectionItemApiModel.toTrackList(): TodaySectionItem.RecentGuide {
    val index = this.index ?: 1
    val size = this.size?.toInt() ?: 1
    // Progress is the position within the track list as a percentage, unless already finished
    val calculatedProgress = if (this.finished) 100f else ((index.toFloat() / size.toFloat()) * 100)

    /**
     * toInt truncates toward zero, so 2 of 3 (66.67) becomes 66. Both the returned index and size
     * are the defaulted values.
     */
    return TodaySectionItem.RecentGuide(
        kind = this.kind,
        title = this.title,
        href = this.href,
        name = this.name,
        coverImageUrl = this.coverImageUrl,
        index = index,
        size = size,
        locked = this.locked,
        progress = calculatedProgress.toInt(),
        scripture = this.scripture,
        completed = this.finished,
        overlayStyle = this.overlayStyle,
        overlayColor = this.overlayColor
    )
}

/**
 * A progress of 0.456 becomes 45 after truncation. finished comes from progress reaching 1, not
 * from the API's finished flag. author is reduced to its name, or null when absent.
 */
fun TodaySectionItemApiModel.toFullLandscape() =
    TodaySectionItem.FullLandscape(
        title = this.title,
        kind = this.kind,
        href = this.href,
        coverImageUrl = this.coverImageUrl,
        author = this.author?.name,
        progress = (this.progress * 100).toInt(),
        finished = this.progress >= 1f,
        locked = this.locked,
        scripture = this.scripture,
        overlayStyle = this.overlayStyle,
        viewAllStyle = this.viewAllStyle,
        overlayColor = this.overlayColor,
        frequency = this.frequency,
        viewAllTitle = this.viewAllTitle
    )

/**
 * The ignore flags blank the title or scripture with an empty string. isNew and the step counts
 * are fixed at false and 0, and contentUrl repeats href.
 */
fun TodaySectionItemApiModel.toPortraitFeatured(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false,
    showLoadingIndicator: Boolean = false,
    showPlayIcon: Boolean = false
) = TodaySectionItem.PortraitFeaturedContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    isNew = false,
    completedSteps = 0,
    totalSteps = 0,
    progress = (this.progress * 100).toInt(),
    finished = this.progress >= 1f,
    coverImageUrl = this.coverImageUrl,
    name = this.name ?: emptyString(),
    kind = this.kind,
    href = this.href,
    contentUrl = this.href,
    isLocked = this.locked,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    overlayColor = this.overlayColor,
)

/**
 * Builds PortraitRecentlyContent with the same field choices and progress rules as
 * toPortraitFeatured.
 */
fun TodaySectionItemApiModel.toRecentlyPortraitFeatured(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false,
    showLoadingIndicator: Boolean = false,
    showPlayIcon: Boolean = false
) = TodaySectionItem.PortraitRecentlyContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    kind = this.kind,
    href = this.href,
    contentUrl = this.href,
    isLocked = this.locked,
    completedSteps = 0,
    totalSteps = 0,
    progress = (this.progress * 100).toInt(),
    finished = this.progress >= 1f,
    name = this.name ?: emptyString(),
    isNew = false,
    coverImageUrl = this.coverImageUrl,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    overlayColor = this.overlayColor,
)

/**
 * Unlike the other portrait mappers, this one turns a missing cover image into an empty string
 * rather than null.
 */
fun TodaySectionItemApiModel.toDevotionalPortrait(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false,
    showLoadingIndicator: Boolean = false,
    showPlayIcon: Boolean = false
) = TodaySectionItem.DevotionalContent(
    title = if (ignoreTitle) emptyString() else this.title,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    progress = (this.progress * 100).toInt(),
    completed = this.progress >= 1f,
    coverImageUrl = this.coverImageUrl.orEmpty(),
    name = this.name ?: emptyString(),
    locked = this.locked,
    href = this.href,
    kind = this.kind,
    overlayStyle = this.overlayStyle,
    viewAllStyle = this.viewAllStyle,
    overlayColor = this.overlayColor,
)

/**
 * Only this mapper and toFullLandscape carry frequency and viewAllTitle. Of all the mappers, only
 * this one keeps itemTitle and viewAllUrl.
 */
fun TodaySectionItemApiModel.toCarrouselContent(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false,
    showLoadingIndicator: Boolean = false,
    showPlayIcon: Boolean = false
) = TodaySectionItem.CarrouselContent(
    title = if (ignoreTitle) emptyString() else this.title,
    itemTitle = this.itemTitle,
    scripture = if (ignoreScripture) emptyString() else this.scripture.orEmpty(),
    progress = (this.progress * 100).toInt(),
    completed = this.progress >= 1f,
    coverImageUrl = this.coverImageUrl,
    frequency = this.frequency,
    kind = this.kind,
    href = this.href,
    locked = this.locked,
    viewAllStyle = this.viewAllStyle,
    overlayStyle = this.overlayStyle,
    overlayColor = this.overlayColor,
    viewAllUrl = this.viewAllUrl,
    viewAllTitle = this.viewAllTitle,
)

/**
 * Only the title can be blanked here. name, isFollowing and followingHref pass through still
 * nullable.
 */
fun TodaySectionItemApiModel.toSuggestedNarratorContent(
    ignoreTitle: Boolean = false,
    ignoreScripture: Boolean = false
) = TodaySectionItem.SuggestedNarratorContent(
    title = if (ignoreTitle) emptyString() else this.title,
    progress = (this.progress * 100).toInt(),
    completed = this.progress >= 1f,
    coverImageUrl = this.coverImageUrl,
    kind = this.kind,
    href = this.href,
    locked = this.locked,
    isFollowing = this.isFollowing,
    name = this.name,
    followingHref = this.followingHref,
)
