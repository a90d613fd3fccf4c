/*
 * Gson target for a list response: the size count and the ebook items.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class EbooksWrapper(
    @SerializedName("size") val size: Int,
    @SerializedName("items") val items: List<EbookResponse>
)
