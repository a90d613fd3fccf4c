/*
 * Describes one ebook that Gson decodes from the annotated JSON keys, and carries it across
 * Android components as a Parcel. A parcel holds values only by position, so writeToParcel and
 * createFromParcel must agree field by field. Nullable values are preceded by an int flag so that
 * a null survives the round trip. The mutable bookmarks list has no explicit JSON key, and each
 * bookmark goes through Bookmark's own writer and CREATOR.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `is`.abide.api.model.Bookmark
import kotlinx.parcelize.parcelableCreator

data class EbookResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("coverImageUrl") val coverImageUrl: String?,
    @SerializedName("documentUrl") val documentUrl: String?,
    @SerializedName("href") val href: String?,
    @SerializedName("keywords") val keywords: List<String>?,
    @SerializedName("paywallIdentifier") val paywallIdentifier: String?,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("productSkus") val productSkus: List<String>?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("purchasable") val purchasable: Boolean = false,
    @SerializedName("sampleDocumentUrl") val sampleDocumentUrl: String?,
    @SerializedName("progress") val progress: Int?,
    var bookmarks: List<Bookmark>? = null
) : Parcelable {

    /**
     * This write order is the read order in createFromParcel. Adding or reordering a write without
     * the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(description)
        parcel.writeString(coverImageUrl)
        parcel.writeString(documentUrl)
        parcel.writeString(href)
        parcel.writeStringList(keywords)
        parcel.writeString(paywallIdentifier)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt((if (premium) 1 else 0))
        parcel.writeDouble(price)
        parcel.writeStringList(productSkus)
        parcel.writeString(publishedAt)
        parcel.writeInt((if (purchasable) 1 else 0))
        parcel.writeString(sampleDocumentUrl)
        // progress needs a presence flag. A null writes just 0, while 42 writes 1 and then 42, so
        // the reader knows whether a second int follows.
        if (progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        // Bookmarks are written as a flag, then a count, then each bookmark in turn. An empty list
        // writes 1 then 0, so it stays distinct from null.
        if (bookmarks == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bookmarks!!.size)
            bookmarks!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EbookResponse> =
            object : Parcelable.Creator<EbookResponse> {
                override fun createFromParcel(parcel: Parcel): EbookResponse {
                    return EbookResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            // List(n) calls the bookmark CREATOR n times in order, and each call
                            // reads the next bookmark's data from the same parcel.
                            List(parcel.readInt()) { parcelableCreator<Bookmark>().createFromParcel(parcel) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<EbookResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
