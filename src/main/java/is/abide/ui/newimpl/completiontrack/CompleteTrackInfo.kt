/*
 * Carries nine nullable strings describing a completed track (links, title, image, message and
 * share data) and moves them through Android Parcels. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order.
 */
package `is`.abide.ui.newimpl.completiontrack

import android.os.Parcel
import android.os.Parcelable

data class CompleteTrackInfo(
    val type: String? = null,
    val selfHref: String? = null,
    val nextHref: String? = null,
    val title:String? = null,
    val imageUrl:String? = null,
    val message:String? = null,
    var autoPlayHref: String?= null,
    var shareHref: String?= null,
    var shareImage: String?= null,
) : Parcelable {
    /**
     * Reads by position only, so reordering reads here or writes in writeToParcel without matching
     * the other would swap values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(selfHref)
        parcel.writeString(nextHref)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(message)
        parcel.writeString(autoPlayHref)
        parcel.writeString(shareHref)
        parcel.writeString(shareImage)
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteTrackInfo> {
        override fun createFromParcel(parcel: Parcel): CompleteTrackInfo {
            return CompleteTrackInfo(parcel)
        }

        /**
         * Returns a size-length array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<CompleteTrackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
