/*
 * Holds the metadata for one playable track and passes it between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because each read takes the next value in the parcel. selectedCategory is neither written
 * nor read, so a copy rebuilt from a parcel starts with selectedCategory equal to its category.
 * getAudioByCategory chooses the audio to play from the alternates and falls back to audioTrack.
 */
package `is`.abide.ui.newimpl.player

import android.os.Parcel
import android.os.Parcelable
import `is`.abide.api.model.Alternate
import `is`.abide.api.model.Audio
import `is`.abide.player.MediaType

data class Content(
    var title: String? = null,
    var subTitle: String? = null,
    var audioTrack: Alternate? = null,
    var mediaType: MediaType? = null,
    var href: String? = null,
    var trackListId: String? = null,
    var trackId: String? = null,
    var category: String? = null,
    var kind: String? = null,
    var endText: String? = null,
    var hasAlternate: Boolean? = null,
    var alternates: List<Alternate>? = null,
    var addFavoriteHref: String? = null,
    var selectedCategory: String? = category,
    var imageCover: String? = null,
    var next: String? = null,
    var webPlaybackHref: String? = null,
    var imageShare: String? = null
) : Parcelable {
    /**
     * The list read from the parcel cannot be type-checked at run time when it is cast to
     * List<Alternate>, so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        subTitle = parcel.readString(),
        audioTrack = parcel.readParcelable(Alternate::class.java.classLoader),
        mediaType = parcel.readValue(MediaType::class.java.classLoader) as MediaType?,
        href = parcel.readString(),
        trackListId = parcel.readString(),
        trackId = parcel.readString(),
        category = parcel.readString(),
        kind = parcel.readString(),
        endText = parcel.readString(),
        hasAlternate = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        alternates = parcel.readArrayList(Alternate::class.java.classLoader) as List<Alternate>?,
        addFavoriteHref = parcel.readString(),
        imageCover = parcel.readString(),
        next = parcel.readString(),
        webPlaybackHref = parcel.readString(),
        imageShare = parcel.readString()
    )

    /**
     * The default argument is the current category, read at each call. For example, with
     * alternates of categories "a" and "b" and categoryName "b", the alternate of category "b" is
     * returned. With "c", or with no alternates, audioTrack is returned, and it may be null.
     */
    fun getAudioByCategory(categoryName: String? = category): Audio? {
        return if (alternates.isNullOrEmpty()) {
            audioTrack
        }else{
            // Only the first match is used, and any later alternates of the same category are
            // passed over.
            val filteredAlternatives = alternates!!.filter { it.category == categoryName }
            if (filteredAlternatives.isEmpty())
                audioTrack
            else
                filteredAlternatives[0]
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeParcelable(audioTrack, flags)
        parcel.writeValue(mediaType)
        parcel.writeString(href)
        parcel.writeString(trackListId)
        parcel.writeString(trackId)
        parcel.writeString(category)
        parcel.writeString(kind)
        parcel.writeString(endText)
        parcel.writeValue(hasAlternate)
        // writeList pairs with readArrayList in the constructor, and a null list is written so
        // that it reads back as null.
        parcel.writeList(alternates)
        parcel.writeString(addFavoriteHref)
        parcel.writeString(imageCover)
        parcel.writeString(next)
        parcel.writeString(webPlaybackHref)
        parcel.writeString(imageShare)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds a Content from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

}
