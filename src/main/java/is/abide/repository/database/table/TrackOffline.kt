/*
 * Defines the Room entity for rows of the "track" table and lets the same object travel through an
 * Android Parcel. The private Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because Parcel data has no field names. Each nullable number or
 * Boolean is preceded by an int flag, 0 for null and 1 for present, and the constructor checks
 * that flag before reading the value. The nested GuideTrack is written by its own writeToParcel
 * and read back through GuideTrack.CREATOR. The CREATOR companion builds instances and arrays for
 * the Parcelable machinery.
 */
package `is`.abide.repository.database.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import `is`.abide.repository.api.model.GuideTrack

/**
 * The properties type, url and downloaded are stored in the columns category, mediaUrl and
 * downloadStatus, so queries must use those column names.
 */
@Entity(tableName = "track")
data class TrackOffline(
    @PrimaryKey
    val id: String,
    val authorName: String?,
    val scripture: String?,
    val title: String?,
    val playerImageUrl: String?,
    val playerImageName: String?,
    val coverImageName: String?,
    val coverImageUrl: String?,
    val coverArtName: String?,
    val coverArtUrl: String?,
    @ColumnInfo(name = "category")
    val type: String?,
    @ColumnInfo(name = "mediaUrl")
    val url: String?,
    val trackName: String?,
    val createdAt: Long?,
    var size: Int?,
    var contentTime: Double?,
    @ColumnInfo(name = "downloadStatus")
    var downloaded: Boolean,
    val isMusicSelectorVisible: Boolean?,
    val guideTrack: GuideTrack?,
    val href: String?
) : Parcelable {

    /**
     * Throws a NullPointerException if the first string read is null, since id cannot be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else GuideTrack.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    // Prefers the cover image name, then the cover art name, else an empty string.
    fun getTrackImage(): String {
        // An empty cover image name counts as missing, so coverImageName "" with coverArtName
        // "art.png" returns "art.png".
        return if (coverImageName.isNullOrEmpty().not()) coverImageName!! else (if (coverArtName.isNullOrEmpty().not()) coverArtName!! else "")
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(authorName)
        parcel.writeString(scripture)
        parcel.writeString(title)
        parcel.writeString(playerImageUrl)
        parcel.writeString(playerImageName)
        parcel.writeString(coverImageName)
        parcel.writeString(coverImageUrl)
        parcel.writeString(coverArtName)
        parcel.writeString(coverArtUrl)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(trackName)
        // Present values are written as 1 and then the value, and null as a lone 0.
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size!!)
        }
        if (contentTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(contentTime!!)
        }
        // downloaded is non-null and takes a single int with no presence flag.
        parcel.writeInt(if (downloaded)1 else 0)

        // A nullable Boolean takes two ints, so false is written as 1 then 0, and null as just 0.
        if (isMusicSelectorVisible == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMusicSelectorVisible) 1 else 0)
        }

        if (guideTrack == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            guideTrack.writeToParcel(parcel, flags)
        }

        // href comes last, so any new field must go at the same position in both this method and
        // the constructor.
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the required static CREATOR field on
     * TrackOffline.
     */
    companion object CREATOR : Parcelable.Creator<TrackOffline> {
        override fun createFromParcel(parcel: Parcel): TrackOffline {
            return TrackOffline(parcel)
        }

        override fun newArray(size: Int): Array<TrackOffline?> {
            return arrayOfNulls(size)
        }
    }
}
