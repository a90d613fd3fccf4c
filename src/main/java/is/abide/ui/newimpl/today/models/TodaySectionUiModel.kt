/*
 * Maps domain TodaySection values onto UI models that pair each section with the click callbacks
 * its row needs. toUi picks the model by the section's concrete type. It then casts one combined
 * TodaySectionsClickListener to the narrower listener that model holds. Every interface targeted
 * by those casts is a parent of TodaySectionsClickListener, so the casts succeed for any
 * implementation. The sealed TodaySectionUiModel lets consumers switch on the model type and read
 * a section already narrowed to its matching domain class.
 */
package `is`.abide.ui.newimpl.today.models

import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.repository.api.model.today.TodaySectionTypeApiModel
import `is`.abide.repository.domainmodels.today.TodaySectionItem

/**
 * The Unknown case throws IllegalStateException, with the section's toString in the message, so
 * callers must remove unknown sections before mapping. PortraitRecentlyContent maps to
 * PortraitPreviewContent but is cast to the PortraitFeaturedContent listener, which that model's
 * field expects.
 */
fun TodaySection.toUi(listener: TodaySectionUiModel.TodaySectionsClickListener): TodaySectionUiModel =
    when (this) {
        is TodaySection.DailyMeditation -> TodaySectionUiModel.DailyMeditation(
            section = this,
            onClickListener = listener as TodaySectionUiModel.DailyMeditation.OnClickListener
        )

        is TodaySection.QuickHelp -> TodaySectionUiModel.QuickHelpButtons(
            section = this,
            onClickListener = listener as TodaySectionUiModel.QuickHelpButtons.OnClickListener
        )

        is TodaySection.Journal -> TodaySectionUiModel.Journal(
            section = this,
            onClickListener = listener as TodaySectionUiModel.Journal.OnClickListener
        )

        is TodaySection.RecentGuides -> TodaySectionUiModel.RecentGuides(
            section = this,
            onClickListener = listener as TodaySectionUiModel.RecentGuides.OnClickListener
        )

        is TodaySection.FullLandscapeBibleReading -> TodaySectionUiModel.FullLandscapeBibleReading(
            section = this,
            onClickListener = listener as TodaySectionUiModel.FullLandscapeBibleReading.OnClickListener
        )

        is TodaySection.FullLandscapeBedtimeStory -> TodaySectionUiModel.FullLandscapeBedtimeStory(
            section = this,
            onClickListener = listener as TodaySectionUiModel.FullLandscapeBedtimeStory.OnClickListener
        )

        is TodaySection.PortraitFeaturedContent -> TodaySectionUiModel.PortraitFeaturedContent(
            section = this,
            onClickListener = listener as TodaySectionUiModel.PortraitFeaturedContent.OnClickListener
        )

        is TodaySection.DevotionalContent -> TodaySectionUiModel.DevotionalContent(
            section = this,
            onClickListener = listener as TodaySectionUiModel.DevotionalContent.OnClickListener
        )

        is TodaySection.CarrouselContent -> TodaySectionUiModel.CarrouselContent(
            section = this,
            onClickListener = listener as TodaySectionUiModel.CarrouselContent.OnClickListener
        )

        is TodaySection.PortraitRecentlyContent -> TodaySectionUiModel.PortraitPreviewContent(
            section = this,
            onClickListener = listener as TodaySectionUiModel.PortraitFeaturedContent.OnClickListener
        )

        is TodaySection.SuggestedNarrator -> TodaySectionUiModel.SuggestedNarrator(
            section = this,
            onClickListener = listener as TodaySectionUiModel.SuggestedNarrator.OnClickListener
        )

        is TodaySection.DefaultNarrator -> TodaySectionUiModel.DefaultNarrator(
            section = this,
            onClickListener = listener as TodaySectionUiModel.DefaultNarrator.OnClickListener
        )

        is TodaySection.Unknown -> error("Unsupported section type: $this")
    }

/**
 * Each subclass overrides section with a narrower type. Because these are data classes, equality
 * and hashCode include the listener as well as the section, so two models differ when their
 * listeners differ.
 */
sealed class TodaySectionUiModel(open val section: TodaySection) {

    data class DailyMeditation(
        override val section: TodaySection.DailyMeditation,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {

            /**
             * This receives the daily meditation item itself rather than the whole section.
             */
            fun onViewPreviousMeditations(section: TodaySectionItem.DailyMeditation)

            fun onPlay(sectionItem: TodaySectionItem.DailyMeditation, sectionName: String)
        }
    }

