/*
 * Holds the content and preview URLs, MIME types and checksums for a background audio image, and
 * lets Android pass it between components as a Parcelable.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable

data class BackgroundAudioImage(val contentUrl: String? = null,
                                val contentMime: String? = null,
                                val contentChecksum: Long? = null,
                                val previewUrl: String? = null,
                                val previewMime: String? = null,
                                val previewChecksum: String? = null) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one without the
     * other assigns values to the wrong fields. readValue gives null for a null checksum, and the
     * safe cast keeps it null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        parcel.writeString(contentMime)
        parcel.writeValue(contentChecksum)
        parcel.writeString(previewUrl)
        parcel.writeString(previewMime)
        parcel.writeString(previewChecksum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static field it looks
     * up when recreating objects.
     */
    companion object CREATOR : Parcelable.Creator<BackgroundAudioImage> {
        override fun createFromParcel(parcel: Parcel): BackgroundAudioImage {
            return BackgroundAudioImage(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundAudioImage?> {
            return arrayOfNulls(size)
        }
    }
}
