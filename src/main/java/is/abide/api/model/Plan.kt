/*
 * Holds one plan's data and its parts, built from API JSON by the private builder that the
 * companion's builder exposes. It converts the plan into three outputs: a change-set JSON with the
 * current and notification settings, an Android Bundle with the display fields, and formatted text
 * for stats and notify time. The notify time is stored as an hour and a minute, and
 * notifyAtSecondsOfDay is derived from and splits into those two fields.
 */
package `is`.abide.api.model

import android.os.Bundle
import `is`.abide.api.ScreenSectionContentItem
import `is`.abide.utils.AbideUtils
import java.util.Calendar
import java.util.Formatter
import org.json.JSONObject

class Plan : ScreenSectionContentItem {
    var description: String = ""
    var author: Author? = null
    var href: String = ""
    var imageUrl: String = ""
    var title: String = ""
    var numTotalFinished: Int = 0
    var numParts: Int = 0
    var isCurrent: Boolean = false
        get() = field
        set(isCurrent) {
            field = isCurrent
        }

    /** The current flag under the name the guide detail screen sets it by. */
    var current: Boolean
        get() = isCurrent
        /**
         * The JVM setter name of isCurrent is already setCurrent, so this setter needs a different
         * JVM name to avoid a signature clash.
         */
        @JvmName("putCurrent") set(value) {
            isCurrent = value
        }
    var isNew: Boolean = false
    var isPremium: Boolean = false
    var isNotifying: Boolean = false
        get() = field
        set(isNotifying) {
            field = isNotifying
        }

    /**
     * when has this plan been set to notify at as a day second?
     *
     *
     * A day second would be something like 32400 or 9am
     */
    var notifyAtSecondsOfDay: Int
        get() = (notifyAtHourOfDay * 60 + notifyAtMinuteOfHour) * 60
        /**
         * with what value should this plan be set to notify at?
         *
         *
         * A day second would be something like 32400 or 9am
         */
        set(notifyAtSecondsOfDay) {
            // Whole minutes only, so leftover seconds are dropped: 33330 becomes 555 minutes,
            // which gives hour 9 and minute 15.
            val notifyAtMinutesOfDay = notifyAtSecondsOfDay / 60
            // The % 24 keeps the hour within 0 to 23.
            notifyAtHourOfDay = Math.floor((notifyAtMinutesOfDay / 60).toDouble() % 24).toInt()
            notifyAtMinuteOfHour = notifyAtMinutesOfDay - notifyAtHourOfDay * 60
        }

    var notifyAtHourOfDay: Int = 0
    var notifyAtMinuteOfHour: Int = 0

    var parts = emptyArray<PlanPart>()

    /**
     * Each access returns a new object that reads the plan's live values when toJSONObject runs,
     * not when the change set was taken.
     */
    val changeSet: ChangeSet
        get() = object : ChangeSet {
            override fun toJSONObject(): JSONObject {
                val json = JSONObject()

                // A false current flag is left out of the JSON entirely, while both notify values
                // are always sent.
                if (this@Plan.isCurrent) json.put("current", this@Plan.isCurrent)

                json.put("isNotifying", isNotifying)
                json.put("notifyAtSecondsOfDay", notifyAtSecondsOfDay)

                return json
            }
        }

    val statsText: String
        get() = getStatsText(parts.size, numTotalFinished)

    /**
     * Sets hour and minute to zero and then adds the notify seconds, so 33300 formats as 9:15 with
     * an uppercase AM/PM marker and no leading zero on the hour.
     */
    val formattedNotifyAt: String
        get() {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.add(Calendar.SECOND, notifyAtSecondsOfDay)
            val formatter = Formatter()
            val formatted = formatter.format("%tl:%<tM %<Tp", c)
            return formatted.toString()
        }


    private class PlanBuilder : AbstractBuilder<Plan>() {

        override fun createArray(length: Int): Array<Plan?> {
            return arrayOfNulls(length)
        }

