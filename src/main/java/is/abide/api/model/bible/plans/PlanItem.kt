/*
 * Describes one plan tile as decoded by Gson: display text, cover image, link, state flags and
 * styling, each read from its annotated JSON key.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so each caller must handle absent keys; the
 * flags locked, new, premium and finished are Boolean? rather than false.
 */
data class PlanItem(
    @SerializedName("clickText") val clickText: String? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("new") val new: Boolean? = null,
    @SerializedName("premium") val premium: Boolean? = null,
    @SerializedName("progress") val progress: Float? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("subheader") val subheader: String? = null,
    @SerializedName("finished") val finished: Boolean? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("overlayStyle") val overlayStyle: String? = null,
    @SerializedName("overlayColor") val overlayColor: String? = null,
)
