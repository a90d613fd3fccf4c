/*
 * Holds an optional link and optional size, and writes both into a Parcel and reads them back
 * through CREATOR.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable

data class Href(
  val href: String? = null,
  val size: Int? = null
) : Parcelable {
  constructor(
    parcel: Parcel
  ) : this(
    parcel.readString(),
    parcel.readValue(Int::class.java.classLoader) as? Int
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(href)
    // writeValue keeps a null size apart from a number, and the fields must be written in the
    // order the Parcel constructor reads them.
    parcel.writeValue(size)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Href> {
    override fun createFromParcel(parcel: Parcel): Href {
      return Href(parcel)
    }

    override fun newArray(size: Int): Array<Href?> {
      return arrayOfNulls(size)
    }
  }


}
