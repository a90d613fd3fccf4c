package `is`.abide.api.model

import org.json.JSONObject

/**
 * A topic as the Volley API reads it, from the same JSON as the Retrofit topic: its name and texts,
 * and the links to its meditations, its stories and the prayer its stream plays.
 */
class Topic {
    var name: String = ""
    var title: String = ""
    var description: String = ""
    var autoplayPrayerUrl: String = ""
    var prayersByTopicUrl: String = ""
    var storiesByTopicUrl: String = ""

    private class TopicBuilder : AbstractBuilder<Topic>() {
        override fun createArray(arraySize: Int): Array<Topic?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): Topic {
            val topic = Topic()
            topic.name = json.optString("name")
            topic.title = json.optString("title")
            topic.description = json.optString("description")
            topic.autoplayPrayerUrl = json.optJSONObject("autoplay")?.optString("href") ?: ""
            topic.prayersByTopicUrl = json.optJSONObject("meditations")?.optString("href") ?: ""
            topic.storiesByTopicUrl = json.optJSONObject("stories")?.optString("href") ?: ""
            return topic
        }
    }

    companion object {
        private val BUILDER = TopicBuilder()

        @JvmStatic
        fun getBuilder(): Builder<Topic> = BUILDER
    }
}
