/*
 * Maps fixed topic names to plan and track list ID pairs, and falls back to the daily pair for any
 * other name or null.
 */
package `is`.abide.repository.api.model

class TopicPlanInfo {

    /**
     * Lookups are exact and case-sensitive against these lowercase keys.
     */
    private val topicMap: Map<String, PlanInfo> = linkedMapOf(
        "anxiety" to PlanInfo("57f5722b8b43366cc108cdc5", "5c0c55407eaeb53b35cd3c47"),
        "daily" to PlanInfo("573ddf418b43362d478805c8", "5dbcfe69aec46d37c7cf39d6"),
        "sleep" to PlanInfo("569f513053c54b16ee4cba01", "5c0bb45af4ec00c289acfa15"),
        "healing" to PlanInfo("55d7b005421aa922e9000001", "5d94f6a53ecec7444e625d2f"),
        "purpose" to PlanInfo("57964db78b43361e54a4d94f", "5ca42856decaa2b3759de610"),
        "blessing" to PlanInfo("58123eba8b43363f899433f1", "5d4c9c69a3278d1803bd5f98")
    )

    fun getTopicPlan(topicName: String?): PlanInfo? {
        // A null, unknown or differently cased name such as "Sleep" misses and gets the daily
        // pair, so the result is never null here.
        return topicMap[topicName] ?: topicMap["daily"]
    }
}
