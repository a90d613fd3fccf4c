/*
 * Gson maps one screen section: its title, analytics name, style and size, plus the seeAll and
 * tiles objects, which start as default instances rather than null.
 */
package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName

data class BibleSection(
    @SerializedName("seeAll")
    var seeAll: SeeAll? = SeeAll(),
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("analyticsName")
    var analyticsName: String? = null,
    @SerializedName("style")
    var style: String? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("tiles")
    var tiles: Tiles? = Tiles()
)
