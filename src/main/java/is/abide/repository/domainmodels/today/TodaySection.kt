/*
 * Models the Today screen's sections so display code can treat any section alike through the base
 * fields, or match on the subclass for its own data. Each subclass passes its title, name and href
 * to the base and overrides sectionItems with its typed list. A few subclasses also fill the
 * subtitle, view-all link, view-all style or cover image, which stay null everywhere else.
 */
package `is`.abide.repository.domainmodels.today

import `is`.abide.repository.api.model.today.TodaySectionTypeApiModel

/**
 * A section of the Today screen, one subclass per layout, each holding its own kind of items.
 */
sealed class TodaySection(
    open val sectionTitle: String?,
    open val sectionName: String?,
    open val sectionHref: String?,
) {
    /**
     * Abstract, so every subclass must name the list that backs it; through the base the items are
     * seen as the common item type.
     */
    abstract val sectionItems: List<TodaySectionItem>
    /**
     * Null unless overridden; only DevotionalContent and DefaultNarrator feed their subtitle here.
     */
    open val sectionSubTitle: String? = null
    /**
     * Set by DevotionalContent and DefaultNarrator through constructor properties that override
     * it.
     */
    open val viewAllUrl: String? = null
    /**
     * Only DevotionalContent supplies a view-all style; DefaultNarrator leaves it null.
     */
    open val viewAllStyle: String? = null
    /**
     * Only DefaultNarrator fills this, from its coverImageUrl.
     */
    open val coverImage: String? = null

    /**
     * Fallback section with no items, so a list built from it shows nothing.
     */
    data class Unknown(val title: String, val name: String, val href: String) : TodaySection(title, name, href) {
        override val sectionItems: List<TodaySectionItem> get() = emptyList()
    }

    /**
     * sectionItems returns this same list, so reading through the base gives the same objects in
     * the same order.
     */
    data class DailyMeditation(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.DailyMeditation>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class QuickHelp(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.QuickHelp>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class Journal(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.Journal>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class RecentGuides(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.RecentGuide>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class FullLandscapeBibleReading(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.FullLandscape>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    /**
     * Uses the same item type as FullLandscapeBibleReading; only the subclass tells the two apart.
     */
    data class FullLandscapeBedtimeStory(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.FullLandscape>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    /**
     * style reaches no base field, so code must match on this subclass to read it.
     */
    data class PortraitFeaturedContent(
        val title: String, val name: String, val href: String,
        val items: List<TodaySectionItem.PortraitFeaturedContent>,
        val style: TodaySectionTypeApiModel?,
    ) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    /**
     * style comes before items here, unlike PortraitFeaturedContent, so positional calls must
     * follow each class's own order.
     */
    data class PortraitRecentlyContent(
        val title: String, val name: String, val href: String,
        val style: TodaySectionTypeApiModel?,
        val items: List<TodaySectionItem.PortraitRecentlyContent>,
    ) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class DevotionalContent(
        val title: String, val name: String, val href: String,
        val items: List<TodaySectionItem.DevotionalContent>,
        override val viewAllUrl: String?,
        override val viewAllStyle: String?,
        val subtitle: String?,
    ) : TodaySection(title, name, href) {
        override val sectionItems get() = items
        /**
         * The base sectionSubTitle reads this section's subtitle.
         */
        override val sectionSubTitle get() = subtitle
    }

    data class CarrouselContent(val title: String, val name: String, val href: String, val items: List<TodaySectionItem.CarrouselContent>) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    data class SuggestedNarrator(
        val title: String, val name: String, val href: String,
        val style: TodaySectionTypeApiModel?,
        val items: List<TodaySectionItem.SuggestedNarratorContent>,
    ) : TodaySection(title, name, href) {
        override val sectionItems get() = items
    }

    /**
     * Reuses the PortraitFeaturedContent item type. Its subtitle, view-all URL and cover image
     * reach the base fields, while viewAllStyle stays null.
     */
    data class DefaultNarrator(
        val title: String, val name: String, val href: String,
        val style: TodaySectionTypeApiModel?,
        val subtitle: String?,
        override val viewAllUrl: String?,
        val coverImageUrl: String?,
        val items: List<TodaySectionItem.PortraitFeaturedContent>,
    ) : TodaySection(title, name, href) {
        override val sectionItems get() = items
        override val sectionSubTitle get() = subtitle
        override val coverImage get() = coverImageUrl
    }
}
