/*
 * Models the items that fill the sections of a today screen as a sealed hierarchy. Each variant
 * carries the base kind, title and href plus its own display fields. Several variants convert into
 * one another. PortraitRecentlyContent, CarrouselContent and DevotionalContent build
 * PortraitFeaturedContent. PortraitFeaturedContent and PortraitRecentlyContent build
 * DevotionalContent, and DevotionalContent also builds PortraitRecentlyContent. Each conversion
 * constructs a new object from the receiver's fields and shares no state. Conversions into
 * portrait variants reset isNew, step counts and overlay fields, while conversions into
 * DevotionalContent fill null cover URLs and overlay colors with fixed fallbacks.
 */
package `is`.abide.repository.domainmodels.today

/**
 * The base properties are nullable, but most subclasses override them as non-null. Only
 * CarrouselContent, DevotionalContent and SuggestedNarratorContent keep title nullable, so code
 * reading title through the base type must handle null.
 */
sealed class TodaySectionItem(open val kind: String?, open val title: String?, open val href: String?) {
    /**
     * Carries only the three base fields, with no extra display data.
     */
    data class Unknown(
        override val kind: String,
        override val title: String,
        override val href: String
    ) : TodaySectionItem(kind, title, href)

    /**
     * Progress is a Float here, while the other variants that track progress use an Int.
     */
    data class DailyMeditation(
        val coverImageUrl: String?, val scripture: String,
        override val kind: String, override val title: String, override val href: String,
        val progress: Float, val finished: Boolean,
    ) : TodaySectionItem(kind, title, href)

    data class QuickHelp(
        val name: String,
        override val kind: String, override val title: String, override val href: String,
        val isLocked: Boolean,
    ) : TodaySectionItem(kind, title, href)

    /**
     * viewAllHref defaults to null and is the only parameter with a default, so every other field
     * must be passed by each converter.
     */
    data class PortraitFeaturedContent(
        val coverImageUrl: String?, val scripture: String,
        val name: String,
        val contentUrl: String,
        val isLocked: Boolean, val isNew: Boolean,
        val completedSteps: Int, val totalSteps:Int, val progress: Int, val finished: Boolean,
        override val kind: String,
        override val title: String, override val href: String,
        val viewAllStyle: String?,
        val overlayStyle: String?,
        val overlayColor: String?,
        val viewAllHref: String? = null
    ) : TodaySectionItem(kind, title, href) {
        /**
         * Null coverImageUrl becomes an empty string, because DevotionalContent requires a
         * non-null cover URL. A null overlayColor becomes the fixed color string "#970243".
         * viewAllHref is passed on as viewAllUrl, and the Int progress is copied unchanged.
         */
        fun toDevotionalContent(): DevotionalContent {
            return DevotionalContent(
                href = this.href,
                name = this.name,
                coverImageUrl = this.coverImageUrl ?: "",
                kind = this.kind,
                locked = this.isLocked,
                scripture = this.scripture ?: "",
                title = this.title,
                progress = this.progress,
                completed = this.finished,
                overlayStyle = this.overlayStyle,
                viewAllStyle = this.viewAllStyle,
                overlayColor = this.overlayColor ?: "#970243",
                viewAllUrl = this.viewAllHref
            )
        }


    }

    /**
     * Holds only the base fields and has no conversions.
     */
    data class Journal(
        override val kind: String, override val title: String, override val href: String
    ) : TodaySectionItem(kind, title, href)

    /**
     * Describes a position within a sequence through index and size, alongside progress and
     * completion. Unlike the portrait variants, name and scripture may be null.
     */
    data class RecentGuide(
        val coverImageUrl: String?, val index: Int, val size: Int, val progress: Int,
        override val kind: String,
        override val title: String,
        override val href: String,
        val name: String?,
        val locked: Boolean,
        val scripture: String?,
        val completed: Boolean,
        val overlayStyle: String?,
        val overlayColor: String?
        ) : TodaySectionItem(kind, title, href)

    /**
     * Has the same fields as PortraitFeaturedContent, except the view-all link is named viewAllUrl
     * and declared before the style fields.
     */
    data class PortraitRecentlyContent(
        val coverImageUrl: String?, val scripture: String,
        val name: String,
        val contentUrl: String,
        val isLocked: Boolean, val isNew: Boolean,
        val completedSteps: Int, val totalSteps:Int, val progress: Int, val finished: Boolean,
        override val kind: String,
        override val title: String, override val href: String,
        val viewAllUrl: String? = null,
        val viewAllStyle: String?,
        val overlayStyle: String?,
        val overlayColor: String?,
    ) : TodaySectionItem(kind, title, href){
        /**
         * Fills defaults the same way as PortraitFeaturedContent.toDevotionalContent. Here
         * viewAllUrl is copied straight across.
         */
        fun toDevotionalContent(): DevotionalContent {
            return DevotionalContent(
                href = this.href,
                name = this.name,
                coverImageUrl = this.coverImageUrl ?: "",
                kind = this.kind,
                locked = this.isLocked,
                scripture = this.scripture ?: "",
                title = this.title,
                progress = this.progress,
                completed = this.finished,
                overlayStyle = this.overlayStyle,
                viewAllStyle = this.viewAllStyle,
                overlayColor = this.overlayColor ?: "#970243",
                viewAllUrl = this.viewAllUrl
            )
        }
        /**
         * Both contentUrl and href on the result come from this item's href. isNew is forced to
         * false, step counts to 0, and overlayStyle and overlayColor to null. viewAllHref is not
         * passed, so it stays at its null default.
         */
        fun toPortraitFeaturedContent(): PortraitFeaturedContent {
            return PortraitFeaturedContent(
                coverImageUrl = this.coverImageUrl,
                scripture = this.scripture ?: "",
                name = this.name ?: "",
                contentUrl = this.href,
                isLocked = this.isLocked,
                isNew = false,
                completedSteps = 0,
                totalSteps = 0,
                progress = this.progress,
                finished = this.finished,
                kind = this.kind,
                title = this.title ?: "",
                href = this.href,
                viewAllStyle = this.viewAllStyle,
                overlayStyle = null,
                overlayColor = null
            )
        }
    }

