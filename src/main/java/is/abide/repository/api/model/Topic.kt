/*
 * Holds a topic's title, icon URLs, tags and links to its content lists, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two must change together. Android
 * rebuilds instances through CREATOR.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null except index, which defaults to 30 and is the only var.
 */
data class Topic(
        val title: String? = null,
        val name: String? = null,
        val href: String? = null,
        val iconImageUrl: String? = null,
        val iconImageDownStateUrl: String? = null,
        val tags: List<String>? = null,
        val plans: Href? = null,
        val autoplay: Href? = null,
        val meditations: Href? = null,
        val stories: Href? = null,
        val freeStories: Href? = null,
        val description: String? = null,
        var index: Int? = 30
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: five strings, the tag list, five Href
     * values, the description, then index.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readParcelable(Href::class.java.classLoader),
            parcel.readParcelable(Href::class.java.classLoader),
            parcel.readParcelable(Href::class.java.classLoader),
            parcel.readParcelable(Href::class.java.classLoader),
            parcel.readParcelable(Href::class.java.classLoader),
            parcel.readString(),
            // index is written with writeValue, so it must be read back the same way
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(href)
        parcel.writeString(iconImageUrl)
        parcel.writeString(iconImageDownStateUrl)
        parcel.writeStringList(tags)
        parcel.writeParcelable(plans, flags)
        parcel.writeParcelable(autoplay, flags)
        parcel.writeParcelable(meditations, flags)
        parcel.writeParcelable(stories, flags)
        parcel.writeParcelable(freeStories, flags)
        parcel.writeString(description)
        // writeValue stores a type tag with the value, so a null index is written and read back as
        // null rather than being forced to a number.
        parcel.writeValue(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
