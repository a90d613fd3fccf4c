/*
 * Fills the account form from the stored account data and attaches three actions. save sends the
 * edited first and last name to the account's hrefNew address through the API. resetPassword posts
 * the stored email. deleteAccount suspends on the shared settings view model, then clears local
 * preferences and asks for a fresh anonymous account. Save and a successful delete set RESULT_OK
 * and finish. Failures show a dialog and leave the screen open.
 */
package `is`.abide.ui.newimpl.settings.accountdetails

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.core.AbideServices
import `is`.abide.databinding.ActivityAccountDetailsBinding
import `is`.abide.ui.newimpl.settings.SettingsPreferencesViewModel
import kotlinx.coroutines.launch

/**
 * Edits the signed-in account's name, sends a password reset to its email and deletes the account.
 * A deleted account is replaced by a new anonymous session, and the screen closes with RESULT_OK.
 */
@AndroidEntryPoint
class AccountDetailsActivity : Hilt_AccountDetailsActivity() {

    private lateinit var binding: ActivityAccountDetailsBinding

    /**
     * Built through the default factory from Hilt_AccountDetailsActivity, so the view model
     * receives its bindings. It lives as long as this activity.
     */
    private val viewModel: SettingsPreferencesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarDetails.setTitle(R.string.settings_account_details)
        binding.toolbarDetails.setNavigationOnClickListener { finish() }

        // accountData may be null. The fields then start empty, and both save and reset return
        // without sending anything.
        val account = abideApp.preferences.accountData
        binding.editEmail.setText(account?.email)
        // The email is shown but cannot be edited, and save never copies it into the update.
        binding.editEmail.isEnabled = false
        binding.editFirstName.setText(account?.firstName)
        binding.editLastName.setText(account?.lastName)

        binding.saveButton.setOnClickListener { save() }
        binding.resetPasswordButton.setOnClickListener { resetPassword() }
        binding.deleteAccountButton.setOnClickListener {
            // Deletion only goes ahead after confirmation. OK calls deleteAccount, and cancel just
            // dismisses the dialog.
            AlertDialog.Builder(this)
                .setMessage(R.string.delete_account_confirm)
                .setPositiveButton(R.string.button_ok) { _, _ -> deleteAccount() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun save() {
        // Only the two name fields are set on this new Account before it is sent.
        val updated = Account()
        updated.firstName = binding.editFirstName.text.toString()
        updated.lastName = binding.editLastName.text.toString()
        // The names are collected first, but with no stored account or no hrefNew the method
        // returns quietly and the tap has no visible effect.
        val href = abideApp.preferences.accountData?.hrefNew ?: return
        AbideServices.get().abideApi.updateAccount(href, updated, object : BaseCallback<Account>(this) {
            override fun onSuccess(response: Account) {
                // The returned Account is not read here. The caller only learns that something
                // changed, through RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(error: AbideApiError) {
                showAbideDialog(getString(R.string.something_went_wrong))
            }
        }, TAG)
    }

    private fun resetPassword() {
        // With no stored email, the button does nothing.
        val email = abideApp.preferences.accountData?.email ?: return
        AbideServices.get().abideApi.resetPassword(email, object : BaseCallback<Any?>(this) {
            override fun onSuccess(response: Any?) {
                showAbideDialog(getString(R.string.reset_password_confirmation_description), getString(R.string.reset_password_confirmation_title))
            }

            override fun onError(error: AbideApiError) {
                showAbideDialog(getString(R.string.reset_password_error_message), getString(R.string.reset_password_error_title))
            }
        }, TAG)
    }

    private fun deleteAccount() {
        // The view model calls are suspend functions. lifecycleScope cancels them if the activity
        // is destroyed before they finish.
        lifecycleScope.launch {
            if (viewModel.deleteAccount()) {
                // Local data is cleared only after the server has confirmed the deletion. It is
                // cleared before createAnomAccount runs, so anything that call stores is not
                // wiped.
                abideApp.preferences.clear()
                viewModel.createAnomAccount()
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A false result keeps the current account data and leaves the user on this
                // screen.
                showAbideDialog(getString(R.string.something_went_wrong))
            }
        }
    }

    override fun getScreenName(): String = TAG

    companion object {
        /**
         * Used both as this screen's name and as the tag passed with each API call.
         */
        const val TAG = "account_details_screen"
    }
}
