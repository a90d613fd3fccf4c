package `is`.abide.repository.api.model.topics

/**
 * Body for creating a device or an anonymous session.
 */
data class AccountlessPayLoad(
    val topics: List<String>? = null,
    val analyticsLibVersion: String? = null,
    val firebaseInstanceId: String? = null,
)
