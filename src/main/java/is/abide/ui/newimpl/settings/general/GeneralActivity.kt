/*
 * Draws two themed Compose rows: one opens SetAlarmActivity and the other opens ReminderActivity.
 * networkUtil is injected by the Hilt base class. onResume uses it to show the offline dialog
 * whenever the screen returns to the front without a connection.
 */
package `is`.abide.ui.newimpl.settings.general

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.alarm.SetAlarmActivity
import `is`.abide.ui.newimpl.reminder.ReminderActivity
import `is`.abide.ui.newimpl.settings.revamp.SettingOption
import `is`.abide.utils.NetworkUtil
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/**
 * General settings: the meditation alarm and the daily prayer reminder. Offline, the offline
 * dialog is offered first, as on the profile tab.
 */
@AndroidEntryPoint
class GeneralActivity : Hilt_GeneralActivity() {

    /**
     * Injected during super.onCreate through the context listener in Hilt_GeneralActivity. It is
     * first read in onResume, which comes after that.
     */
    @Inject
    lateinit var networkUtil: NetworkUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_general)
        setContent {
            AppTheme {
                Column {
                    SettingOption(R.string.settings_meditation_reminder_alarm) {
                        startActivity(Intent(this@GeneralActivity, SetAlarmActivity::class.java))
                    }
                    SettingOption(R.string.settings_daily_prayer_reminder) {
                        startActivity(Intent(this@GeneralActivity, ReminderActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check sits in onResume rather than onCreate, so it repeats after returning from the
        // alarm or reminder screen. The rows stay tappable whatever the result.
        if (!networkUtil.isConnected()) showOfflineDialog()
    }

    override fun getScreenName(): String = "general_settings_screen"
}
