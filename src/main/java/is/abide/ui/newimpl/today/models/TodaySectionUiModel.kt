package `is`.abide.ui.newimpl.today.models

import `is`.abide.repository.domainmodels.today.TodaySection

/**
 * One listener object serves every section, so it must implement the OnClickListener of each
 * section type it meets. Otherwise the cast for that branch throws ClassCastException.
 * PortraitRecentlyContent becomes PortraitPreviewContent but takes the PortraitFeaturedContent
 * listener interface. An Unknown section throws IllegalStateException, so callers must filter it
 * out before mapping.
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
