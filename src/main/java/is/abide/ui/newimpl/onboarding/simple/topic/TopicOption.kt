/*
 * Defines the fixed set of topics a user can pick during onboarding, each carrying a string
 * resource, light and dark content icons, light and dark notification icons, light and dark fill
 * colors, and a label string. The view model adds or removes entries as the user toggles them,
 * then passes the chosen list on to preferences and the analytics logger.
 */
package `is`.abide.ui.newimpl.onboarding.simple.topic

import androidx.compose.ui.graphics.Color
import `is`.abide.R

/**
 * Every entry passes its values by position, so arguments must follow this exact order of text,
 * two icons, two notification icons, two colors and the label.
 */
enum class TopicOption(
    val text: Int,
    val lightIcon: Int,
    val darkIcon: Int,
    val lightNotificationIcon: Int,
    val darkNotificationIcon: Int,
    val fillColorLight: Color,
    val fillColorDark: Color,
    val brazeValue: String
) {
    /**
     * Colors are ARGB longs with a leading 0xFF alpha, so every fill is fully opaque.
     */
    MEDITATION(
        R.string.topic_meditation,
        R.drawable.ic_meditation_light,
        R.drawable.ic_meditation_dark,
        R.drawable.ic_meditation_notify_light,
        R.drawable.ic_meditation_notify_dark,
        Color(0xFFC7E6E0),
        Color(0xFF055E64),
        "Meditation / Prayer"
    ),
    SLEEP(
        R.string.topic_sleep,
        R.drawable.ic_sleep_content_light,
        R.drawable.ic_sleep_content_dark,
        R.drawable.ic_sleep_notify_light,
        R.drawable.ic_sleep_notify_dark,
        Color(0xFFB6BCF1),
        Color(0xFF292C6A),
        "Sleep Stories"
    ),
    MUSIC(
        R.string.topic_music,
        R.drawable.ic_relaxing_music_light,
        R.drawable.ic_relaxing_music_dark,
        R.drawable.ic_music_notify_light,
        R.drawable.ic_music_notify_dark,
        Color(0xFFD3BDE5),
        Color(0xFF352C41),
        "Relaxing Music"
    ),
    /**
     * This pair uses MEDITATION's dark fill as its light fill, so the two topics look inverted
     * against each other.
     */
    DEVOTIONAL(
        R.string.topic_devotional,
        R.drawable.ic_devotional_light,
        R.drawable.ic_devotional_dark,
        R.drawable.ic_devotional_notify_light,
        R.drawable.ic_devotional_notify_dark,
        Color(0xFF055E64),
        Color(0xFF9BD2C8),
        "Daily Devotions"
    ),
    BIBLE(
        R.string.topic_bible,
        R.drawable.ic_bible_light,
        R.drawable.ic_bible_dark,
        R.drawable.ic_bible_notify_light,
        R.drawable.ic_bible_notify_dark,
        Color(0xFFEDC2AC),
        Color(0xFF663933),
        "Bible"
    ),
    KIDS(
        R.string.topic_kids,
        R.drawable.ic_kids_light,
        R.drawable.ic_kids_dark,
        R.drawable.ic_kids_notify_light,
        R.drawable.ic_kids_notify_dark,
        Color(0xFF8C99F2),
        Color(0xFF4549B2),
        "Kids Stories"
    ),
    /**
     * DRAMA takes MUSIC's two fill colors in swapped slots.
     */
    DRAMA(
        R.string.topic_dramas,
        R.drawable.ic_drama_light,
        R.drawable.ic_drama_dark,
        R.drawable.ic_drama_notify_light,
        R.drawable.ic_drama_notify_dark,
        Color(0xFF352C41),
        Color(0xFFD3BDE5),
        "Dramas"
    ),
}
