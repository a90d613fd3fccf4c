/*
 * Gson maps the screen JSON into a size and a list of sections.
 */
package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName

data class BibleScreenResponse(
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("items")
    var items: List<BibleSection> = emptyList()
)