        /**
         * Missing keys fall back to the opt defaults: an empty string, false or 0.
         */
        override fun buildFromJson(json: JSONObject): Plan {
            val item = Plan()
            item.href = json.optString("href")
            item.description = AbideUtils.formatToUTF8(json.optString("description"))
            item.imageUrl = json.optString("imageUrl")
            item.isCurrent = json.optBoolean("current")
            item.isNew = json.optBoolean("new")
            item.isPremium = json.optBoolean("premium")
            item.numTotalFinished = json.optInt("numTotalFinished")
            item.numParts = json.optInt("numParts")
            item.title = AbideUtils.formatToUTF8(json.optString("title"))
            item.isNotifying = json.optBoolean("isNotifying")
            // This goes through the seconds setter, which fills notifyAtHourOfDay and
            // notifyAtMinuteOfHour.
            item.notifyAtSecondsOfDay = json.optInt("notifyAtSecondsOfDay")

            val jsonAuthor = json.optJSONObject("author")
            if (jsonAuthor != null) {
                item.author = Author.getBuilder().buildFromJson(jsonAuthor)
            }

            val jsonArray = json.optJSONArray("parts")
            if (jsonArray != null) {
                item.parts = PlanPart.getBuilder().buildArrayFromJson(jsonArray)
                // When a parts array is present, its length replaces any numParts read from JSON.
                item.numParts = jsonArray.length()
            }

            return item
        }
    }

    /**
     * Returns the first part whose state is CURRENT, or null when no part is current or parts is
     * empty.
     */
    fun getCurrentPart(): PlanPart? {
        for (part in parts) if (part.state === PlanPart.State.CURRENT) return part

        return null
    }

    /**
     * Only display fields and the author are written here; the notify settings, isNew and
     * isPremium are not included.
     */
    fun toBundle(): Bundle {
        val bundle: Bundle = Bundle()
        bundle.putString(DESCRIPTION_EXTRA, description)
        bundle.putString(PLAN_HREF_EXTRA, href)
        bundle.putString(IMAGE_URL_EXTRA, imageUrl)
        bundle.putBoolean(IS_CURRENT_EXTRA, isCurrent)
        bundle.putInt(NUM_FINISHED_EXTRA, numTotalFinished)
        bundle.putInt(NUM_PARTS_EXTRA, numParts)
        bundle.putString(PLAN_HREF_EXTRA, href)
        bundle.putString(TITLE_EXTRA, title)

        author?.let { bundle.putBundle(PLAN_AUTHOR_EXTRA, it.toBundle()) }
        return bundle
    }

    companion object {
        /**
         * One builder instance is shared by every caller of builder.
         */
        private val BUILDER = PlanBuilder()
        val builder: Builder<Plan>
            get() = BUILDER

        @JvmField
        val PLAN_HREF_EXTRA: String = "Plan.PLAN_HREF_EXTRA"
        @JvmField
        val PLAN_AUTHOR_EXTRA = "Plan.PLAN_AUTHOR_EXTRA"
        @JvmField
        val DESCRIPTION_EXTRA = "Plan.DESCRIPTION_EXTRA"
        @JvmField
        val TITLE_EXTRA: String = "Plan.PLAN_TITLE_EXTRA"
        @JvmField
        val CURRENT_PLAN_TITLE_EXTRA = "Plan.CURRENT_PLAN_TITLE_EXTRA"
        @JvmField
        val IMAGE_URL_EXTRA = "Plan.IMAGE_URL_EXTRA"
        @JvmField
        val NUM_PARTS_EXTRA = "Plan.NUM_PARTS_EXTRA"
        @JvmField
        val NUM_FINISHED_EXTRA = "Plan.NUM_FINISHED_EXTRA"
        @JvmField
        val IS_CURRENT_EXTRA = "Plan.IS_CURRENT_EXTRA"
        @JvmField
        val IS_NEW = "Plan.IS_NEW_EXTRA"

        /**
         * @return a formatted stats string like: 23 steps \u2022 25350 Abiding
         */
        fun getStatsText(numPartsFinished: Int, numFinished: Int): String {
            return String.format("%d steps \u2022 %d Abiding", numPartsFinished, numFinished)
        }
    }
}

/** Sets the current flag, for the callers that set it as a setter (the plan dialog's Replace). */
fun Plan.setCurrent(current: Boolean) {
    isCurrent = current
}
