package `is`.abide.repository.api.model

/**
 * A member's testimonial as the community page lists it (Gson).
 */
data class Testimonial(
    val id: String? = null,
    val authorName: String = "",
    val message: String? = null,
    var createdAt: String? = null,
)
