/*
 * Author model. AuthorBuilder reads it with optString, so missing text fields come back as ""
 * rather than null. The exception is followingHref, which becomes null when empty. toJSONObject
 * writes all nine fields under their API names, while toBundle carries only the five that the
 * author screens read. Callers get the builder through the shared BUILDER instance.
 */
package `is`.abide.api.model

import android.os.Bundle
import org.json.JSONObject

/**
 * A narrator or author as the API sends it; read by the Volley builder and by Gson.
 */
class Author(
    var href: String? = null,
    @JvmField var name: String? = null,
    var title: String? = null,
    var bio: String? = null,
    @JvmField var imageUrl: String? = null,
    var bannerImageUrl: String? = null,
    var prayersByAuthorUrl: String = "",
    var followingHref: String? = null,
    var isFollowing: Boolean = false,
) {
    /**
     * org.json's put removes the key when the value is null, so null fields are left out of the
     * result.
     */
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.put("href", href)
        json.put("name", name)
        json.put("title", title)
        json.put("bio", bio)
        json.put("imageUrl", imageUrl)
        json.put("bannerImageUrl", bannerImageUrl)
        json.put("prayersByAuthorUrl", prayersByAuthorUrl)
        json.put("followingHref", followingHref)
        json.put("isFollowing", isFollowing)
        return json
    }

    /**
     * The extras the author screens read ("Author.NAME_EXTRA" and the like).
     */
    fun toBundle(): Bundle {
        // The banner, prayers URL and following state are not passed; a screen that needs them
        // must fetch the author again.
        val bundle = Bundle()
        bundle.putString(NAME_EXTRA, name)
        bundle.putString(HREF_EXTRA, href)
        bundle.putString(TITLE_EXTRA, title)
        bundle.putString(BIO_EXTRA, bio)
        bundle.putString(IMAGE_URL_EXTRA, imageUrl)
        return bundle
    }

    private class AuthorBuilder : AbstractBuilder<Author>() {
        override fun createArray(arraySize: Int): Array<Author?> = arrayOfNulls(arraySize)

        /**
         * optString yields "" for absent keys and optBoolean yields false, so a bare {} builds an
         * author with empty strings and isFollowing false.
         */
        override fun buildFromJson(json: JSONObject): Author {
            return Author(
                href = json.optString("href"),
                name = json.optString("name"),
                title = json.optString("title"),
                bio = json.optString("bio"),
                imageUrl = json.optString("imageUrl"),
                bannerImageUrl = json.optString("bannerImageUrl"),
                prayersByAuthorUrl = json.optString("prayersByAuthorUrl"),
                followingHref = json.optString("followingHref").ifEmpty { null },
                isFollowing = json.optBoolean("isFollowing"),
            )
        }
    }

    companion object {
        private val BUILDER = AuthorBuilder()
        /**
         * These keys must match what the author screens read from the extras.
         */
        const val NAME_EXTRA = "Author.NAME_EXTRA"
        const val HREF_EXTRA = "Author.HREF_EXTRA"
        const val TITLE_EXTRA = "Author.TITLE_EXTRA"
        const val BIO_EXTRA = "Author.BIO_EXTRA"
        const val IMAGE_URL_EXTRA = "Author.IMAGE_URL_EXTRA"

        @JvmStatic
        fun getBuilder(): Builder<Author> = BUILDER
    }
}
