package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName

/** The tiles of a Bible section. */
data class Tiles(
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("items")
    var items: List<BibleTile> = emptyList()
)
