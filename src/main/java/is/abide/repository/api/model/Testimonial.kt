package `is`.abide.repository.api.model

/**
 * A member's testimonial as the community page lists it.
 */
data class Testimonial(
    val id: String? = null,
    val authorName: String = "",
    val createdAt: String? = null,
    val message: String? = null,
)
