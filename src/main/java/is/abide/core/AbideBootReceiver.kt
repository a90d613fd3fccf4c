/*
 * Re-arms the stored bedtime reminder after a reboot: onReceive filters for BOOT_COMPLETED and
 * hands the context to setBedtimeReminder, which builds its own UserPreferences and
 * ReminderManager from that context rather than having them injected.
 */
package `is`.abide.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import `is`.abide.ui.newimpl.reminder.ReminderManager
import `is`.abide.utils.UserPreferences

class AbideBootReceiver: BroadcastReceiver() {
    /**
     * AlarmManager alarms are cleared on reboot, so the stored bedtime reminder is scheduled again
     * once BOOT_COMPLETED arrives.
     */
    override fun onReceive(appContext: Context, intent: Intent) {
        // Any other action matches no branch, and the broadcast is ignored.
        when (intent.action) {
            "android.intent.action.BOOT_COMPLETED" -> setBedtimeReminder(appContext)
        }
    }

    private fun setBedtimeReminder(context: Context?) {
        context?.let {
            val userPreferences = UserPreferences(it)
            val reminderManager = ReminderManager(userPreferences)
            reminderManager.relocateCurrentAlarmIfExist(context)
        }
    }

    companion object {
        private const val TAG = "BootReceiver"
    }
}
