package `is`.abide.repository

import androidx.annotation.DrawableRes
import `is`.abide.R

/** The interests a user can pick in onboarding, each with its name and picture. */
enum class TopicsCataloge(val topicName: String, @DrawableRes val imageRes: Int) {
    ReduceAnxiety("Reduce anxiety", R.drawable.img_topic_reduce_anxiety),
    GrowSpiritually("Grow spiritually", R.drawable.img_topic_grow_spiritually),
    FeelPeace("Feel peace", R.drawable.img_topic_feel_peace),
    SleepBetter("Sleep better", R.drawable.img_topic_sleep_better),
    StrengthenRelationships("Strengthen relationships", R.drawable.img_topic_strengthen_relationships),
    ConnectWithGod("Connect with God", R.drawable.img_topic_connect_with_god),
    TrustGod("Trust God", R.drawable.img_topic_trust_god),
    ExperienceFreedom("Experience freedom", R.drawable.img_topic_experience_freedom),
    IncreaseHope("Increase hope", R.drawable.img_topic_increase_hope),
    ImproveCharacter("Improve character", R.drawable.img_topic_improve_character),
    LoveWell("Love well", R.drawable.img_topic_love_well),
    ReceiveHealing("Receive healing", R.drawable.img_topic_receive_healing),
}
