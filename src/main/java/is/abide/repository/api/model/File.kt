package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One file of a track's resource, by its URL.
 */
data class File(
    @Expose
    @SerializedName("contentUrl")
    val contentUrl: String? = null
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel) = File(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<File?>(size)
    }
}
