/*
 * Shows the settings list in a ComposeView and supplies its log-out action. The screen gets the
 * injected preferences and a reference to logOut. logOut saves the current email as the last one
 * used, shows a progress dialog and asks the server to log out. Success and error lead to the same
 * finish step, so the local log-out goes ahead even when the server call fails. The view model is
 * scoped to the host activity, so it is shared with the activity.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.core.AbideServices
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.newimpl.settings.SettingsPreferenceFragment
import `is`.abide.ui.newimpl.settings.SettingsPreferencesViewModel
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts SettingsComposeScreen. Log out ends the session on the server, clears the stored account,
 * starts a new anonymous session and closes settings with RESULT_OK so the profile reloads.
 */
@AndroidEntryPoint
class RevampSettingsFragment : Hilt_RevampSettingsFragment() {

    @Inject
    lateinit var preferences: UserPreferences

    private val viewModel: SettingsPreferencesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { SettingsComposeScreen(preferences, ::logOut) } }

    private fun logOut() {
        val services = AbideServices.get()
        // A null email is stored as an empty string.
        services.lastUsedEmail = services.account.email ?: ""
        // The dialog stays up until one of the callbacks dismisses it.
        val dialog = AlertDialog.Builder(requireContext()).setMessage(R.string.logging_out_progress_title).show()
        // The cast gives null when there is no host activity, and it throws if the host is not a
        // BaseActivity.
        services.abideApi.logout(object : BaseCallback<Void?>(activity as BaseActivity?) {
            override fun onSuccess(response: Void?) = finishLogOut()
            override fun onError(error: AbideApiError) = finishLogOut()
            private fun finishLogOut() {
                dialog.dismiss()
                preferences.clear()
                // Runs in the fragment's lifecycle scope. If the fragment is destroyed before
                // createAnomAccount returns, the result is not set and the activity is not
                // finished here.
                lifecycleScope.launch {
                    viewModel.createAnomAccount()
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }, SettingsPreferenceFragment.TAG)
    }
}
