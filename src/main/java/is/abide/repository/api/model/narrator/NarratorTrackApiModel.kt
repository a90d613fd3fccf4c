/*
 * Holds one narrator track as Gson parses it; isPremium is read from the JSON key "premium", so
 * renaming the Kotlin property leaves parsing unchanged.
 */
package `is`.abide.repository.api.model.narrator

import com.google.gson.annotations.SerializedName

data class NarratorTrackApiModel(
    val id: String,
    val href: String,
    val title: String,
    val scripture: String,
    val coverImageUrl: String,
    @SerializedName("premium")
    val isPremium: Boolean,
    val kind: String,
    @SerializedName("isNew")
    val isNew : Boolean,
    val tags : List<String> = emptyList(),
    val progress : Long? = 0L
)
