/*
 * Wraps the transcript item list that Gson reads from the items key, and makes it Parcelable by
 * handing each item's encoding to TranscriptItem.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TranscriptDictionary(
  @Expose
  @SerializedName("items")
  val items: List<TranscriptItem>? = null
): Serializable, Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 0 or 1 flag keeps a null list distinct from an empty one; two items are written as
    // 1, 2, then each item's own fields.
    if (items == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(items.size)
      items.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TranscriptDictionary> {
    /**
     * Reads the flag and count in write order, and relies on TranscriptItem.CREATOR consuming
     * exactly what TranscriptItem.writeToParcel wrote.
     */
    override fun createFromParcel(parcel: Parcel): TranscriptDictionary {
      return TranscriptDictionary(
        if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          val array = ArrayList<TranscriptItem>(size)
          (0 until size).forEach {
            array += TranscriptItem.CREATOR.createFromParcel(parcel)
          }
          array
        }
      )
    }

    override fun newArray(size: Int): Array<TranscriptDictionary?> {
      return arrayOfNulls(size)
    }
  }
}
