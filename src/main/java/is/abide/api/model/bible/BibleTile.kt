/*
 * Gson maps one tile into mutable, nullable fields: text such as title, scripture and description,
 * a cover image URL, a lock flag, a float progress and a featuredAt string.
 */
package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName
import `is`.abide.api.model.bible.plans.Content

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson starts from
 * content = Content() and only overwrites keys present in the JSON.
 */
data class BibleTile(
    @SerializedName("content")
    var content: Content? = Content(),
    @SerializedName("coverImageUrl")
    var coverImageUrl: String? = null,
    @SerializedName("kind")
    var kind: String? = null,
    @SerializedName("locked")
    var locked: Boolean? = null,
    @SerializedName("scripture")
    var scripture: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("progress")
    var progress: Float? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("clickText")
    var clickText: String? = null,
    @SerializedName("featuredAt")
    var featuredAt: String? = null
)
