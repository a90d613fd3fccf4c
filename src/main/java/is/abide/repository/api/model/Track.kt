/*
 * A plain Gson model for one audio track, with no parsing logic of its own.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys new, premium and finished onto isNew, isPremium and isFinished; every
 * other property uses its own name, and a missing key stays null.
 */
data class Track(
        val id: String? = null,
        val audioUrl: String? = null,
        val duration: Int? = null,
        val index: Int? = null,
        @SerializedName("new")
        val isNew: Boolean? = null,
        @SerializedName("premium")
        val isPremium: Boolean? = null,
        val scripture: String? = null,
        val title: String? = null,
        @SerializedName("finished")
        val isFinished: Boolean? = null,
        val position: Double? = null,
        val href: String? = null,
        val coverImageUrl: String? = null,
        val isPlayed: Boolean? = null
)
