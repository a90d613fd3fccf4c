/*
 * Holds one plan day decoded from JSON by Gson under the annotated key names.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null.
 */
data class ExtendedPlanDay(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("finished") val finished: Boolean? = null,
    @SerializedName("tracks") val tracks: List<PlanTrack>? = null,
    @SerializedName("suggestedTracks") val suggestedTracks: List<PlanTrack>? = null,
)
