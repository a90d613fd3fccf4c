/*
 * Carries a nullable list of PlanSection items with its size and filter string, all nullable.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class SectionsResponse(
    @SerializedName("size") val size: Int? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("items") val items: List<PlanSection>? = null,
)
