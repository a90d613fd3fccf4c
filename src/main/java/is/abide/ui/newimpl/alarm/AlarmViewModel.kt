/*
 * Backs the alarm screen: exposes the current time as text, records snooze, start and dismiss in
 * analytics, and turns the daily meditation fetch into an Intent for the screen to launch. snooze
 * hands rescheduling to ReminderManager. getDailyMeditation runs in viewModelScope, so a fetch
 * still pending when the view model is cleared is cancelled and nothing is posted.
 */
package `is`.abide.ui.newimpl.alarm

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.reminder.ReminderManager
import `is`.abide.ui.newimpl.reminder.ReminderUtils
import `is`.abide.ui.newimpl.splash.SplashActivity
import `is`.abide.utils.AmplitudeLogger
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class AlarmViewModel @Inject
constructor(
    app: Application,
    private val meditationRepository: MeditationRepository,
    private val reminderManager: ReminderManager,
    private val analyticsManager: Analytics
) : BaseViewModel(app) {
    // Filled with postValue from the coroutine; observers get the latest Intent on the main
    // thread.
    val startDailyMeditation = MutableLiveData<Intent>()
    // Recomputed on every read, so it follows the clock; at 07:05 it formats hours 7 and minutes
    // 5.
    val time: String
        get() {
            val calendar = Calendar.getInstance()
            val hours = calendar[Calendar.HOUR_OF_DAY]
            val minutes = calendar[Calendar.MINUTE]
            return ReminderUtils.getFormattedTime(hours, minutes)
        }
    fun snooze(){
        analyticsManager.userLogger?.alarmShown("snooze")
        val context = abideApplication.applicationContext
        reminderManager.snoozeAlarm(context)
    }
    fun getDailyMeditation() {
        viewModelScope.launch {
            val response = meditationRepository.getDailyMeditation()
            val intent: Intent
            // Success opens HomeActivity with the meditation link; any other status falls back to
            // SplashActivity.
            if (response.status === Status.SUCCESS) {
                intent = Intent(abideApplication, HomeActivity::class.java)
                intent.putExtra(
                    "enterfrom",
                    AmplitudeLogger.EventLocation.ALARM.propertyName
                )
                // If data or href is null, toString on the nullable result gives the text "null".
                intent.putExtra("url", response.data?.href.toString())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                intent = Intent(abideApplication, SplashActivity::class.java)
            }
            // Logged for both outcomes, after the Intent is chosen.
            analyticsManager.userLogger?.alarmShown("start")
            startDailyMeditation.postValue(intent)
        }
    }

    // Only records the dismissal; it does not touch AlarmService.
    fun stopAlarm(){
        analyticsManager.userLogger?.alarmShown("dismiss")
    }
}
