/*
 * Lists the seven interests that have a social proof page. Each entry pairs string resources for
 * title, count, description, quote and author with a background image, a white icon and the
 * TopicOption it stands for. The fragment picks an entry by matching its interest against the
 * user's first saved interest, searching in declaration order. A TopicOption listed twice would
 * therefore always resolve to the earlier entry.
 */
package `is`.abide.ui.newimpl.onboarding.interest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `is`.abide.R
import `is`.abide.ui.newimpl.onboarding.simple.topic.TopicOption

/**
 * Every entry passes its values by position, so the resources must follow this order. Swapping two
 * Int resources still compiles but shows the wrong text or image.
 */
enum class InterestSocialProofOption(
    @StringRes val titleRes: Int,
    @StringRes val countRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val quoteRes: Int,
    @StringRes val authorRes: Int,
    @DrawableRes val bgRes: Int,
    val interest: TopicOption,
    @DrawableRes val icon: Int,
) {
    /**
     * MEDITATION is also the fallback when no entry matches, so its resources appear for any
     * interest not listed here.
     */
    MEDITATION(
        R.string.interest_social_proof_title_1,
        R.string.interest_social_proof_count_1,
        R.string.interest_social_proof_description_1,
        R.string.interest_social_proof_quote_1,
        R.string.interest_social_proof_author_1,
        R.drawable.img_meditation_topic,
        TopicOption.MEDITATION,
        R.drawable.ic_meditation_white,
    ),
    SLEEP(
        R.string.interest_social_proof_title_2,
        R.string.interest_social_proof_count_2,
        R.string.interest_social_proof_description_2,
        R.string.interest_social_proof_quote_2,
        R.string.interest_social_proof_author_2,
        R.drawable.img_sleepbetter_topic,
        TopicOption.SLEEP,
        R.drawable.ic_sleep_white,
    ),
    /**
     * The entry name differs from its topic: RELAXING maps to TopicOption.MUSIC, so a user who
     * chose music sees this page with the music icon.
     */
    RELAXING(
        R.string.interest_social_proof_title_3,
        R.string.interest_social_proof_count_3,
        R.string.interest_social_proof_description_3,
        R.string.interest_social_proof_quote_3,
        R.string.interest_social_proof_author_3,
        R.drawable.img_relaxing_topic,
        TopicOption.MUSIC,
        R.drawable.ic_music_white,
    ),
    /**
     * DEVOTIONS maps to TopicOption.DEVOTIONAL; the match uses the interest field, not the entry
     * name.
     */
    DEVOTIONS(
        R.string.interest_social_proof_title_4,
        R.string.interest_social_proof_count_4,
        R.string.interest_social_proof_description_4,
        R.string.interest_social_proof_quote_4,
        R.string.interest_social_proof_author_4,
        R.drawable.img_devotional_topic,
        TopicOption.DEVOTIONAL,
        R.drawable.ic_devotional_white,
    ),
    BIBLE(
        R.string.interest_social_proof_title_5,
        R.string.interest_social_proof_count_5,
        R.string.interest_social_proof_description_5,
        R.string.interest_social_proof_quote_5,
        R.string.interest_social_proof_author_5,
        R.drawable.img_bible_topic,
        TopicOption.BIBLE,
        R.drawable.ic_bible_white,
    ),
    KIDS(
        R.string.interest_social_proof_title_6,
        R.string.interest_social_proof_count_6,
        R.string.interest_social_proof_description_6,
        R.string.interest_social_proof_quote_6,
        R.string.interest_social_proof_author_6,
        R.drawable.img_kid_topic,
        TopicOption.KIDS,
        R.drawable.ic_kids_white,
    ),
    /**
     * Each entry's resource suffix matches its place in this list, from _1 for MEDITATION through
     * _7 here.
     */
    DRAMA(
        R.string.interest_social_proof_title_7,
        R.string.interest_social_proof_count_7,
        R.string.interest_social_proof_description_7,
        R.string.interest_social_proof_quote_7,
        R.string.interest_social_proof_author_7,
        R.drawable.img_drama_topic,
        TopicOption.DRAMA,
        R.drawable.ic_drama_white,
    ),
}
