/*
 * Holds an author's profile and follow state and flattens it into a Parcel so it can pass between
 * Android components. Every field except isFollowing is nullable and defaults to null, so a
 * partial profile is still valid. As a data class it also gets value equality and copy, and only
 * followingHref and isFollowing are read-only.
 */
package `is`.abide.api.model

import android.os.Parcel
import android.os.Parcelable

data class AuthorModel(
        var authorUrl: String? = null,
        var name: String? = null,
        var title: String? = null,
        var bio: String? = null,
        var prayersByAuthorUrl: String? = null,
        var techEmail: String? = null,
        var contactEmail: String? = null,
        var imageUrl: String? = null,
        var bannerImageUrl: String? = null,
        val followingHref: String? = null,
        val isFollowing: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ten strings in constructor order and then the flag as 1 or 0. Nulls pass through
     * because writeString and readString round-trip null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorUrl)
        out.writeString(name)
        out.writeString(title)
        out.writeString(bio)
        out.writeString(prayersByAuthorUrl)
        out.writeString(techEmail)
        out.writeString(contactEmail)
        out.writeString(imageUrl)
        out.writeString(bannerImageUrl)
        out.writeString(followingHref)
        out.writeInt(if (isFollowing) 1 else 0)
    }

    class Creator : Parcelable.Creator<AuthorModel> {
        override fun createFromParcel(`in`: Parcel): AuthorModel {
            // Arguments are positional, so each readString must match the field written at the
            // same position. The final readInt turns any non-zero value into true, so a written 1
            // restores isFollowing as true.
            return AuthorModel(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
            )
        }

        /**
         * Android calls this to size arrays of the type; the slots start as null until filled.
         */
        override fun newArray(size: Int): Array<AuthorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Must stay a static field named CREATOR, since Android finds the creator by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorModel> = Creator()
    }
}
