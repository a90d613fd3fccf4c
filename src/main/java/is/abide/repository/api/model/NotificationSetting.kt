/*
 * Stores a channel's on/off flag and a time of day as seconds after midnight. The default of 28800
 * reads as hour 8, minute 0. Hour and minute are read from that number and written back into it.
 */
package `is`.abide.repository.api.model

import java.util.Calendar

data class NotificationSetting(
  var channel: String? = null,
  var isOn: Boolean? = null,
  var timeOfDay: Int = 28800
) {
  var hour: Int
    get() = timeOfDay / 3600
    set(value) {
      // Keeps the current minute and drops any seconds, so with minute 30, setting hour 9 gives
      // (9*60+30)*60 = 34200.
      timeOfDay = (value * 60 + minute) * 60
    }

  var minute: Int
    get() = timeOfDay % 3600 / 60
    set(value) {
      timeOfDay = (hour * 60 + value) * 60
    }

  private val mCalendar: Calendar = Calendar.getInstance()

  val formattedTime: String
    get() {
      mCalendar.set(Calendar.HOUR_OF_DAY, hour)
      mCalendar.set(Calendar.MINUTE, minute)
      return String.format("%1\$tl:%1\$tM %1\$Tp", mCalendar.time)
    }

  companion object {
    const val CHANNEL_DAILY = "featured"
  }
}
