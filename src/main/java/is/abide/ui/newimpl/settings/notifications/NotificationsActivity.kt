/*
 * Shows a single settings row for the daily prayer reminder. onCreate only inflates the layout and
 * sets the title. The row is rebuilt on every onResume from the injected preferences, so a change
 * made on the reminder screen appears after returning. The tap opens ReminderActivity and expects
 * no result back.
 */
package `is`.abide.ui.newimpl.settings.notifications

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityNotificationsBinding
import `is`.abide.repository.api.model.NotificationSetting
import `is`.abide.ui.newimpl.reminder.ReminderActivity
import `is`.abide.ui.newimpl.settings.revamp.SettingOption
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/**
 * Notification settings: the daily prayer reminder with its time from the stored account, or
 * "Off"; a tap opens the reminder screen.
 */
@AndroidEntryPoint
class NotificationsActivity : Hilt_NotificationsActivity() {

    @Inject
    lateinit var preferences: UserPreferences

    private lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.notification_title)
    }

    override fun onResume() {
        super.onResume()
        // Picks the first setting on the daily channel; a null account, a null list or no match
        // leaves daily null.
        val daily = preferences.accountData?.notificationSettings
            ?.firstOrNull { it.channel == NotificationSetting.CHANNEL_DAILY }
        // Only isOn == true shows the formatted time; false or a missing setting shows "Off".
        val time = if (daily?.isOn == true) daily.formattedTime else "Off"
        // Removing the old views first keeps each resume from adding another ComposeView beside
        // the previous one.
        binding.main.removeAllViews()
        binding.main.addView(ComposeView(this).apply {
            setContent {
                AppTheme {
                    SettingOption(R.string.settings_daily_prayer_reminder, time) {
                        startActivity(Intent(this@NotificationsActivity, ReminderActivity::class.java))
                    }
                }
            }
        })
    }

    override fun getScreenName(): String = "notifications_settings_screen"
}
