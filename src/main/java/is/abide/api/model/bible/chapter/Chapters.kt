package `is`.abide.api.model.bible.chapter

import com.google.gson.annotations.SerializedName

/**
 * One chapter of a Bible book and the track that reads it (Gson); with every field defaulted,
 * a chapter with no track keeps an empty trackHref.
 */
data class Chapters(
    @SerializedName("number") val number: String = "",
    @SerializedName("trackHref") val trackHref: String = "",
)
