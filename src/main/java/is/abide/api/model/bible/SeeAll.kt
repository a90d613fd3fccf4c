package `is`.abide.api.model.bible

import com.google.gson.annotations.SerializedName

/**
 * The "see all" link of a Bible section; prayer sections carry the resource type
 * "application/gp.prayers".
 */
data class SeeAll(
    @SerializedName("href")
    var href: String? = null,
    @SerializedName("resourceType")
    var resourceType: String? = null
)
