/*
 * Holds a nullable list of TabItem entries, each describing one tab.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class TabsResponse(
    @SerializedName("items") val items: List<TabItem>? = null,
)
