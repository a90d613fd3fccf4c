package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

/** Reference to a content resource. */
data class Content(
  @SerializedName("href") val href: String? = null,
  @SerializedName("resourceType") val resourceType: String? = null
)
