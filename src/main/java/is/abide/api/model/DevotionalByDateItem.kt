/*
 * One item of a devotional or Bible list, read by Gson with defaults for absent fields.
 * toPortraitContent maps it to a portrait tile. Null text becomes "", and the title fills both
 * name and title. The tile counts as finished once progress reaches 100, so 99 is unfinished. It
 * gets zero steps and no styles or overlay.
 */
package `is`.abide.api.model

import com.google.gson.annotations.SerializedName
import `is`.abide.repository.domainmodels.today.TodaySectionItem

/**
 * One item of a paged devotional or Bible "see all" list (Gson).
 */
data class DevotionalByDateItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("scripture") val scripture: String? = null,
    @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
    @SerializedName("progress") val progress: Int = 0,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("new") val new: Boolean = false,
    @SerializedName("featuredAt") val featuredAt: String? = null,
) {
    /**
     * The item as a portrait tile; null without an href to open.
     */
    fun toPortraitContent(): TodaySectionItem.PortraitFeaturedContent? {
        // An item without an href has nothing to open, so it produces no tile.
        val href = href ?: return null
        return TodaySectionItem.PortraitFeaturedContent(
            coverImageUrl = coverImageUrl,
            scripture = scripture.orEmpty(),
            name = title.orEmpty(),
            contentUrl = href,
            isLocked = premium,
            isNew = new,
            completedSteps = 0,
            totalSteps = 0,
            progress = progress,
            finished = progress >= 100,
            kind = kind.orEmpty(),
            title = title.orEmpty(),
            href = href,
            viewAllStyle = null,
            overlayStyle = null,
            overlayColor = null,
        )
    }
}
