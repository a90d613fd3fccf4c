/*
 * Gson wrapper whose "books" key holds a list of BibleBook entries.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class BibleBooksResponse(
  @SerializedName("books") val books: List<BibleBook>? = null
)
