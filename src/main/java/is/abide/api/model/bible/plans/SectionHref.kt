/*
 * Wraps the optional href that TabItem uses to locate its sections.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class SectionHref(
    @SerializedName("href") val href: String? = null,
)
