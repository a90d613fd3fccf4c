/*
 * Models one plan track read from JSON through Gson, with every field optional except finished.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and an absent finished stays
 * false.
 */
data class PlanTrack(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("scripture") val scripture: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null,

    @SerializedName("kind") val kind: String? = null,
    @SerializedName("progress") val progress: Float? = null,
    @SerializedName("finished") val finished: Boolean = false
)
