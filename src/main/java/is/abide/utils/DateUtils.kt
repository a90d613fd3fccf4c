/*
 * Turns times into display text. It covers the current device time as an offset timestamp,
 * playback progress as clock-style text, server UTC timestamps as readable local text, and dates
 * relative to today. The progress formatters are single SimpleDateFormat instances shared through
 * the companion object. formatDateWithTime returns an empty string when parsing fails, and
 * getDayNameFromText swallows ParseException the same way.
 */
package `is`.abide.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

class DateUtils {
    /**
     * Gets the current local time stamp with its zone offset.
     */
    val currentTimeStamp: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getDefault()
            return simpleDateFormat.format(
                Calendar.getInstance(Locale.getDefault()).time
            )
        }

    /**
     * Rounds the minute to the nearest quarter hour.
     */
    fun nearestQuarterHour(minute: Int): Int {
        // Integer division floors the minute, and ties go down. For 37, down is 30 and up is 45; 7
        // > 8 is false, so the result is 30. For 53, 8 > 7 is true, so the result is 60, meaning
        // callers can receive 60.
        val down = minute / 15 * 15
        val up = down + 15
        return if (minute - down > up - minute) {
            up
        } else {
            down
        }
    }

    /**
     * Gets the formatted progress.
     */
    fun getFormattedProgress(timeInMillis: Long): String {
        // Milliseconds are formatted as a UTC instant so the clock fields read as elapsed time.
        // 125000 gives "2:05", and 3725000 gives "1:02:05". The H field wraps after 24 hours.
        val progress: String = if (timeInMillis >= 1000 * 60 * 60) {
            GREATER_THAN_1HR_FORMAT.format(Date(timeInMillis))
        } else {
            DATE_FORMAT.format(Date(timeInMillis))
        }
        return progress
    }

    fun formatDateWithTime(date: String): String {
        var formatedDate = ""
        try {
            // The server string has no zone designator, so it is read as UTC. It is then
            // re-rendered in the device zone and locale, for example "Mar 05 at 02:30 PM".
            var simpleDateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate = simpleDateFormat.parse(date)
            simpleDateFormat = SimpleDateFormat(OUTOUT_FORMAT, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getDefault()
            formatedDate = parsedDate?.let { simpleDateFormat.format(it) } ?: ""
        } catch (e: ParseException) {
        }
        return formatedDate
    }

    fun getDayNameFromText(featuredAt: String?): String {
        var day = ""
        try {
            val then = toLocalDate(featuredAt).toLocalDate()
            // Computes the day difference from today. 0 gives "TODAY" and -1 gives "YESTERDAY".
            // Any other value, future dates included, gives the upper-cased short weekday, such as
            // "MON" in an English locale.
            when (ChronoUnit.DAYS.between(LocalDate.now(), then)) {
                0L -> {
                    day = "TODAY"
                }
                -1L -> day = "YESTERDAY"
                else -> {
                    day = then.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(
                        Locale.ROOT)
                }
            }
        } catch (e: ParseException) {
        }
        return day
    }

    fun isToday(date: String): Boolean {
        // Unlike getDayNameFromText, nothing is caught here, so whatever toLocalDate throws
        // reaches the caller.
        val featuredAtLD = toLocalDate(date).toLocalDate()
        return ChronoUnit.DAYS.between(LocalDate.now(), featuredAtLD) == 0L
    }

    companion object {
        val DATE_FORMAT = SimpleDateFormat("m:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val GREATER_THAN_1HR_FORMAT = SimpleDateFormat("H:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * Server time formats.
         */
        private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val SERVER_FORMAT_ZERO = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val OUTOUT_FORMAT = "MMM dd 'at' hh:mm aa"
    }
}
