/*
 * A fixed list of onboarding goals, each with the id sent to the server, the pill label, a
 * drawable and an analytics value; TopicRepository.topicsFlow emits all of them in declaration
 * order.
 */
package `is`.abide.repository

import androidx.annotation.DrawableRes
import `is`.abide.R

/**
 * The onboarding topics a user can pick: id sent to the backend, name shown on the pill, its
 * picture and the value sent to Braze.
 */
enum class TopicsCataloge(
    val id: String,
    val topicName: String,
    @DrawableRes val imageRes: Int,
    val brazeEvent: String
) {
    /**
     * In every entry the id and brazeEvent strings are identical; moving an entry changes where it
     * appears in the onboarding list.
     */
    ReduceAnxiety("reduce_anxiety", "Reduce anxiety", R.drawable.img_topic_reduce_anxiety, "reduce_anxiety"),
    GrowSpiritually("grow_spiritually", "Grow spiritually", R.drawable.img_topic_grow_spiritually, "grow_spiritually"),
    FeelPeace("feel_peace", "Feel peace", R.drawable.img_topic_feel_peace, "feel_peace"),
    SleepBetter("sleep_better", "Sleep better", R.drawable.img_topic_sleep_better, "sleep_better"),
    StrengthenRelationships("strengthen_relationships", "Strengthen relationships", R.drawable.img_topic_strengthen_relationships, "strengthen_relationships"),
    ConnectWithGod("connect_with_god", "Connect with God", R.drawable.img_topic_connect_with_god, "connect_with_god"),
    TrustGod("trust_god", "Trust God", R.drawable.img_topic_trust_god, "trust_god"),
    ExperienceFreedom("experience_freedom", "Experience freedom", R.drawable.img_topic_experience_freedom, "experience_freedom"),
    IncreaseHope("increase_hope", "Increase hope", R.drawable.img_topic_increase_hope, "increase_hope"),
    ReceiveHealing("receive_healing", "Receive healing", R.drawable.img_topic_receive_healing, "receive_healing"),
    ImproveCharacter("improve_character", "Improve character", R.drawable.img_topic_improve_character, "improve_character"),
    LoveWell("love_well", "Love well", R.drawable.img_topic_love_well, "love_well")
}
