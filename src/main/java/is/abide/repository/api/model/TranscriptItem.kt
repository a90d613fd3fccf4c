/*
 * Lets a transcript line travel inside a Bundle or Intent; writeToParcel and CREATOR must handle
 * the two fields in the same order.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One line of a transcript; prefix is the verse number shown before the text (Gson).
 */
data class TranscriptItem(
    @SerializedName("prefix") val prefix: String? = null,
    @SerializedName("text") val text: String? = null,
) : Parcelable {
    /**
     * Writes prefix, then text. createFromParcel reads them back in that order, so reordering only
     * one side would swap the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(text)
    }

    /**
     * Holds only strings and no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranscriptItem> = object : Parcelable.Creator<TranscriptItem> {
            override fun createFromParcel(parcel: Parcel) = TranscriptItem(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TranscriptItem?> = arrayOfNulls(size)
        }
    }
}