    data class QuickHelpButtons(
        override val section: TodaySection.QuickHelp,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun onQuickHelpClick(
                sectionItem: `is`.abide.repository.domainmodels.today.TodaySectionItem.QuickHelp,
                sectionName: String
            )
        }
    }

    data class Journal(
        override val section: TodaySection.Journal,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {

        interface OnClickListener {
            fun onOpenJournal()
        }
    }

    data class RecentGuides(
        override val section: TodaySection.RecentGuides,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun onOpenGuide(guide: TodaySectionItem.RecentGuide, sectionName: String)
        }
    }
    data class FullLandscapeBibleReading(
        override val section: TodaySection.FullLandscapeBibleReading,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {

            fun openBibleReading(
                item: TodaySectionItem.FullLandscape,
                sectionName: String
            )

            /**
             * Unlike the other callbacks in this interface, this one takes only an href and no
             * section name.
             */
            fun onViewAllBibleClick(href: String)
        }
    }
    data class FullLandscapeBedtimeStory(
        override val section: TodaySection.FullLandscapeBedtimeStory,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun openBedtimeStory(
                item: TodaySectionItem.FullLandscape,
                sectionName: String
            )

            fun onViewAllClick()
        }
    }

    data class PortraitFeaturedContent(
        override val section: TodaySection.PortraitFeaturedContent,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun openContent(
                item: TodaySectionItem.PortraitFeaturedContent,
                sectionName: String
            )
            /**
             * The style may be null. It is passed through so the handler can tell which layout the
             * section used.
             */
            fun onViewMore(sectionName: String, style: TodaySectionTypeApiModel?)
        }
    }
    /**
     * The listener field is typed as PortraitFeaturedContent's interface, so clicks reach
     * openContent and the two-argument onViewMore. The nested interface below is not a parent of
     * TodaySectionsClickListener.
     */
    data class PortraitPreviewContent(
        override val section: TodaySection.PortraitRecentlyContent,
        val onClickListener: PortraitFeaturedContent.OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun openContent(
                item: TodaySectionItem.PortraitFeaturedContent,
                sectionName: String
            )
            fun onViewMore(sectionName: String)
        }
    }
    data class DevotionalContent(
        override val section: TodaySection.DevotionalContent,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            /**
             * A default value in an interface method applies to all implementations, and
             * overriding methods may not redeclare it. Callers can omit viewAllUrl.
             */
            fun openDevotional(
                item: TodaySectionItem.DevotionalContent,
                sectionName: String,
                sectionTitle: String,
                viewAllUrl: String? = null
            )
            /**
             * url has a default, but viewAllTitle after it has none. A caller that leaves out url
             * must therefore pass viewAllTitle and viewAllStyle by name.
             */
            fun onViewMoreDevotional(
                sectionName: String,
                url: String? = null,
                viewAllTitle: String?,
                viewAllStyle: String?
            )
        }
    }

    data class CarrouselContent(
        override val section: TodaySection.CarrouselContent,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            fun onViewAllClick(viewAllUrl: String?, viewAllKind: String?, sectionTitle: String?)
            /**
             * Both the item and the title are nullable, so implementations must handle a click
             * without an item.
             */
            fun onPlayClick(item: TodaySectionItem.CarrouselContent?, sectionTitle: String?)
        }
    }

    data class SuggestedNarrator(
        override val section: TodaySection.SuggestedNarrator,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {

        interface OnClickListener {
            /**
             * Every narrator action is keyed by a nullable href, so handlers must cope with a
             * missing link.
             */
            fun onViewAllClickNarrators(viewAllUrl: String?)

            fun onFollow(href: String?)

            fun onUnFollow(href: String?)

            fun onNarratorItemClick(href: String?)
        }
    }

    data class DefaultNarrator(
        override val section: TodaySection.DefaultNarrator,
        val onClickListener: OnClickListener
    ) : TodaySectionUiModel(section) {
        interface OnClickListener {
            /**
             * The href identifies which narrator's full list to open and may be null.
             */
            fun onViewAllByNarrator(href: String?)

            fun onClickNarratorItem(
                content: TodaySectionItem.PortraitFeaturedContent,
                sectionName: String?
            )
        }
    }

    /**
     * One object implementing this can be passed to toUi for every section type. The two
     * onViewAllClick methods, from the bedtime story and carousel listeners, have different
     * parameter lists, so an implementer supplies both as overloads.
     */
    interface TodaySectionsClickListener : DailyMeditation.OnClickListener,
        QuickHelpButtons.OnClickListener,
        Journal.OnClickListener,
        RecentGuides.OnClickListener,
        FullLandscapeBibleReading.OnClickListener,
        FullLandscapeBedtimeStory.OnClickListener,
        PortraitFeaturedContent.OnClickListener,
        DevotionalContent.OnClickListener,
        CarrouselContent.OnClickListener,
        SuggestedNarrator.OnClickListener,
        DefaultNarrator.OnClickListener
}
