/*
 * Groups a purchase's advertising id, package name, token and product id. Each Gson key matches
 * its property name, and each value defaults to null.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class Purchase (
    @SerializedName("advertisingId")
    val advertisingId: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("purchaseToken") val purchaseToken: String? = null,
    @SerializedName("productId") val productId: String? = null
        )
