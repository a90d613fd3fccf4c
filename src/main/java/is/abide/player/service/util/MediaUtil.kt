/*
 * Formats durations as clock strings. toTimeString takes milliseconds and leaves the leading field
 * unpadded. secondsToTime takes seconds, pads every field and adds a day count from 24 hours on.
 * Both return "0:00" for zero or negative input.
 */
package `is`.abide.player.service.util

object MediaUtil {

  private const val NO_TIME = "0:00"

  fun toTimeString(milliseconds: Long): String {
    if (milliseconds <= 0) {
      return NO_TIME
    }
    // Fractions of a second are dropped: 3,725,900 ms becomes 3725 s, which gives "1:02:05", and
    // 65,000 ms gives "1:05".
    val totalSecs = (milliseconds / 1000).toInt()
    val hours = totalSecs / 3600
    val minutes = (totalSecs - hours * 3600) / 60
    val seconds = totalSecs - hours * 3600 - minutes * 60
    return if (hours != 0) "$hours:${digits(minutes)}:${digits(seconds)}" else "$minutes:${digits(seconds)}"
  }

  fun secondsToTime(audioDuration: Double): String {
    if (audioDuration <= 0) {
      return NO_TIME
    }
    // Example: 90061.7 becomes 90061 s, which is 1501 min and 1 s, then 25 h and 1 min, which
    // prints "1 days 01:01:01".
    val durationSeconds = audioDuration.toInt()
    val seconds = durationSeconds % 60
    val minutes = durationSeconds / 60
    return if (minutes >= 60) {
      val hours = minutes / 60
      val minutesDiff = minutes % 60
      if (hours >= 24) {
        String.format(
          "%d days %02d:%02d:%02d",
          hours / 24,
          hours % 24,
          minutesDiff,
          seconds
        )
      } else {
        String.format(
          "%02d:%02d:%02d",
          hours,
          minutesDiff,
          seconds
        )
      }
    } else {
      String.format("%02d:%02d", minutes, seconds)
    }
  }

  /**
   * Pads to two digits, so 5 becomes "05".
   */
  private fun digits(value: Int): String = if (value > 9) value.toString() else "0$value"
}
