package `is`.abide.repository.api.model

/**
 * A testimonial shared by the community (Gson).
 */
data class Testimonial(
    val authorName: String = "",
    val message: String? = null,
    var createdAt: String? = null,
)
