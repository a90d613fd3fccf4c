/*
 * Carries a track's two favorite links and lets them pass through a Parcel by writing and reading
 * both strings in a fixed order.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A track's favorite links: addHref marks it as a favorite, removeHref unmarks it (Gson).
 */
data class Favorite(
    @SerializedName("addHref") val addHref: String? = null,
    @SerializedName("removeHref") val removeHref: String? = null,
) : Parcelable {
    /**
     * Writes addHref first and removeHref second, the order in which createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addHref)
        parcel.writeString(removeHref)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Favorite> = object : Parcelable.Creator<Favorite> {
            // Must read in the order writeToParcel wrote, or the two links come back swapped.
            override fun createFromParcel(parcel: Parcel) = Favorite(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Favorite?> = arrayOfNulls(size)
        }
    }
}
