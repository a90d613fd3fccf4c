/*
 * Holds a scholarship record that Gson fills from JSON by field name and that Android passes
 * between components as a Parcelable. The secondary constructor reads fields in the same order
 * writeToParcel writes them, and the CREATOR companion builds instances through it. authorName
 * supplies a fallback name.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Scholarship(
    @SerializedName("id")
    val id: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("authorFirstName")
    val authorFirstName: String? = "Abide User",

    @SerializedName("detail")
    val detail: Href?,

    @SerializedName("sponsored")
    var sponsored: Boolean?,

    @SerializedName("sponsor")
    val sponsor: Href?,
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order field for field. sponsored goes through readValue so
     * that a null Boolean survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Href::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(Href::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(message)
        parcel.writeString(authorFirstName)
        parcel.writeParcelable(detail, flags)
        parcel.writeValue(sponsored)
        parcel.writeParcelable(sponsor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks for empty as well as null, so an explicit "" also yields "Abide User".
     */
    val authorName: String?
        get() {
            return if (authorFirstName.isNullOrEmpty()) "Abide User"
            else authorFirstName
        }

    companion object CREATOR : Parcelable.Creator<Scholarship> {
        override fun createFromParcel(parcel: Parcel): Scholarship {
            return Scholarship(parcel)
        }

        override fun newArray(size: Int): Array<Scholarship?> {
            return arrayOfNulls(size)
        }
    }
}
