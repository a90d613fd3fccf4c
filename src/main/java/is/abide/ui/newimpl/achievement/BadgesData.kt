/*
 * Defines the fixed catalogue of achievement badges as enum entries. Each entry bundles the server
 * id, three string resources (title, earned text, pending text), three drawables (pending image,
 * earned image, share card) and four ARGB colours. Kotlin's values() returns entries in
 * declaration order, so an entry's position decides where it appears. Adding or moving an entry
 * therefore reorders the grid. No entry passes tracklist, so each one keeps the empty default.
 */
package `is`.abide.ui.newimpl.achievement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `is`.abide.R

/**
 * The badges the app knows, in the order the achievements grid shows them. id is the name the
 * server gives an earned badge; tracklist, when not empty, is the list a pending badge points to.
 * Colours are ARGB: the blob behind the badge (light and dark theme) and the title text.
 */
enum class BadgesData(
    val id: String,
    @StringRes val titleRes: Int,
    @StringRes val descriptionEarnedRes: Int,
    @StringRes val descriptionPendingRes: Int,
    @DrawableRes val image: Int,
    @DrawableRes val completedImage: Int,
    @DrawableRes val shareimageRes: Int,
    val color: Long,
    val darkColor: Long,
    val textColorLight: Long,
    val textColorDark: Long,
    val tracklist: String = "",
) {
    /**
     * Arguments are positional and follow the constructor order: id, title, earned description,
     * pending description, image, completedImage, shareimageRes, then color, darkColor,
     * textColorLight and textColorDark. Swapping two of the Long values still compiles but swaps
     * the colours.
     */
    FAITHFUL_FINISHER("faithful-finisher", R.string.badge_faithful_finisher_title, R.string.badge_faithful_finisher_earned,
        R.string.badge_faithful_finisher_pending, R.drawable.ic_faithful_finisher, R.drawable.ic_faithful_finisher_completed,
        R.drawable.ic_faithful_finisher_share, 0xFFE3F0E8, 0xFF23402F, 0xFF2F6B47, 0xFFB9E4C9),
    /**
     * Under the rule in the class comment, the id has to equal the server's badge name character
     * for character, hyphens and case included.
     */
    WEEK_WINNER("week-winner", R.string.badge_week_winner_title, R.string.badge_week_winner_earned,
        R.string.badge_week_winner_pending, R.drawable.ic_week_winner, R.drawable.ic_week_winner_completed,
        R.drawable.ic_week_winner_share, 0xFFFFF1D6, 0xFF4A3A17, 0xFF8A6212, 0xFFFFDDA0),
    /**
     * The image and completedImage here point at drawables named with _pending and _earned instead
     * of the ic_ prefix most entries use. Only the resource names differ; the slots mean the same
     * as in the other entries.
     */
    CALM_WITH_PSALMS("calm-with-psalms", R.string.badge_calm_with_psalms_title, R.string.badge_calm_with_psalms_earned,
        R.string.badge_calm_with_psalms_pending, R.drawable.calm_with_psalms_pending, R.drawable.calm_with_psalms_earned,
        R.drawable.calm_with_psalms_share, 0xFFE2ECF8, 0xFF1F3550, 0xFF2C5A8C, 0xFFB8D3F2),
    COMMUNITY_OF_GRACE("community-of-grace", R.string.badge_community_of_grace_title, R.string.badge_community_of_grace_earned,
        R.string.badge_community_of_grace_pending, R.drawable.community_of_grace_pending, R.drawable.community_of_grace_completed,
        R.drawable.ic_share_community_of_grace, 0xFFF6E4EC, 0xFF4A2435, 0xFF8C3A5E, 0xFFF2BDD3),
    PEACE_PRACTITIONER("peace-practitioner", R.string.badge_peace_practitioner_title, R.string.badge_peace_practitioner_earned,
        R.string.badge_peace_practitioner_pending, R.drawable.ic_peace_practitioner, R.drawable.ic_peace_practitioner_completed,
        R.drawable.ic_peace_practitioner_share, 0xFFE6F2F1, 0xFF1E3F3C, 0xFF2A6A64, 0xFFB5E0DB),
    PEACE_PROMOTER("peace-promoter", R.string.badge_peace_promoter_title, R.string.badge_peace_promoter_earned,
        R.string.badge_peace_promoter_pending, R.drawable.ic_peace_promoter, R.drawable.ic_peace_promoter_completed,
        R.drawable.ic_peace_promoter_share, 0xFFEDE7F6, 0xFF30264A, 0xFF5B3F8C, 0xFFD3C4F0),
    PURVEYOR_OF_PEACE("purveyor-of-peace", R.string.badge_purveyor_of_peace_title, R.string.badge_purveyor_of_peace_earned,
        R.string.badge_purveyor_of_peace_pending, R.drawable.ic_purveyor_of_peace, R.drawable.ic_purveyor_of_peace_completed,
        R.drawable.ic_purveyor_of_peace_share, 0xFFE8EEF9, 0xFF22304A, 0xFF35528C, 0xFFC3D2F2),
    SERENITY_SHARER("serenity-sharer", R.string.badge_serenity_sharer_title, R.string.badge_serenity_sharer_earned,
        R.string.badge_serenity_sharer_pending, R.drawable.ic_serenity_sharer, R.drawable.ic_serenity_sharer_completed,
        R.drawable.ic_serenity_sharer_share, 0xFFFCE9E1, 0xFF4A2A1F, 0xFF8C4A32, 0xFFF2C7B5),
    EARLY_BIRD("early-bird", R.string.badge_early_bird_title, R.string.badge_early_bird_earned,
        R.string.badge_early_bird_pending, R.drawable.ic_early_bird, R.drawable.ic_early_bird_completed,
        R.drawable.ic_early_bird_share, 0xFFFFF6D9, 0xFF4A4117, 0xFF8A7512, 0xFFFFE9A0),
    /**
     * NIGHT_OWL is declared last, so it comes last in values() and in the grid; a badge appended
     * after it would take that place.
     */
    NIGHT_OWL("night-owl", R.string.badge_night_owl_title, R.string.badge_night_owl_earned,
        R.string.badge_night_owl_pending, R.drawable.ic_night_owl, R.drawable.ic_night_owl_completed,
        R.drawable.ic_night_owl_share, 0xFFE4E6F5, 0xFF202447, 0xFF343C8A, 0xFFC0C6F0),
}
