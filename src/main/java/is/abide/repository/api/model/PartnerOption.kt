/*
 * Wraps one optional nested partner setting object that Gson parses.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class PartnerOption(
    @SerializedName("beliefNet")
    val beliefnet: PartnetBeliefnet? = null
)
