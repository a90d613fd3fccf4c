/*
 * Holds PlanItem tiles with their size and an optional NextResponse, all nullable.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class TilesResponse(
    @SerializedName("size") val size: Int? = null,
    @SerializedName("items") val items: List<PlanItem>? = null,
    @SerializedName("next") val next: NextResponse? = null,
)