    /**
     * itemTitle holds the per-item name, while title may be null.
     */
    data class CarrouselContent(
        override val href: String,
        val frequency: String?,
        val coverImageUrl: String?,
        override val kind: String,
        val locked: Boolean,
        val scripture: String?,
        override val title: String?,
        val itemTitle: String?,
        val progress: Int,
        val completed: Boolean,
        val viewAllStyle: String?,
        val overlayStyle: String?,
        val overlayColor: String?,
        val viewAllUrl: String? = null,
        val viewAllTitle: String?
    ) : TodaySectionItem(kind, title, href) {
        /**
         * itemTitle becomes the result's name, falling back to an empty string when null. A null
         * title also becomes an empty string. frequency, viewAllUrl and viewAllTitle have no
         * counterpart in the result and are not passed on.
         */
        fun toPortraitFeaturedContent(): PortraitFeaturedContent {
            return PortraitFeaturedContent(
                coverImageUrl = this.coverImageUrl,
                scripture = this.scripture ?: "",
                name = this.itemTitle ?: "",
                contentUrl = this.href,
                isLocked = this.locked,
                isNew = false,
                completedSteps = 0,
                totalSteps = 0,
                progress = this.progress,
                finished = this.completed,
                kind = this.kind,
                title = this.title ?: "",
                href = this.href,
                viewAllStyle = this.viewAllStyle,
                overlayStyle = null,
                overlayColor = null
            )
        }
    }
    /**
     * Every field after finished has a default. locked defaults to true, so callers that omit it
     * get a locked item.
     */
    data class FullLandscape(
        val coverImageUrl: String?, val author: String?,
        override val kind: String,
        override val title: String, override val href: String,
        val progress: Int, val finished: Boolean,
        val frequency: String? = null, val locked: Boolean = true,
        val scripture: String? = null, val viewAllStyle: String? = null,
        val overlayStyle: String? = null, val overlayColor: String? = null,
        val viewAllTitle: String? = null, val viewAllHref: String? = null
    ) : TodaySectionItem(kind, title, href)

    /**
     * coverImageUrl is non-null here, which is why both toDevotionalContent converters replace a
     * null cover URL with an empty string.
     */
    data class DevotionalContent(
        override val href: String, val name: String?,
        val coverImageUrl: String,
        override val kind: String,
        val locked: Boolean,
        val scripture: String?,
        override val title: String?, val progress: Int, val completed: Boolean,
        val viewAllUrl: String? = null,
        val viewAllStyle: String?,
        val overlayStyle: String?,
        val overlayColor: String?,
    ) : TodaySectionItem(kind, title, href) {
        /**
         * Unlike the Carrousel converter, this one passes viewAllUrl on as viewAllHref. Overlay
         * fields are cleared, so a round trip loses them. For example, a DevotionalContent with
         * overlayColor "x" converts to a PortraitFeaturedContent with overlayColor null.
         * Converting that back with toDevotionalContent gives overlayColor "#970243".
         */
        fun toPortraitFeaturedContent(): PortraitFeaturedContent {
            return PortraitFeaturedContent(
                coverImageUrl = this.coverImageUrl,
                scripture = this.scripture ?: "",
                name = this.name ?: "",
                contentUrl = this.href,
                isLocked = this.locked,
                isNew = false,
                completedSteps = 0,
                totalSteps = 0,
                progress = this.progress,
                finished = this.completed,
                kind = this.kind,
                title = this.title ?: "",
                href = this.href,
                viewAllHref = this.viewAllUrl,
                viewAllStyle = this.viewAllStyle,
                overlayStyle = null,
                overlayColor = null
            )
        }
        /**
         * Mirrors toPortraitFeaturedContent field for field, except the view-all link lands in
         * viewAllUrl. Overlay style and color are also dropped here.
         */
        fun toPortraitRecentlyContent(): PortraitRecentlyContent {
            return PortraitRecentlyContent(
                coverImageUrl = this.coverImageUrl,
                scripture = this.scripture ?: "",
                name = this.name ?: "",
                contentUrl = this.href,
                isLocked = this.locked,
                isNew = false,
                completedSteps = 0,
                totalSteps = 0,
                progress = this.progress,
                finished = this.completed,
                kind = this.kind,
                title = this.title ?: "",
                href = this.href,
                viewAllUrl = this.viewAllUrl,
                viewAllStyle = this.viewAllStyle,
                overlayStyle = null,
                overlayColor = null
            )
        }

    }

    /**
     * isFollowing and followingHref are both nullable. This variant has no conversions.
     */
    data class SuggestedNarratorContent(
        override val href: String, val coverImageUrl: String?,
        override val kind: String, val locked: Boolean, val name: String?, override val title: String?, val progress: Int, val completed: Boolean,
        val isFollowing: Boolean?, val followingHref: String?
    ) : TodaySectionItem(kind, title, href)
}
