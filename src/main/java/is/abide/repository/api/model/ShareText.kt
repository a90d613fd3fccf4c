/*
 * Carries one share string per channel, read from JSON, and lets Android pass it through parcels.
 * writeToParcel writes the four strings in declaration order, and Creator reads them back by
 * position in that same order.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareText(
    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("facebook")
    val facebook: String? = null,

    @Expose
    @SerializedName("imessage")
    val imessage: String? = null,

    @Expose
    @SerializedName("twitter")
    val twitter: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.email)
        out.writeString(this.facebook)
        out.writeString(this.imessage)
        out.writeString(this.twitter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareText> = Creator()
    }

    class Creator : Parcelable.Creator<ShareText> {
        override fun createFromParcel(parcel: Parcel): ShareText {
            // Reading is positional, so swapping any two reads would move text onto the wrong
            // channel.
            return ShareText(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareText?> {
            return arrayOfNulls(size)
        }

    }

}
