/*
 * Holds listening-streak statistics that Gson maps from JSON and that can be stored through Java
 * serialization.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson then keeps
 * these defaults for any keys missing from the JSON, including the empty dates list.
 */
data class Streaks(
    @SerializedName("kind")
    var kind: String? = null,

    @SerializedName("currentStreak")
    var currentStreak: Int? = null,

    @SerializedName("isCurrentStreakLongest")
    var isCurrentStreakLongest: Boolean? = null,

    @SerializedName("longestStreak")
    var longestStreak: Int? = null,

    @SerializedName("daysListenedThisYear")
    var daysListenedThisYear: Int? = null,

    @SerializedName("dates")
    var dates: List<String>? = listOf(),

    @SerializedName("accountCreationYear")
    val accountCreationYear: String? = null
) : Serializable
