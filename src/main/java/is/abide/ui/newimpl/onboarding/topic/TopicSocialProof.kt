/*
 * Maps each of twelve onboarding topics to the title, count, description, quote and author strings
 * and the background drawable of its social proof page, plus its catalogue item. Every entry has a
 * distinct catalogItem, so each catalogue topic listed here maps to exactly one page. Resource
 * suffixes follow declaration order: the entry at ordinal k uses the suffix k + 1 resources.
 */
package `is`.abide.ui.newimpl.onboarding.topic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `is`.abide.R
import `is`.abide.repository.TopicsCataloge

enum class TopicSocialProof(
    @StringRes val titleRes: Int,
    @StringRes val countRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val quoteRes: Int,
    @StringRes val authorRes: Int,
    @DrawableRes val bgRes: Int,
    val catalogItem: TopicsCataloge,
) {
    /**
     * First entry, at ordinal 0, so it uses the suffix 1 strings; the same numbering continues
     * through every later entry.
     */
    ANXIETY(
        R.string.social_proof_title_1,
        R.string.social_proof_count_1,
        R.string.social_proof_description_1,
        R.string.social_proof_quote_1,
        R.string.social_proof_author_1,
        R.drawable.img_topic_reduce_anxiety,
        TopicsCataloge.ReduceAnxiety
    ),
    GROW_SPIRITUAL(
        R.string.social_proof_title_2,
        R.string.social_proof_count_2,
        R.string.social_proof_description_2,
        R.string.social_proof_quote_2,
        R.string.social_proof_author_2,
        R.drawable.img_topic_grow_spiritually,
        TopicsCataloge.GrowSpiritually
    ),
    FEEL_PEACE(
        R.string.social_proof_title_3,
        R.string.social_proof_count_3,
        R.string.social_proof_description_3,
        R.string.social_proof_quote_3,
        R.string.social_proof_author_3,
        R.drawable.img_topic_feel_peace,
        TopicsCataloge.FeelPeace
    ),
    SLEEP_BETTER(
        R.string.social_proof_title_4,
        R.string.social_proof_count_4,
        R.string.social_proof_description_4,
        R.string.social_proof_quote_4,
        R.string.social_proof_author_4,
        R.drawable.img_topic_sleep_better,
        TopicsCataloge.SleepBetter
    ),
    STRENGTHEN_RELATIONSHIPS(
        R.string.social_proof_title_5,
        R.string.social_proof_count_5,
        R.string.social_proof_description_5,
        R.string.social_proof_quote_5,
        R.string.social_proof_author_5,
        R.drawable.img_topic_strengthen_relationships,
        TopicsCataloge.StrengthenRelationships
    ),
    CONNECT_WITH_GOD(
        R.string.social_proof_title_6,
        R.string.social_proof_count_6,
        R.string.social_proof_description_6,
        R.string.social_proof_quote_6,
        R.string.social_proof_author_6,
        R.drawable.img_topic_connect_with_god,
        TopicsCataloge.ConnectWithGod
    ),
    /**
     * Lookups by catalogItem reach this entry through TopicsCataloge.TrustGod, while references by
     * name must use THRUST_GOD as written.
     */
    THRUST_GOD(
        R.string.social_proof_title_7,
        R.string.social_proof_count_7,
        R.string.social_proof_description_7,
        R.string.social_proof_quote_7,
        R.string.social_proof_author_7,
        R.drawable.img_topic_trust_god,
        TopicsCataloge.TrustGod
    ),
    EXPERIENCE_FREEDOM(
        R.string.social_proof_title_8,
        R.string.social_proof_count_8,
        R.string.social_proof_description_8,
        R.string.social_proof_quote_8,
        R.string.social_proof_author_8,
        R.drawable.img_topic_experience_freedom,
        TopicsCataloge.ExperienceFreedom
    ),
    INCREASE_HOPE(
        R.string.social_proof_title_9,
        R.string.social_proof_count_9,
        R.string.social_proof_description_9,
        R.string.social_proof_quote_9,
        R.string.social_proof_author_9,
        R.drawable.img_topic_increase_hope,
        TopicsCataloge.IncreaseHope
    ),
    /**
     * At ordinal 9 this entry uses the suffix 10 resources, which shows the ordinal plus one rule
     * past single digits.
     */
    RECEIVE_HEALING(
        R.string.social_proof_title_10,
        R.string.social_proof_count_10,
        R.string.social_proof_description_10,
        R.string.social_proof_quote_10,
        R.string.social_proof_author_10,
        R.drawable.img_topic_receive_healing,
        TopicsCataloge.ReceiveHealing
    ),
    IMPROVE_CHARACTER(
        R.string.social_proof_title_11,
        R.string.social_proof_count_11,
        R.string.social_proof_description_11,
        R.string.social_proof_quote_11,
        R.string.social_proof_author_11,
        R.drawable.img_topic_improve_character,
        TopicsCataloge.ImproveCharacter
    ),
    /**
     * As the last declared entry, LOVE_WELL comes last in entries order, and its ordinal, 11,
     * gives the highest suffix, 12.
     */
    LOVE_WELL(
        R.string.social_proof_title_12,
        R.string.social_proof_count_12,
        R.string.social_proof_description_12,
        R.string.social_proof_quote_12,
        R.string.social_proof_author_12,
        R.drawable.img_topic_love_well,
        TopicsCataloge.LoveWell
    )
}
