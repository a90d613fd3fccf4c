package `is`.abide.ui.newimpl.alarm

import android.app.Application
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.ui.newimpl.reminder.ReminderManager
import `is`.abide.ui.newimpl.reminder.ReminderUtils
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * Holds the wake-up alarm being edited, starting from the stored one, and sets or clears it
 * through ReminderManager.
 */
class SetAlarmViewModel @Inject constructor(
    app: Application,
    private val reminderManager: ReminderManager,
    private val analyticsManager: Analytics,
    private val preferences: UserPreferences
) : BaseViewModel(app) {

    var hours: Int = preferences.alarmTimeHour

    var minutes: Int = preferences.alarmTimeMinutes

    val selectedDays: List<Int>
        get() = preferences.alarmDays

    val isAlarmActive: Boolean
        get() = preferences.isAlarmActive

    val time: String
        get() = ReminderUtils.getFormattedTime(hours, minutes)

    fun screenShown(enteredFrom: String) {
        analyticsManager.userLogger?.setAlarmScreenShown(enteredFrom, null, null, null, 0)
    }

    /**
     * Sets the alarm for the chosen days; with no day chosen nothing is set and false is returned.
     */
    fun setAlarm(days: List<Int>, enteredFrom: String): Boolean {
        if (days.isEmpty()) return false
        reminderManager.setWakeupAlarm(days, hours, minutes, abideApplication.applicationContext)
        analyticsManager.userLogger?.setAlarmScreenShown(enteredFrom, "set", days, hours, minutes)
        return true
    }

    fun clearAlarm(enteredFrom: String) {
        reminderManager.clearWakeupAlarm(abideApplication.applicationContext)
        analyticsManager.userLogger?.setAlarmScreenShown(enteredFrom, "clear", null, null, 0)
    }
}
