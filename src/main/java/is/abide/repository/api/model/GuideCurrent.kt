/*
 * Holds the entry that a guide or recent guide nests as current, with every field nullable and
 * null by default.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys new, premium and finished fill the is-prefixed properties, and position is
 * fractional, unlike the Int duration.
 */
data class GuideCurrent(
    val audioUrl: String? = null,
    val duration: Int? = null,
    val href: String? = null,
    val id: String? = null,
    val index: Int? = null,
    @SerializedName("new") val isNew: Boolean? = null,
    @SerializedName("premium") val isPremium: Boolean? = null,
    val scripture: String? = null,
    val title: String? = null,
    @SerializedName("finished") val isFinished: Boolean? = null,
    val position: Double? = null
)
