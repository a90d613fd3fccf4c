/*
 * Backs a reminder-editing screen for three kinds of reminder chosen by reminderType: a daily
 * reminder on the "featured" server channel, and locally scheduled bedtime reminders and wake-up
 * alarms. The screen sets reminderType, hours and minutes, reads the display getters, then calls
 * saveReminder or cancelAlarm, and every outcome comes back through saveReminderEvent. The daily
 * path calls AccountRepository on the IO dispatcher and posts its result, while the other paths
 * call ReminderManager at once and set the event directly, so they must run on the main thread.
 * hours and minutes are shared state that the resolved getters fill from stored preferences the
 * first time they are read while null.
 */
package `is`.abide.ui.newimpl.reminder

import android.app.Application
import androidx.lifecycle.viewModelScope
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.DateUtils
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val preferences: UserPreferences?,
    private val reminderManager: ReminderManager,
    private val analyticsManager: Analytics?,
    app: Application
) : BaseViewModel(app) {

    companion object {
        private const val DEFAULT_HOURS = 22
        private const val DEFAULT_MINUTES = 0
    }

    /**
     * Null means no time chosen yet; resolvedHours fills it from preferences on first read, and
     * saveReminder does nothing without it.
     */
    var hours: Int? = null

    var minutes: Int? = null

    var readableTime: String? = null

    // 0 = daily reminder, 1 = bedtime reminder, 2 = wake-up alarm
    var reminderType: Int = 0

    /**
     * Carries one-shot success or error messages to the screen for both saving and clearing.
     */
    val saveReminderEvent: SingleLiveEvent<Resource<String>> = SingleLiveEvent()

    /**
     * For type 0 the days are ignored, and a missing hour or minute returns without any event. For
     * other types, null or empty days or a missing time gives the select-one-day error. Any type
     * other than 0 and 1 schedules a wake-up alarm.
     */
    fun saveReminder(daysSelected: List<Int>? = null) {
        if (reminderType == 0) {
            if (hours != null && minutes != null)
                activeMeditationReminder(hours!!, minutes!!)
        } else {
            if (!daysSelected.isNullOrEmpty() && hours != null && minutes != null) {
                if (reminderType == 1) {
                    reminderManager.setBedtimeReminder(
                        daysSelected,
                        hours!!,
                        minutes!!,
                        abideApplication.applicationContext
                    )
                    viewModelScope.launch {
                        analyticsManager?.setEventWithAmplitude("bedtime reminder set")
                    }
                } else {
                    reminderManager.setWakeupAlarm(
                        daysSelected,
                        hours!!,
                        minutes!!,
                        abideApplication.applicationContext
                    )
                    // time formats the hours and minutes already set, so it logs the time just
                    // scheduled.
                    analyticsManager?.userLogger?.alarmSet(daysSelected, time)
                }
                // Success is reported straight after the ReminderManager call; no result from it
                // is checked.
                saveReminderEvent.value = Resource.success(abideApplication.getString(R.string.reminder_saved))
            } else {
                saveReminderEvent.value = Resource.error(abideApplication.getString(R.string.select_one_day_reminder_error))
            }
        }
    }

    /**
     * For type 0 this is true only when account data reports the daily reminder active; for other
     * types a missing preferences object or value also yields true.
     */
    val hideClearOption: Boolean
        get() {
            return when (reminderType) {
                0 -> preferences?.accountData?.isDailyReminderActive() == true
                1 -> preferences?.isSleepReminderActive ?: true
                else -> preferences?.isAlarmActive ?: true
            }
        }

    /**
     * Type 1 and any unknown type fall to the else branch and clear the bedtime reminder.
     */
    fun cancelAlarm() {
        when (reminderType) {
            0 -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val response = accountRepo.turnReminderChannelOff("featured")
                    // Success is posted only when the server call succeeded; otherwise the
                    // screen gets no event.
                    if (response.status == Status.SUCCESS) {
                        saveReminderEvent.postValue(
                            Resource.success(
                                abideApplication.getString(
                                    R.string.cleared_reminder
                                )
                            )
                        )
                    }
                }
            }
            2 -> {
                reminderManager.clearWakeupAlarm(abideApplication.applicationContext)
                saveReminderEvent.value = Resource.success(abideApplication.getString(R.string.cleared_reminder))
            }
            else -> {
                reminderManager.clearReminder(abideApplication.applicationContext)
                saveReminderEvent.value = Resource.success(abideApplication.getString(R.string.cleared_reminder))
            }
        }
    }

    /**
     * Runs on IO, so the result must go through postValue. Success is posted only when the
     * server call succeeded, and an error otherwise.
     */
    private fun activeMeditationReminder(hour: Int, minutes: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the request uses the adjusted minutes; the minutes field keeps the value the
            // user picked.
            val rightMinutes = DateUtils().nearestQuarterHour(minutes)
            val response = accountRepo.activateReminderChannel(hour, rightMinutes, "featured")
            if (response.status == Status.SUCCESS) {
                saveReminderEvent.postValue(Resource.success(abideApplication.getString(R.string.reminder_saved)))
            } else {
                saveReminderEvent.postValue(Resource.error(abideApplication.getString(R.string.something_went_wrong)))
            }
        }
    }

    /**
     * The daily type uses no weekdays, and showAllMinutes is likewise false only for it.
     */
    val hideDaysPicker: Boolean
        get() = reminderType == 0

    val icon: Int
        get() = when (reminderType) {
            // Unknown types fall back to the bedtime resources here and in title and message.
            0 -> R.drawable.ic_meditation_reminder
            1 -> R.drawable.ic_bedtime_reminder
            2 -> R.drawable.ic_alarm
            else -> R.drawable.ic_bedtime_reminder
        }

    val title: Int
        get() = when (reminderType) {
            0 -> R.string.settings_daily_prayer_reminder
            1 -> R.string.complete_reminder_title_bedtime
            2 -> R.string.settings_meditation_reminder_alarm
            else -> R.string.complete_reminder_title_bedtime
        }

    val message: Int
        get() = when (reminderType) {
            0 -> R.string.daily_reminder_message
            1 -> R.string.bedtime_reminder_message
            2 -> R.string.alarm_message
            else -> R.string.bedtime_reminder_message
        }

    val showAllMinutes: Boolean
        get() = reminderType != 0

    /**
     * Every type other than 1, including the daily type, reads the alarm days.
     */
    val selectedDays: List<Int>
        get() = if (reminderType == 1)
            preferences?.sleepReminderDays ?: emptyList()
        else
            preferences?.alarmDays ?: emptyList()

    val time: String
        get() = formattedTime

    val formattedTime: String
        get() = ReminderUtils.getFormattedTime(resolvedHours, resolvedMinutes)

    /**
     * Writes the loaded value into hours, so after the first successful read preferences are not
     * consulted again even if reminderType changes; set reminderType first. Example: type 2 with
     * no stored alarm hour leaves hours null and returns 22, and the next read queries preferences
     * again.
     */
    val resolvedHours: Int
        get() {
            if (hours == null)
                hours = when (reminderType) {
                    0 -> preferences?.accountData?.getNotificationSettingByChannel("featured")?.hour
                    1 -> preferences?.sleepReminderTimeHour
                    2 -> preferences?.alarmTimeHour
                    else -> preferences?.sleepReminderTimeHour
                }
            return hours ?: DEFAULT_HOURS
        }

    /**
     * Same lazy loading as resolvedHours; with no stored value the time shows as 22:00 through
     * formattedTime.
     */
    val resolvedMinutes: Int
        get() {
            if (minutes == null)
                minutes = when (reminderType) {
                    0 -> preferences?.accountData?.getNotificationSettingByChannel("featured")?.minute
                    1 -> preferences?.sleepReminderTimeMinutes
                    2 -> preferences?.alarmTimeMinutes
                    else -> preferences?.sleepReminderTimeMinutes
                }
            return minutes ?: DEFAULT_MINUTES
        }

}
