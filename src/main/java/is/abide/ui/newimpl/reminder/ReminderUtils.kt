/*
 * Turns an hour and minute into display text, either 12-hour time with AM/PM or a four-digit
 * analytics string, by setting them on the current Calendar and reading the fields back.
 */
package `is`.abide.ui.newimpl.reminder

import java.util.Calendar

object ReminderUtils {
    /**
     * Hours 0 and minutes 5 give 12:05 AM; 13 and 30 give 1:30 PM; 12 and 0 give 12:00 PM.
     */
    fun getFormattedTime(hours: Int, minutes: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = minutes

        val mHour =
            if (calendar[Calendar.HOUR_OF_DAY] == 0) 12 else if (calendar[Calendar.HOUR_OF_DAY] > 12) calendar[Calendar.HOUR_OF_DAY] - 12 else calendar[Calendar.HOUR_OF_DAY]
        val mMinute =
            if (calendar[Calendar.MINUTE].toString().length == 1) "0" + calendar[Calendar.MINUTE]
                .toString() else calendar[Calendar.MINUTE].toString()
        // AM_PM is 1 for PM and is read from the Calendar rather than worked out from hours.
        val localappend: String = if (calendar[Calendar.AM_PM] == 1) "PM" else "AM"
        return mHour.toString() + ":" + mMinute + " " + localappend
    }

    /**
     * Zero-pads both fields with no separator: 9 and 5 give 0905, and 22 and 30 give 2230.
     */
    fun getAnalyticsFormatTime(hours: Int, minutes: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = minutes

        val mHour =
            if (calendar[Calendar.HOUR_OF_DAY].toString().length == 1) "0" + calendar[Calendar.HOUR_OF_DAY]
                .toString() else calendar[Calendar.HOUR_OF_DAY].toString()
        val mMinute =
            if (calendar[Calendar.MINUTE].toString().length == 1) "0" + calendar[Calendar.MINUTE]
                .toString() else calendar[Calendar.MINUTE].toString()

        return mHour + mMinute
    }
}
