/*
 * Gson model of one Bible book, with title the only non-nullable property and the book's chapters
 * nested as a list.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName
import `is`.abide.api.model.bible.chapter.Chapters

data class BibleBook(
  @SerializedName("id") val id: String? = null,
  @SerializedName("title") val title: String,
  @SerializedName("abbr") val abbr: String? = null,
  @SerializedName("testament") val testament: String? = null,
  @SerializedName("chapters") val chapters: List<Chapters>? = null
)
