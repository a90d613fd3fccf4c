/*
 * Holds one audio variant's category, duration and URL, and flattens it into a Parcel so it can
 * travel in Android intents and bundles.
 */
package `is`.abide.api.model

import android.os.Parcel
import android.os.Parcelable

class Alternate(
    override val category: String = "",
    override val duration: Double = 0.0,
    override val url: String = ""
) : Audio, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads are positional, so createFromParcel must read category, duration and url in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeDouble(duration)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<Alternate> {
        override fun createFromParcel(`in`: Parcel): Alternate {
            // readString returns a nullable type; the !! holds because writeToParcel only writes
            // the non-null category and url.
            return Alternate(
                `in`.readString()!!,
                `in`.readDouble(),
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Alternate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alternate> = Creator()
    }
}
