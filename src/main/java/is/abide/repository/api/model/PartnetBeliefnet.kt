/*
 * Holds a nullable opt-in flag, which Gson reads from the JSON key optedIn.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class PartnetBeliefnet (
    @SerializedName("optedIn")
    val optedIn: Boolean? = null
)
