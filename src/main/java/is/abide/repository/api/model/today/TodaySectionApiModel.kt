package `is`.abide.repository.api.model.today

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `is`.abide.repository.domainmodels.today.TodaySection

@Keep
data class TodaySectionApiModel(
    @SerializedName("template") val template: String,
    @SerializedName("style") val style: TodaySectionTypeApiModel? = null,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("items") val sectionItems: List<TodaySectionItemApiModel>?,
    @SerializedName("name") val name: String,
    @SerializedName("href") val href: String,
    @SerializedName("view_all_url") val viewAllUrl: String?,
    @SerializedName("view_all_style") val viewAllStyle: String?,
    @SerializedName("seek_bar_steps") val seekBarSteps: List<String>?,
    @SerializedName("cover_image_url") val coverImageUrl: String,
)

/**
 * When style is null the elvis returns Unknown at once, and style.toString() then yields the text
 * "null" for both arguments. The when is used as an expression with no else, so a new
 * TodaySectionTypeApiModel constant will not compile until it gets a branch here.
 */
fun TodaySectionApiModel.toDomain(): TodaySection { return when(style ?: return TodaySection.Unknown(title, style.toString(), style.toString())) {
    TodaySectionTypeApiModel.DAILY_MEDITATION -> {
        TodaySection.DailyMeditation(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map {
                // A null items list maps to an empty list rather than null; the other branches
                // that read items follow the same rule.
                it.toDailyMeditation()
            } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.QUICK_HELP_BUTTONS -> {
        TodaySection.QuickHelp(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map {
                // Filtering runs after conversion, so it checks the converted title: an item whose
                // title is empty or only whitespace is dropped.
                it.toQuickHelp()
            }?.filter { it.title.isNotBlank() } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.JOURNAL -> {
        TodaySection.Journal(
            title = title,
            name = name,
            href = href,
            items = emptyList()
        )
    }
    // LANDSCAPE_BIBLE_READING_PLAN below builds the same RecentGuides with the same converter, so
    // the two styles give identical output.
    TodaySectionTypeApiModel.LANDSCAPE_TRACK_LISTS -> {
        TodaySection.RecentGuides(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toTrackList() } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.LANDSCAPE_BIBLE_READING -> {
        TodaySection.FullLandscapeBibleReading(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toFullLandscape() } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.LANDSCAPE_BEDTIME_STORY -> {
        TodaySection.FullLandscapeBedtimeStory(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toFullLandscape() } ?: emptyList()
        )
    }
    // Uses the converter's default flags; style is passed on so views sharing
    // PortraitFeaturedContent can tell the variants apart.
    TodaySectionTypeApiModel.SQUARE_MEDITATIONS -> {
        TodaySection.PortraitFeaturedContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toPortraitFeatured() } ?: emptyList(),
            style = style
        )
    }

    // Portrait content shows neither indicator nor play icon, SQUARE_MUSIC adds only the play
    // icon, and SQUARE_STORIES enables both.
    TodaySectionTypeApiModel.PORTRAIT_FEATURED_CONTENT -> {
        TodaySection.PortraitFeaturedContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toPortraitFeatured(showLoadingIndicator = false, showPlayIcon = false)

            } ?: emptyList(),
            style = style
        )
    }
    TodaySectionTypeApiModel.SQUARE_MUSIC -> {
        TodaySection.PortraitFeaturedContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toPortraitFeatured(showLoadingIndicator = false, showPlayIcon = true) } ?: emptyList(),
            style = style
        )
    }
    TodaySectionTypeApiModel.SQUARE_RECENTLY_PLAYED -> {
        TodaySection.PortraitRecentlyContent(
            title = title,
            name = name,
            href = href,
            style = style,
            items = sectionItems?.map {
                // The play icon is set per item: kind "music" or "story" gives true, while any
                // other kind, for example "meditation", gives false.
                it.toRecentlyPortraitFeatured(showLoadingIndicator = false, showPlayIcon = it.kind == "music" || it.kind == "story")
            } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.SQUARE_STORIES -> {
        TodaySection.PortraitFeaturedContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toPortraitFeatured(showLoadingIndicator = true, showPlayIcon = true) } ?: emptyList(),
            style = style
        )
    }
    // Only this branch passes viewAllStyle through to the domain model.
    TodaySectionTypeApiModel.SCHEDULE_CONTENT -> {
        TodaySection.DevotionalContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toDevotionalPortrait(showLoadingIndicator = false, showPlayIcon = false) } ?: emptyList(),
            viewAllUrl = viewAllUrl,
            viewAllStyle = viewAllStyle,
            subtitle = subtitle
        )
    }
    TodaySectionTypeApiModel.CARROUSEL_HORIZONTAL -> {
        TodaySection.CarrouselContent(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toCarrouselContent(showLoadingIndicator = false, showPlayIcon = false) } ?: emptyList()
        )
    }
    TodaySectionTypeApiModel.LANDSCAPE_BIBLE_READING_PLAN -> {
        TodaySection.RecentGuides(
            title = title,
            name = name,
            href = href,
            items = sectionItems?.map { it.toTrackList() } ?: emptyList()
        )
    }

    TodaySectionTypeApiModel.SUGGESTED_NARRATORS -> {
        TodaySection.SuggestedNarrator(
            title = title,
            name = name,
            href = href,
            style = style,
            items = sectionItems?.map {
                it.toSuggestedNarratorContent()
            } ?: emptyList()
        )
    }

    TodaySectionTypeApiModel.DEFAULT_NARRATOR -> {

        // DefaultNarrator is the only variant that receives coverImageUrl; its items use the
        // portrait converter with both flags off.
        TodaySection.DefaultNarrator(
            title = title,
            name = name,
            href = href,
            style = style,
            subtitle = subtitle,
            viewAllUrl = viewAllUrl,
            coverImageUrl = coverImageUrl,
            items = sectionItems?.map { it.toPortraitFeatured(showLoadingIndicator = false, showPlayIcon = false) } ?: emptyList()
        )
    }

}
}
