/*
 * Holds one recent guide entry, shaped like Guide but with no items list, and nests a
 * GuideCurrent.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only new is renamed here, since premium and finished keep their JSON key names as property
 * names.
 */
data class GuideRecent(
    val href: String? = null,
    val imageUrl: String? = null,
    val premium: Boolean? = null,
    val scripture: String? = null,
    val tags: List<String?>? = null,
    val title: String? = null,
    @SerializedName("new") val isNew: Boolean? = null,
    val finished: Boolean? = null,
    val current: GuideCurrent? = null,
    val size: Int? = null
)
