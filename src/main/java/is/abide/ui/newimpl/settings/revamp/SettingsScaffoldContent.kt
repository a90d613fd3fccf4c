/*
 * Lays out the settings rows in a fixed order. Most rows get a click object built from the
 * context. The email-preferences row instead launches a coroutine that asks the view model for the
 * page address, and the log-out row wraps the host's callback.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import `is`.abide.R
import `is`.abide.activity.FullScreenWebViewActivity
import `is`.abide.ui.newimpl.settings.SettingsPreferencesViewModel
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.launch

/**
 * The settings rows, top to bottom. Email preferences opens the page the server names for the
 * account; log out runs the host's action.
 */
@Composable
fun SettingsScaffoldContent(preferences: UserPreferences, context: Context, logOut: () -> Unit) {
    val viewModel: SettingsPreferencesViewModel = viewModel()
    // Tied to this composition, so a pending email-preferences lookup is cancelled when these rows
    // leave the composition.
    val scope = rememberCoroutineScope()
    SettingOption(R.string.settings_account_details, AccountDetailsClick(context))
    SettingOption(R.string.settings_general, GeneralClick(context))
    SettingOption(R.string.notification_title, NotificationsClick(context))
    SettingOption(R.string.settings_email_preferences) {
        scope.launch {
            // When the view model returns null, no page opens and the tap has no visible effect;
            // otherwise the string is parsed as is into the intent's data.
            viewModel.getEmailPreferencesUrl()?.let {
                context.startActivity(Intent(context, FullScreenWebViewActivity::class.java).setData(Uri.parse(it)))
            }
        }
    }
    SettingOption(R.string.manage_subscribe_app_store_title, ManageSubscriptionClick(preferences, context))
    SettingOption(R.string.settings_help, HelpClick(context))
    SettingOption(R.string.about, AboutClick(context))
    SettingOption(R.string.log_out, LogOutAction(logOut))
}
