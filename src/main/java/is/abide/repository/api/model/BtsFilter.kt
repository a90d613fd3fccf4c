/*
 * Name and title pair, mapped by Gson from JSON keys "name" and "title".
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class BtsFilter(@SerializedName("name") val name: String,
                     @SerializedName("title") val title: String)
