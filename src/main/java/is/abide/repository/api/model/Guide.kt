/*
 * Holds one guide as Gson parses it from JSON, with every field nullable and null by default.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys premium, new and finished map to the is-prefixed properties, and items may contain
 * null tracks.
 */
data class Guide(
    val href: String? = null,
    val imageUrl: String? = null,
    @SerializedName("premium") val isPremium: Boolean? = null,
    val scripture: String? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    @SerializedName("new") val isNew: Boolean? = null,
    @SerializedName("finished") val isFinished: Boolean? = null,
    val size: Int? = null,
    val description: String? = null,
    val current: GuideCurrent? = null,
    val items: List<Track?>? = null
)
