/*
 * Schedules, reschedules and cancels two exact alarm-clock alarms, a bedtime reminder and a
 * wake-up alarm, through AlarmManager, and mirrors each one's hour, minute, days and active flag
 * in UserPreferences. Each alarm is tied to a broadcast PendingIntent with its own receiver and
 * request code, so rebuilding that intent lets a cancel or re-set replace the earlier alarm. Only
 * one next occurrence is ever scheduled. The set-next methods push it one day ahead, and
 * shouldFireAlarm compares the stored days and hour with the current time, so the day list is
 * checked when an alarm fires, not when it is scheduled. The boot receiver component is enabled
 * whenever an alarm is set and disabled only once both alarms are cleared.
 */
package `is`.abide.ui.newimpl.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import `is`.abide.core.AbideBootReceiver
import `is`.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver
import `is`.abide.utils.UserPreferences
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Keeps no state of its own, so every schedule is rebuilt from the injected preferences.
 */
class ReminderManager @Inject constructor(private val preferences: UserPreferences) {

    /**
     * Cancels the bedtime alarm and resets its preferences to 22:00 with no days. Does nothing
     * when context is null.
     */
    fun clearReminder(context: Context?) {
        context?.let {
            cancelReminder(it)

            preferences.isSleepReminderActive = false
            preferences.sleepReminderTimeHour = 22
            preferences.sleepReminderTimeMinutes = 0
            preferences.sleepReminderDays = emptyList()

            // The boot receiver stays enabled while the wake-up alarm is still active, so that
            // alarm keeps its boot handling.
            if (!preferences.isAlarmActive) disableBootBroadcast(context)
        }
    }

    /**
     * Counterpart of clearReminder for the wake-up alarm, resetting it to 08:00 with no days.
     */
    fun clearWakeupAlarm(context: Context) {
        cancelReminder(context, 2)

        preferences.isAlarmActive = false
        preferences.alarmTimeHour = 8
        preferences.alarmTimeMinutes = 0
        preferences.alarmDays = emptyList()

        if (!preferences.isSleepReminderActive) disableBootBroadcast(context)
    }

    // A code of 2 cancels the wake-up alarm; anything else cancels the bedtime reminder.
    private fun cancelReminder(context: Context?, code: Int? = null) {
        context?.let {

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // Cancelling matches on an equivalent PendingIntent, meaning the same receiver and
            // request code. A freshly built one therefore cancels the alarm set earlier.
            val alarmIntent = if (code == 2) {
                getWakeupAlarmIntent(it)
            } else getBedtimeReminderIntent(it)

            alarmManager?.cancel(alarmIntent)
        }
    }

