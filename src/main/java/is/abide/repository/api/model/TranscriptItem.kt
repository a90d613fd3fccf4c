package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of a track's transcript: prefix is the verse number shown before the text, if any.
 */
data class TranscriptItem(
    @Expose
    @SerializedName("prefix")
    val prefix: String? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranscriptItem> {
        override fun createFromParcel(parcel: Parcel) = TranscriptItem(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<TranscriptItem?>(size)
    }
}
