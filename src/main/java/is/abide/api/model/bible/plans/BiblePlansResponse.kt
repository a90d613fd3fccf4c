/*
 * Gson model of a Bible plans listing; every field is optional, and createdAt stays a raw string
 * rather than a parsed time.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/**
 * Tabs and sections are nested response models of their own.
 */
data class BiblePlansResponse(
  @SerializedName("createdAt") val createdAt: String? = null,
  @SerializedName("filter") val filter: String? = null,
  @SerializedName("kind") val kind: String? = null,
  @SerializedName("numTiles") val numTiles: Int? = null,
  @SerializedName("tabs") val tabs: TabsResponse? = null,
  @SerializedName("sections") val sections: SectionsResponse? = null
)
