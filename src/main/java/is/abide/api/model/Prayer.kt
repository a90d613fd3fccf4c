/*
 * Models one prayer parsed from the API's JSON and passed between Android components as a
 * Parcelable. A single shared PrayerBuilder fills the fields from a JSON object and takes the
 * audio length and URL from the nested audio object. toJSONObject writes a subset back in the
 * shape the builder reads. The prayer is itself an Audio, so getAudioByCategory returns either a
 * matching alternate or the prayer. Parcel reading and writing must keep the same field order, and
 * the derived getters format the length and the tags for display.
 */
package `is`.abide.api.model

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import `is`.abide.R
import `is`.abide.api.ScreenSectionContentItem
import `is`.abide.utils.AbideUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a prayer in the Abide API.
 */
class Prayer() : ScreenSectionContentItem, Audio, Parcelable {
    /**
     * Fixed whatever the JSON holds, so when getAudioByCategory falls back to this prayer, the
     * result reports this category.
     */
    override val category: String
        get() = "02m"
    /**
     * Whole seconds from audioLengthSec, after the builder has rounded the audio object's
     * duration.
     */
    override val duration: Double
        get() = audioLengthSec.toDouble()
    override val url: String
        get() = audioUrl

    /**
     * Set to UTC so a Date built from elapsed milliseconds formats as that duration with no local
     * offset added; each Prayer creates its own formatter.
     */
    private val DURATION_FORMAT = SimpleDateFormat("m:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    var prayerId = ""
    var href = ""

    var webPlaybackHref = ""
    var author = Author()
    var title = ""
    var description = ""
    var scripture = ""
    var tags = arrayOf<String>()
    var isFeatured = false
    var isNew = false
    var audioLengthSec = 0
    var audioUrl = ""
    var imageUrl = ""
    var kind = ""
    var icon: Bitmap? = null
    var hasAlternates = false
    var premium = false
    var alternates = arrayOf<Alternate>()
    /**
     * Private so callers go through getJournalPrompt, which substitutes a default when this is
     * empty.
     */
    private var journalPrompt = ""
    /**
     * Set only from the JSON's next object; hasNext tests it.
     */
    var nextHref = ""
        private set

    private class PrayerBuilder : AbstractBuilder<Prayer>() {
        override fun createArray(arraySize: Int): Array<Prayer?> {
            return arrayOfNulls(arraySize)
        }

        /**
         * Builds a fresh Prayer each call; optString, optBoolean and optInt return empty, false or
         * 0 for missing keys, so absent fields keep those values rather than throwing.
         */
        override fun buildFromJson(json: JSONObject): Prayer {
            val prayer = Prayer()

            prayer.prayerId = json.optString("id")
            prayer.href = json.optString("href")

            prayer.webPlaybackHref = json.optString("webPlaybackHref")

            val authorJson = json.optJSONObject("author")
            // A missing author object leaves an empty Author rather than null, so toJSONObject can
            // call author.toJSONObject.
            prayer.author = if (authorJson != null) {
                Author.getBuilder().buildFromJson(authorJson)
            } else {
                Author()
            }

            prayer.title = AbideUtils.formatToUTF8(json.optString("title"))
            prayer.description = AbideUtils.formatToUTF8(json.optString("description"))
            prayer.journalPrompt = AbideUtils.formatToUTF8(json.optString("journalPrompt"))
            prayer.scripture = AbideUtils.formatToUTF8(json.optString("scripture"))

            // Without a tags array the prayer keeps its empty array; each tag goes through the
            // same UTF-8 formatting as the text fields.
            val tags = json.optJSONArray("tags")
            if (tags != null) {
                val tagCount = tags.length()
                val tmpTags = ArrayList<String>()
                for (j in 0 until tagCount) {
                    tmpTags.add(AbideUtils.formatToUTF8(tags.getString(j)))
                }
                prayer.tags = tmpTags.toTypedArray<String>()
            }

            prayer.isFeatured = json.optBoolean("featured")
            prayer.isNew = json.optBoolean("new")
            prayer.audioLengthSec = json.optInt("audioLength")

            // A zero or missing audioLength falls back to the audio object's duration read as an
            // int; the rounding below then replaces that whenever the duration is a number.
            if (prayer.audioLengthSec == 0) {
                json.optJSONObject("audio")?.let { audio ->
                    val durationSec = audio.optInt("duration")
                    if (durationSec != 0) {
                        prayer.audioLengthSec = durationSec
                    }
                }
            }

            prayer.icon = null

            // The audio object's duration, rounded, takes precedence over "audioLength"
            json.optJSONObject("audio")?.let { audio ->
                prayer.audioUrl = audio.optString("url")
                // A missing duration reads as NaN and keeps the earlier length; 90.6 becomes 91.
                val durationSec = audio.optDouble("duration")
                if (!durationSec.isNaN()) {
                    prayer.audioLengthSec = Math.round(durationSec).toInt()
                }
            }

            // Null only when there is no images object; an images object without coverArtUrl
            // yields the empty string from optString.
            var imageUrl: String? = null
            json.optJSONObject("images")?.let { images ->
                imageUrl = images.optString("coverArtUrl")
            }
            prayer.imageUrl = imageUrl ?: ""

            prayer.kind = json.optString("kind")
            prayer.hasAlternates = json.optBoolean("hasAlternates")

            prayer.premium = json.optBoolean("premium")

            // Missing keys give each alternate an empty category, an empty URL and a zero
            // duration.
            val alternatesArray = json.optJSONArray("alternates")
            if (alternatesArray != null) {
                val alternates = ArrayList<Alternate>()
                for (j in 0 until alternatesArray.length()) {
                    val alt = alternatesArray.optJSONObject(j)
                    val category = alt.optString("category", "")
                    val duration = alt.optDouble("duration", 0.0)
                    val url = alt.optString("url", "")
                    alternates.add(Alternate(category, duration, url))
                }
                prayer.alternates = alternates.toTypedArray<Alternate>()
            }

            // Without a next object, nextHref stays empty and hasNext returns false.
            json.optJSONObject("next")?.let { next ->
                prayer.nextHref = next.optString("href")
            }

            return prayer
        }
    }

    /**
     * For 90 seconds the Date sits 90000 ms after the epoch and formats as 1:30; a zero length
     * returns the empty string.
     */
    val formattedDuration: String
        get() {
            if (audioLengthSec == 0) {
                return ""
            }

            return DURATION_FORMAT.format(Date((audioLengthSec * 1000).toLong()))
        }

    val tagString: String
        get() {
            // Puts a comma and space only between tags, so tags a and b give "a, b" and an empty
            // array gives the empty string.
            val sb = StringBuffer()
            for ((i, tag) in tags.withIndex()) {
                sb.append(tag)
                if (i < tags.size - 1) {
                    sb.append(", ")
                }
            }
            return sb.toString()
        }

    fun hasNext() = nextHref.isNotEmpty()

    /**
     * Writes the length both as audioLength and as audio.duration, so passing the result back
     * through the builder restores the same whole-second length.
     */
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        try {
            json.put("id", prayerId)
            json.put("title", title)
            json.put("author", author.toJSONObject())
            json.put("href", href)
            json.put("webPlaybackHref", webPlaybackHref)
            json.put("description", description)
            json.put("scripture", scripture)
            json.put("audioLength", audioLengthSec)
            json.put("kind", kind)
            val audio = JSONObject()
            audio.put("duration", audioLengthSec)
            audio.put("url", audioUrl)
            json.put("audio", audio)
            val next = JSONObject()
            next.put("href", nextHref)
            json.put("next", next)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Returns the first alternate whose category equals the argument; with no alternates or no
     * match, the prayer itself is returned as the Audio.
     */
    fun getAudioByCategory(category: String): Audio {
        if (alternates.isNotEmpty()) {
            val matches = ArrayList<Alternate>()
            for (alt in alternates) {
                if (alt.category == category) {
                    matches.add(alt)
                }
            }

            if (matches.isNotEmpty()) {
                return matches[0]
            }
        }

        return this
    }

    /**
     * An empty prompt, which the builder leaves when the key is missing, is replaced by the
     * default_journal_prompt string resource.
     */
    fun getJournalPrompt(resources: Resources): String {
        return if (TextUtils.isEmpty(journalPrompt)) {
            val journalPrompt: String = resources.getString(R.string.default_journal_prompt)
            journalPrompt
        } else {
            journalPrompt
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        prayerId = parcel.readString().toString()
        href = parcel.readString().toString()
        webPlaybackHref = parcel.readString().toString()
        title = parcel.readString().toString()
        description = parcel.readString().toString()
        scripture = parcel.readString().toString()
        tags = parcel.createStringArray() ?: arrayOf<String>()
        audioLengthSec = parcel.readInt()
        audioUrl = parcel.readString().toString()
        imageUrl = parcel.readString().toString()
        kind = parcel.readString().toString()
        icon = parcel.readParcelable(Bitmap::class.java.classLoader)
        journalPrompt = parcel.readString().toString()
        // Booleans travel as a byte, and only 1 reads as true.
        hasAlternates = parcel.readByte().toInt() == 0x01
        premium = parcel.readByte().toInt() == 0x01

        // Elements come back typed as Parcelable and are cast to Alternate.
        val alterArr = parcel.readParcelableArray(Alternate::class.java.classLoader)
        alternates = alterArr?.map { it as Alternate }?.toTypedArray() ?: arrayOf()
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Writes each field in the order the Parcel constructor reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prayerId)
        dest.writeString(href)
        dest.writeString(webPlaybackHref)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(scripture)
        dest.writeStringArray(tags)
        dest.writeInt(audioLengthSec)
        dest.writeString(audioUrl)
        dest.writeString(imageUrl)
        dest.writeString(kind)
        dest.writeParcelable(icon, flags)
        dest.writeString(journalPrompt)
        dest.writeByte(if (hasAlternates) 0x01 else 0x0)
        dest.writeByte(if (premium) 0x01 else 0x0)
        dest.writeParcelableArray(alternates, flags)
    }

    companion object CREATOR : Parcelable.Creator<Prayer> {

        override fun createFromParcel(parcel: Parcel): Prayer {
            return Prayer(parcel)
        }

        override fun newArray(size: Int): Array<Prayer?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val PRAYERS_URL_EXTRA = "is.abide.api.model.PRAYERS_URL_EXTRA"

        @JvmField
        val PRAYER_HREF_EXTRA = "is.abide.api.model.PRAYER_HREF_EXTRA"

        @JvmField
        val USE_AUTOPLAY = "is.abide.api.model.USE_AUTOPLAY"

        @JvmField
        val STORY = "story"

        @JvmField
        val MEDITATION = "meditation"

        /**
         * One builder instance is shared and returned by every getBuilder call.
         */
        private val BUILDER = PrayerBuilder()

        @JvmStatic
        fun getBuilder(): Builder<Prayer> {
            return BUILDER
        }
    }
}
