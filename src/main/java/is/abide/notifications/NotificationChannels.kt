package `is`.abide.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import `is`.abide.R

/**
 * The notification channels the app posts to. The app start calls create() so that each exists
 * before its first notification; creating an existing channel again changes nothing.
 */
object NotificationChannels {
    /** AlarmService's ringing and missed-alarm notifications (it also creates this one itself). */
    const val WAKEUP_ALARM = "Wakeup Alarm"
    /** BedtimeReminderReceiver's reminder. */
    const val BEDTIME_REMINDER = "Bedtime Reminder"
    /** PlanReminderReceiver's next-step reminder. */
    const val PLAN_REMINDER = "Plan Reminder"
    /** Media3's DownloadNotificationHelper built in AppModule. */
    const val DOWNLOADS = "download_channel"

    fun create(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channels = listOf(
            channel(context, WAKEUP_ALARM, R.string.settings_meditation_reminder_alarm, NotificationManager.IMPORTANCE_HIGH),
            channel(context, BEDTIME_REMINDER, R.string.complete_reminder_title_bedtime, NotificationManager.IMPORTANCE_DEFAULT),
            channel(context, PLAN_REMINDER, R.string.notification_channel_plan_reminder, NotificationManager.IMPORTANCE_DEFAULT),
            channel(context, DOWNLOADS, R.string.downloads, NotificationManager.IMPORTANCE_LOW)
        )
        NotificationManagerCompat.from(context).createNotificationChannelsCompat(channels)
    }

    private fun channel(context: Context, id: String, name: Int, importance: Int) =
        NotificationChannelCompat.Builder(id, importance).setName(context.getString(name)).build()
}
