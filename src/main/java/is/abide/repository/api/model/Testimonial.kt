package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * A member's testimonial as the community page lists it (Gson); the server names its author by
 * first name, as it does a scholarship's.
 */
data class Testimonial(
    val id: String? = null,
    @SerializedName("authorFirstName")
    val authorName: String = "",
    val message: String? = null,
    var createdAt: String? = null,
)
