package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The favorite link of a track: addHref is where the player posts to favorite it.
 */
data class Favorite(
    @Expose
    @SerializedName("addHref")
    val addHref: String? = null
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addHref)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Favorite> {
        override fun createFromParcel(parcel: Parcel) = Favorite(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Favorite?>(size)
    }
}
