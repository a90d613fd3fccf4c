package `is`.abide.ui.newimpl.profile

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.api.model.Session
import `is`.abide.core.AbideServices
import `is`.abide.ui.newimpl.home.HomeActivity

/*
 * The steps of the profile's log out that follow the server's answer. The stored preferences are
 * already cleared when these run.
 */

/**
 * Drops the account and session AbideServices keeps, then starts a new anonymous session so the
 * signed-out app can keep calling the API.
 */
internal suspend fun clearSessionAfterLogout(fragment: ProfileFragment) {
    AbideServices.get().account = Account()
    AbideServices.get().session = Session()
    ViewModelProvider(fragment)[ProfileViewModel::class.java].createAnomAccount()
}

/**
 * The server could not end the session; it is dropped on this device all the same.
 */
internal suspend fun clearSessionAfterLogoutError(fragment: ProfileFragment) {
    clearSessionAfterLogout(fragment)
}

/**
 * Restarts the home screen in a new task, so every tab reloads as signed out.
 */
internal fun finishLogout(fragment: ProfileFragment, context: Context) {
    val intent = Intent(context, HomeActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
    fragment.activity?.finish()
}

/**
 * Tells the user the server did not confirm the log out; closing the message finishes the log out.
 */
internal fun notifyLogoutError(fragment: ProfileFragment, context: Context?, callback: BaseCallback<*>, error: AbideApiError) {
    context ?: return
    AlertDialog.Builder(context)
        .setTitle(R.string.logout_confirm_title)
        .setMessage(error.message ?: context.getString(R.string.something_went_wrong))
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { finishLogout(fragment, context) }
        .show()
}
