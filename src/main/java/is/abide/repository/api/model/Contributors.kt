/*
 * Holds one contributor record that Gson fills from the JSON keys named in the annotations, and
 * moves it between Android components as a Parcel. writeToParcel writes the five strings, and
 * CREATOR reads them back in the same order.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contributors(
    @SerializedName("id") var id: String? = null,
    @SerializedName("authorHref") var authorHref: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("credit") var credit: String? = null
) : Parcelable {

    /**
     * Writes the fields in declaration order, and a null field is written as a null string.
     * createFromParcel must read in exactly this order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(authorHref)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(credit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contributors> =
            object : Parcelable.Creator<Contributors> {
                override fun createFromParcel(inParcel: Parcel): Contributors {
                    return Contributors(
                        id = inParcel.readString(),
                        authorHref = inParcel.readString(),
                        name = inParcel.readString(),
                        imageUrl = inParcel.readString(),
                        credit = inParcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Contributors?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
