/*
 * Describes one topic tile as Gson-mapped API data: the JSON keys locked and new fill isLocked and
 * isNew, and the other fields use their own names.
 */
package `is`.abide.repository.api.model.topics

import com.google.gson.annotations.SerializedName
import `is`.abide.repository.api.model.Href

/**
 * isFollowing and followingHref are the only parameters with defaults, both null; title, name,
 * scripture, index, size and finished are also nullable.
 */
data class TopicTileItemApiModel(
    val content: Href,
    val href: String,
    val kind: String,
    @SerializedName("locked")
    val isLocked: Boolean,
    val title: String?,
    val coverImageUrl: String?,
    val name: String?,
    val scripture: String?,
    @SerializedName("new")
    val isNew: Boolean,
    val index: Int?,
    val size: Int?,
    val finished: Boolean?,
    val tags: List<String>,
    val style: String,
    val progress: Float,
    @SerializedName("isFollowing")
    val isFollowing: Boolean? = null,
    @SerializedName("followingHref")
    val followingHref: String? = null,
)
