/*
 * Describes one tab: title and name default to empty, its SectionHref is optional.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class TabItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("sections") val sections: SectionHref? = null,
)
