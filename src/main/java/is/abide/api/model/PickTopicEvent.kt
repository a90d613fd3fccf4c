/*
 * Holds picked values with fixed platform, action and kind defaults, plus nullable ids.
 */
package `is`.abide.api.model

data class PickTopicEvent(
    val platform: String = "android",
    val action: String = "pick-goals",
    val kind: String = "pref",
    val values: List<String>,
    val accountId: String?,
    val deviceId: String?
)
