package `is`.abide.ui.newimpl.alarm

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.reminder.ReminderManager
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * Receives the wake-up alarm ReminderManager schedules. On a selected day at the alarm hour it
 * starts AlarmService, which rings and shows AlarmActivity; the alarm is then set for tomorrow.
 */
@AndroidEntryPoint
class AbideWakeFulBroadcastReceiver : Hilt_AbideWakeFulBroadcastReceiver() {

    @Inject
    lateinit var reminderManager: ReminderManager

    @Inject
    lateinit var preferences: UserPreferences

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (preferences.isAlarmActive && reminderManager.shouldFireAlarm(false)) {
            AlarmAlertWakeLock.acquireCpuWakeLock(context)
            ContextCompat.startForegroundService(context, Intent(context, AlarmService::class.java))
        }
        reminderManager.setNextWakeupAlarm(context)
    }
}
