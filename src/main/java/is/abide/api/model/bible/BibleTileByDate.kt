/*
 * Gson maps a tile from a date-based listing into read-only fields, each non-null, with integer
 * progress and position.
 */
package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson allocates this class without running its constructor; a key
 * missing from the JSON leaves its field null or zero despite the declared type.
 */
data class BibleTileByDate (
    @SerializedName("id")
    val id: String,

    @SerializedName("href")
    val href: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("tags")
    val tags: List<String>,

    @SerializedName("hasAlternates")
    val hasAlternates: Boolean,

    @SerializedName("scripture")
    val scripture: String,

    @SerializedName("coverImageUrl")
    val coverImageUrl: String,

    @SerializedName("progress")
    val progress: Int,

    @SerializedName("position")
    val position: Int,

    @SerializedName("premium")
    val premium: Boolean,

    @SerializedName("kind")
    val kind: String,

    @SerializedName("new")
    val new: Boolean,

    @SerializedName("featuredAt")
    val featuredAt: String
)
