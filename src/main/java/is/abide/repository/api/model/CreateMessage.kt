/*
 * Gson request body whose kind defaults to "testimonial" when omitted.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class CreateMessage(
    @SerializedName("message")
    val message: String?,
    @SerializedName("kind")
    val kind: String = "testimonial"
)
