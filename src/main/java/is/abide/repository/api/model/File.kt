/*
 * Carries a downloadable file's URL and content type, passed through a Parcel as two strings.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One downloadable file of a resource (Gson).
 */
data class File(
    @SerializedName("url") val url: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
) : Parcelable {
    /**
     * Writes the URL first and the content type second, matching the order of reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(contentType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
            // Reads the two strings back in their written order.
            override fun createFromParcel(parcel: Parcel) = File(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
        }
    }
}
