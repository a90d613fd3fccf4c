/*
 * Pairs a titled section of plan tiles, decoded by Gson, with style and analytics name strings.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class PlanSection(
    @SerializedName("analyticsName") val analyticsName: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("tiles") val tiles: TilesResponse? = null,
    @SerializedName("title") val title: String? = null,
)
