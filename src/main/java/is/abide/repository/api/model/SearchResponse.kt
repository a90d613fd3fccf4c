/*
 * Gson target for a search reply: a nullable list of Prayer items plus a nullable Next value, each
 * filled from its matching JSON key.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName
import `is`.abide.api.model.Prayer

data class SearchResponse(
    @SerializedName("next")
    val next: Next?,

    @SerializedName("items")
    val items: List<Prayer>?
)
