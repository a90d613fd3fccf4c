/*
 * Lists the section kinds that a today payload can carry, as Gson reads them from JSON strings.
 * Gson matches each string against the @SerializedName value where one is given, or else against
 * the constant name. A string that matches nothing yields null, not an error.
 */
package `is`.abide.repository.api.model.today

import com.google.gson.annotations.SerializedName

enum class TodaySectionTypeApiModel {
    /**
     * There is no annotation here, so the JSON must carry the exact text DAILY_MEDITATION.
     */
    DAILY_MEDITATION,
    @SerializedName("buttons-quick-help")
    QUICK_HELP_BUTTONS,
    @SerializedName("full-landscape-journal")
    JOURNAL,
    @SerializedName("landscape-tracklists")
    LANDSCAPE_TRACK_LISTS,
    @SerializedName("full-landscape-bible-reading")
    LANDSCAPE_BIBLE_READING,
    /**
     * This constant is also matched only by its own name, unlike the annotated constants around
     * it.
     */
    LANDSCAPE_BEDTIME_STORY,
    @SerializedName("portrait-featured-content")
    PORTRAIT_FEATURED_CONTENT,
    @SerializedName("square-stories")
    SQUARE_STORIES,
    @SerializedName("square-meditations")
    SQUARE_MEDITATIONS,
    @SerializedName("square-music")
    SQUARE_MUSIC,
    @SerializedName("square-recently-played")
    SQUARE_RECENTLY_PLAYED,
    @SerializedName("section-scheduled-content")
    SCHEDULE_CONTENT,
    @SerializedName("section-carousel-horizontal")
    CARROUSEL_HORIZONTAL,
    @SerializedName("full-landscape-bible-reading-plan")
    LANDSCAPE_BIBLE_READING_PLAN,
    @SerializedName("section-suggested-narrators")
    SUGGESTED_NARRATORS,
    @SerializedName("section-default-narrators")
    DEFAULT_NARRATOR
}
