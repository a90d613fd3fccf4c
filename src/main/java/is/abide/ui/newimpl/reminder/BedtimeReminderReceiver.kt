/*
 * Handles the bedtime reminder broadcast. Fields are injected in the superclass's onReceive. The
 * stored reminder switch then decides whether anything runs at all. If it is on, ReminderManager
 * decides whether to post the notification and is always asked to schedule the following reminder.
 */
package `is`.abide.ui.newimpl.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.notifications.NotificationChannels
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * Receives the bedtime reminder ReminderManager schedules. On a selected day at the reminder hour
 * it posts the bedtime notification; the reminder is then set for the next day.
 */
@AndroidEntryPoint
class BedtimeReminderReceiver : Hilt_BedtimeReminderReceiver() {

    @Inject
    lateinit var reminderManager: ReminderManager

    @Inject
    lateinit var preferences: UserPreferences

    override fun onReceive(context: Context, intent: Intent) {
        // This call must come first because it injects reminderManager and preferences; reading
        // either lateinit field before it would throw.
        super.onReceive(context, intent)
        // With the reminder switched off, this returns before rescheduling, so no further reminder
        // is set from here.
        if (!preferences.isSleepReminderActive) return
        if (reminderManager.shouldFireAlarm(true)) showNotification(context)
        reminderManager.setNextBedtimeReminder(context)
    }

    private fun showNotification(context: Context) {
        // Opens the app from its launcher entry.
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        // Using BEDTIME_NOTIFICATION_ID as the request code with FLAG_UPDATE_CURRENT reuses one
        // PendingIntent every night. FLAG_IMMUTABLE is required when targeting Android 12 or
        // later.
        val contentIntent = PendingIntent.getActivity(
            context, BEDTIME_NOTIFICATION_ID, openApp,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, NotificationChannels.BEDTIME_REMINDER)
            .setSmallIcon(R.drawable.ic_stat_small_push_icon_default)
            .setContentTitle(context.getString(R.string.complete_reminder_title_bedtime))
            .setContentText(context.getString(R.string.bedtime_reminder_message))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The fixed id makes a new reminder replace one that is still showing rather than stack
        // beside it.
        NotificationManagerCompat.from(context).notify(BEDTIME_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val BEDTIME_NOTIFICATION_ID = 2216
    }
}
