package `is`.abide.ui.newimpl.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.settings.revamp.SettingsComposeScreen
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The earlier settings page; its TAG names the settings screen as an entry point
 * (ManageSubscriptionClick). It shows the same rows, without a log-out action.
 */
@AndroidEntryPoint
class SettingsPreferenceFragment : Hilt_SettingsPreferenceFragment() {

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { SettingsComposeScreen(preferences) {} } }

    companion object {
        const val TAG = "settings_screen"
    }
}
