/*
 * Holds one optional link, which Gson reads from the JSON key href, and moves it through a Parcel
 * via CREATOR.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Next (

    @Expose
    @SerializedName("href")
    val href: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Next> {
        /**
         * Rebuilds the object from the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) =
            Next(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Next?>(size)
    }
}
