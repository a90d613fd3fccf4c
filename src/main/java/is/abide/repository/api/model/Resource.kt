/*
 * Models a resource with an id, a file list and a duration, and lets it pass through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must use the same field order: id, then a
 * flag for files followed by the count and each File, then a flag for duration followed by the
 * value.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Resource(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("files")
    @Expose
    val files: List<File>? = null,

    @SerializedName("duration")
    @Expose
    val duration: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A leading 0 marks a null list, so null and empty lists stay distinct when read back.
        if (files == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(files.size)

            // Each File writes itself inline, and createFromParcel reads them back in order
            // through File.CREATOR.
            files.forEach {
                it.writeToParcel(out, flags)
            }
        }

        // This uses the same 0/1 flag as files, because writeDouble cannot write a null.
        if (duration == null) {
            out.writeInt(
                0
            )
        } else {
            out.writeInt(1)
            out.writeDouble(duration)
        }
    }

    class Creator : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            return Resource(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val files = ArrayList<File>(size).apply {
                        for (index in 0 until size) {
                            add(
                                File.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }

                    files
                },
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int) = kotlin.arrayOfNulls<Resource?>(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Resource> =
            Creator()
    }


}
