/*
 * Gson fills the nullable GuideTrack list from the "items" key.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class PreviousMeditations(
    @SerializedName("items")
    val items: List<GuideTrack>?
)
