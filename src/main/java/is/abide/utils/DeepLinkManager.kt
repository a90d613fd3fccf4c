/*
 * Classifies an incoming Intent into one of the integer deep-link codes in the companion object.
 * It also pulls a path segment and a source label out of prayer links. getDeepLinkType walks an
 * ordered chain of host, action, extra and substring tests and returns the first match, so branch
 * order decides overlapping links. One branch depends on the clock and on a flag from
 * AbideServices rather than on the intent. Because of it, a launch with no link at all can still
 * yield the sleep-tab code at night.
 */
package `is`.abide.utils

import android.content.Intent
import android.net.Uri
import `is`.abide.core.AbideServices
import java.util.Calendar

class DeepLinkManager(private val abideServices: AbideServices) {

    fun getDeepLinkType(intent: Intent?): Int {
        val data = if (intent != null) intent.data else null

        // Matching is by substring on the whole data string, so a link containing several keywords
        // takes the earliest branch. For example, one containing both "subscribe" and "sleep"
        // returns DEEP_LINK_SUBSCRIBE.
        return if (data != null && data.host == "guides" && intent?.action == Intent.ACTION_VIEW) {
            DEEP_LINK_GUIDES

        } else if (data != null && data.host == "prayerStream" && intent?.action == Intent.ACTION_VIEW) {
            return DEEP_LINK_PRAYER_STREAM

        } else if (intent?.dataString?.contains("subscribe") == true) {
            return DEEP_LINK_SUBSCRIBE

        } else if (intent?.data?.host?.contains("ablink") == true) {
            return DEEP_LINK_BRAZE

        } else if (intent?.dataString?.contains("guestpass") == true && intent.action == Intent.ACTION_VIEW) {
            return DEEP_LINK_GUEST_PASS

        } else if ((intent?.dataString?.contains("sleep") == true || intent?.hasExtra("sleep_reminder") == true) ||
            (isBedtime() && abideServices.hasSleepTabAtNight)) {
            return DEEP_LINK_SHOW_SLEEP_TAB

        } else if (intent?.dataString?.contains("prayer") == true) {
            DEEP_LINK_PRAYER

        } else if (intent?.dataString?.contains("alarm") == true) {
            DEEP_LINK_ALARM

        } else if (intent?.dataString?.contains("home/rate") == true) {
            DEEP_LINK_RATE

        } else if (intent?.dataString?.contains("guide/") == true) {
            DEEP_LINK_GUIDE

        } else if (intent?.dataString?.contains("share") == true) {
            DEEP_LINK_SHARE

        } else if (intent?.dataString?.contains("donate") == true) {
            DEEP_LINK_DONATIONS

        } else if (intent != null && intent.hasExtra("FROM_PLAYER")) {
            OPEN_PLAYER
        } else if (data.toString().contains("app/trial")) {
            OPEN_NO_PAYMENT_TRIAL
        } else if (data.toString().contains("topics/by_tag/")) {
            DEEP_LINK_TOPICS
        } else if (data.toString().contains("app/purchase/")) {
            DEEP_LINK_PURCHASE
        } else if (intent?.dataString?.contains("app/email") == true) {
            DEEP_LINK_EMAIL_CAPTURE
        } else if (intent != null && intent.hasExtra("enterfrom") && intent.getStringExtra("enterfrom") == "alarm") {
            DEEP_LINK_ALARM_DAILY
        } else if (data.toString().contains("daily_biay")) {
            DEEP_LINK_BIAY
        } else if (data.toString().contains("daily_mass_reading")) {
            DEEP_LINK_MASS_READING
        } else if (data.toString().contains("daily")) {
            DEEP_LINK_REFLECTION
        } else {
            DEEP_LINK_NONE
        }
    }

    private fun isBedtime(): Boolean {
        // Bedtime is between 9PM and 4AM
        val calendar = Calendar.getInstance()
        val h = calendar.get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY runs 0 to 23, so this is true for hours 0–3 and 21–23. At 3:59 it returns
        // true, at 4:00 false, and at 21:00 true.
        return h in 0..3 || 21 <= h && h < 25
    }

    /**
     * The codes are neither contiguous nor declared in numeric order. Each value is distinct,
     * which is what lets a returned Int identify a single link type.
     */
    companion object {

        // Deep Link Types
        const val DEEP_LINK_NONE = 0
        const val DEEP_LINK_GUIDES = 1
        const val DEEP_LINK_PRAYER_STREAM = 2
        const val DEEP_LINK_SUBSCRIBE = 3
        const val DEEP_LINK_GUEST_PASS = 5
        const val DEEP_LINK_SHOW_SLEEP_TAB = 6
        const val DEEP_LINK_PRAYER = 9
        const val DEEP_LINK_ALARM = 10
        const val DEEP_LINK_RATE = 11
        const val DEEP_LINK_GUIDE = 12
        const val DEEP_LINK_SHARE = 13
        const val DEEP_LINK_DONATIONS = 14
        const val OPEN_PLAYER = 15

        const val OPEN_NO_PAYMENT_TRIAL = 16
        const val DEEP_LINK_TOPICS = 17
        const val DEEP_LINK_PURCHASE = 18
        const val DEEP_LINK_EMAIL_CAPTURE = 23

        const val DEEP_LINK_BRAZE = 4
        const val DEEP_LINK_ALARM_DAILY = 19
        const val DEEP_LINK_REFLECTION = 20
        const val DEEP_LINK_BIAY = 21
        const val DEEP_LINK_MASS_READING = 22

        // Tags
        const val TAG_DEEP_LINK_SLEEP_REMINDER = "sleep_reminder"

        fun extractPrayerDeepLinkInfo(data: Uri): String? {
            // Returns the second path segment. A path "/prayer/abc" gives segments [prayer, abc]
            // and so "abc". Fewer than two segments gives null.
            return if (data.pathSegments?.size ?: 0 >= 2 && data.pathSegments != null) {
                data.pathSegments!![1]
            } else {
                null
            }
        }

        fun extractPrayerDeepLinkSSource(data: String): String? {
            // The last piece is everything after the final "?source=", later query parameters
            // included. "push" maps to "push" and "in-app" to "braze-message". Anything else, such
            // as "push&x=1", maps to "deeplink". Without the marker the result is null.
            val split = data.split("?source=")
            // means we have source here

            return if (split.size > 1) {
                val source = split.lastOrNull()
                when(source){
                    "in-app" -> "braze-message"
                    "push" ->"push"
                    else -> "deeplink"
                }
            } else {
                null
            }
        }
    }
}