    private fun getBedtimeReminderIntent(context: Context): PendingIntent {
        val alarmIntent = Intent(context, BedtimeReminderReceiver::class.java)
        // API 31 and above require an explicit mutability flag, so FLAG_MUTABLE is passed there.
        // Older versions use FLAG_UPDATE_CURRENT, which keeps an existing matching intent and
        // replaces its extras.
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                context, BEDTIME_REMINDER_REQUEST_CODE,
                alarmIntent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context, BEDTIME_REMINDER_REQUEST_CODE,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Same shape as getBedtimeReminderIntent, but it targets AbideWakeFulBroadcastReceiver under
     * its own request code, so the two alarms never replace each other.
     */
    private fun getWakeupAlarmIntent(context: Context): PendingIntent {
        val wakeIntent = Intent(context, AbideWakeFulBroadcastReceiver::class.java)
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                context,
                WAKE_UP_REMINDER_REQUEST_CODE,
                wakeIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                WAKE_UP_REMINDER_REQUEST_CODE,
                wakeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Schedules only the next occurrence of hour:minutes. The days list is stored for
     * shouldFireAlarm but does not affect the scheduled time.
     */
    fun setBedtimeReminder(
        days: List<Int>,
        hour: Int,
        minutes: Int,
        context: Context?
    ) {
        context?.let {
            val calendarTime = getCorrectCalendarTime(context, hour, minutes)
            val intent = getBedtimeReminderIntent(context)
            setAlarm(calendarTime, context, intent)

            preferences.isSleepReminderActive = true
            preferences.sleepReminderTimeHour = hour
            preferences.sleepReminderTimeMinutes = minutes
            preferences.sleepReminderDays = days
        }
    }

    fun setWakeupAlarm(
        days: List<Int>,
        hour: Int,
        minutes: Int,
        context: Context?
    ) {
        context?.let {
            val calendarTime =
                getCorrectCalendarTime(context, hour, minutes)
            val pendingIntent = getWakeupAlarmIntent(context)
            // setAlarm also enables the boot receiver, so this step runs twice on this path.
            enabledBootBroadcast(context)
            setAlarm(calendarTime, context, pendingIntent)

            preferences.isAlarmActive = true
            preferences.alarmTimeHour = hour
            preferences.alarmTimeMinutes = minutes
            preferences.alarmDays = days
        }
    }

    /**
     * setAlarmClock schedules an exact alarm, and the same PendingIntent serves as both the show
     * intent and the operation. Nothing is scheduled if the AlarmManager service cannot be
     * obtained.
     */
    private fun setAlarm(calendar: Calendar, context: Context, pendingIntent: PendingIntent) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        enabledBootBroadcast(context)
        alarmMgr?.let {
            AlarmManagerCompat.setAlarmClock(
                it,
                calendar.timeInMillis,
                pendingIntent,
                pendingIntent
            )
        }
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the component state changes.
     */
    private fun enabledBootBroadcast(context: Context) {
        val receiver = ComponentName(context, AbideBootReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun disableBootBroadcast(context: Context) {
        val receiver = ComponentName(context, AbideBootReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Returns today at hours:minutes with zero seconds, moved to tomorrow only if that moment has
     * already passed. At 23:10, hours 22 and minutes 0 give 22:00 tomorrow; at 21:00 they give
     * 22:00 today. A target exactly equal to now stays today.
     */
    private fun getCorrectCalendarTime(context: Context, hours: Int, minutes: Int): Calendar {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = hours
        cal[Calendar.MINUTE] = minutes
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        val targetTime = cal.timeInMillis
        val currentTime = System.currentTimeMillis()

        if (currentTime > targetTime) {
            cal.add(Calendar.DATE, 1)
        }

        return cal
    }

    /**
     * Re-arms each active alarm from its stored hour and minute and leaves inactive ones
     * untouched. Repeated calls replace the alarms instead of adding more, because the
     * PendingIntents match.
     */
    fun relocateCurrentAlarmIfExist(context: Context) {
        if (preferences.isSleepReminderActive) {
            val calendarTime = getCorrectCalendarTime(
                context,
                preferences.sleepReminderTimeHour,
                preferences.sleepReminderTimeMinutes
            )
            setAlarm(calendarTime, context, getBedtimeReminderIntent(context))
        }

        if (preferences.isAlarmActive) {
            val calendarTime = getCorrectCalendarTime(
                context,
                preferences.alarmTimeHour,
                preferences.alarmTimeMinutes
            )
            setAlarm(calendarTime, context, getWakeupAlarmIntent(context))
        }
    }

    /**
     * Always adds one day, unlike getCorrectCalendarTime. A stored 22:00, run at 22:00 today,
     * yields 22:00 tomorrow. It does not check isSleepReminderActive.
     */
    fun setNextBedtimeReminder(context: Context) {
        val calendar = Calendar.getInstance()
        val preferences = UserPreferences(context)
        val hours = preferences.sleepReminderTimeHour
        val mins = preferences.sleepReminderTimeMinutes
        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = mins
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, 1)
        setAlarm(calendar, context, getBedtimeReminderIntent(context))
    }

    /**
     * Same one-day push for the wake-up alarm, done only while isAlarmActive is set.
     */
    fun setNextWakeupAlarm(context: Context) {
        val calendar = Calendar.getInstance()
        if (preferences.isAlarmActive) {
            val hours = preferences.alarmTimeHour
            val minutes = preferences.alarmTimeMinutes

            calendar[Calendar.HOUR_OF_DAY] = hours
            calendar[Calendar.MINUTE] = minutes
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.add(Calendar.DATE, 1)
            Timber.d("$hours:$minutes")
            Timber.d(calendar.toString())
            setAlarm(calendar, context, getWakeupAlarmIntent(context))
        }
    }

    /**
     * True only if today is in the stored day list and the current hour equals the stored hour.
     * Minutes are not compared, so any minute within that hour counts.
     */
    fun shouldFireAlarm(isBedtimeReminder: Boolean): Boolean {
        val calendar = Calendar.getInstance()
        val daysList: List<Int>
        val hour: Int

        if (isBedtimeReminder) {
            daysList = preferences.sleepReminderDays
            hour = preferences.sleepReminderTimeHour
        } else {
            daysList = preferences.alarmDays
            hour = preferences.alarmTimeHour
        }
        for (j in daysList) {
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so j + 1 lines up a zero-based
            // stored day. Stored 0 matches Sunday and stored 6 matches Saturday.
            if (j + 1 == calendar[Calendar.DAY_OF_WEEK] && hour == calendar[Calendar.HOUR_OF_DAY]) {
                return true
            }
        }
        return false
    }

    /**
     * Re-arms the wake-up alarm ten minutes from now and replaces any pending wake-up alarm. The
     * stored preferences are left unchanged.
     */
    fun snoozeAlarm(context: Context) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 10)
        setAlarm(calendar, context, getWakeupAlarmIntent(context))
    }

    companion object {
        /**
         * Distinct request codes keep the two PendingIntents from matching each other.
         */
        private const val BEDTIME_REMINDER_REQUEST_CODE = 221
        private const val WAKE_UP_REMINDER_REQUEST_CODE = 222
    }
}
