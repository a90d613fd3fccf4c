/*
 * Formats a server timestamp for display and picks a part-of-day bucket from the device clock.
 * getDate parses a "yyyy-MM-dd'T'HH:mm:ss" string in the default locale and renders it as a short
 * weekday, month and day. getDayPartingType maps the current hour to a DatePartingType.
 */
package `is`.abide.ui.newimpl.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AbideDateUtil {
    private const val DATE_SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    fun getDate(context: Context, serverDate: String?): CharSequence {
        val serverDateFormat =
            SimpleDateFormat(DATE_SERVER_FORMAT, Locale.getDefault())
        // A null string shows today's date, while a non-null string that fails to parse returns an
        // empty result at once.
        val currentDate = if (serverDate != null) {
            try {
                serverDateFormat.parse(serverDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        } else {
            Date()
        }

        val currentDateFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())

        return try {
            // capitalize uppercases only the first character, so a lowercase locale weekday such
            // as "mon" becomes "Mon".
            currentDateFormat.format(currentDate).capitalize()
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun getDayPartingType(): DatePartingType {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        // when takes the first matching branch, so hour 6 gives NIGHT rather than MORNING, and
        // hours 12 through 20 all give AFTERNOON.
        return when (currentHour) {
            in 0..6 -> DatePartingType.NIGHT
            in 6..11 -> DatePartingType.MORNING
            in 12..15 -> DatePartingType.AFTERNOON
            in 16..20 -> DatePartingType.AFTERNOON
            in 21..23 -> DatePartingType.NIGHT
            else -> DatePartingType.MORNING
        }
    }
}
