/*
 * Gson-mapped sponsorship record with the sponsor's message, first name and email, a shareEmail
 * flag and a purchaseToken, all nullable.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class Sponsorship(
    @SerializedName("message")
    val message: String?,

    @SerializedName("shareEmail")
    val shareEmail: Boolean?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("purchaseToken")
    val purchaseToken: String?
)
