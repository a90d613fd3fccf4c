/*
 * Gson model of a detailed Bible plan, carrying its metadata, progress counts, a locked flag and a
 * nested list of per-day pages.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys absent from the JSON stay null.
 */
data class ExtendedPlan(
  @SerializedName("id") val id: String? = null,
  @SerializedName("title") val title: String? = null,
  @SerializedName("description") val description: String? = null,
  @SerializedName("acknowledgement") val acknowledgement: String? = null,
  @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
  @SerializedName("state") val state: String? = null,
  @SerializedName("totalPages") val totalPages: Int? = null,
  @SerializedName("completedPages") val completedPages: Int? = null,
  @SerializedName("days") val days: Int? = null,
  @SerializedName("locked") val locked: Boolean? = null,
  @SerializedName("vanityUrl") val vanityUrl: String? = null,
  @SerializedName("pages") val pages: List<ExtendedPlanDay>? = null
)
