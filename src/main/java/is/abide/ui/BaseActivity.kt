/*
 * Provides a base for the app's activities: it tracks whether the activity is started, reports its
 * screen name on each resume, and recreates itself after a successful network-retry result. It
 * also holds a reusable message dialog and helpers for the soft keyboard and for starting
 * services. A local broadcast receiver, registered and unregistered by subclasses through the two
 * helpers, shows an offline dialog. That dialog appears only when this instance's flag,
 * HomeActivity's dismissal flag and the per-session preference all still allow it.
 */
package `is`.abide.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.Service
import `is`.abide.R
import `is`.abide.core.AbideApp
import `is`.abide.ui.newimpl.home.HomeActivity

abstract class BaseActivity : AppCompatActivity(), AnalyticsScreen {

    /**
     * The receiver clears this before showing the offline dialog, so one instance shows it at most
     * once.
     */
    var showOfflineDialog: Boolean = true
    /**
     * Built on first use and reused by every showAbideDialog call; its OK button dismisses it.
     */
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                dialog.dismiss()
            }
            .create()
    }

    /**
     * Starts true and flips in onStart and onStop; only this class can set it.
     */
    var isStopped: Boolean = true
        private set

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        isStopped = true
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // A null or empty screenName skips the onScreenEvent call.
        if (screenName?.isNotEmpty() == true) {
            onScreenEvent(screenName!!)
        }
    }

    val abideApp: AbideApp
        get() = application as AbideApp

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 285 returning RESULT_OK rebuilds the activity; every other result goes to the
        // default handling.
        if ((requestCode == REQUEST_NETWORK_RETRY) && (resultCode == RESULT_OK)) {
            recreate()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun onScreenEvent(screenName: String) {}

    /**
     * Because the dialog is shared, a null title leaves any title set by an earlier call. Since it
     * is not cancelable, only OK closes it.
     */
    fun showAbideDialog(message: String?, title: String? = null) {
        title?.let { dialog.setTitle(title) }
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showSoftKeyboard(view: View?) {
        // Shows the keyboard only when the view accepts focus; a null view does nothing.
        if (view?.requestFocus() == true) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun startDownloadService(serviceClass: Class<out Service>) {
        val intent = Intent(this, serviceClass)
        this.startService(intent)
    }

    /**
     * show a dialog indicating that the user is offline and asks if they'd
     * like to check the playlists anyway.
     */
    fun showOfflineDialog() {
        // Captured so the button lambdas can reach the activity rather than the builder scope.
        val activity: BaseActivity = this
        val builder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.no_internet_connection))
            setMessage(getString(R.string.go_to_offline_mode))
            setNegativeButton(getString(android.R.string.no)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            // Yes records the dismissal in HomeActivity, then opens HomeActivity with
            // show_playlist set to true.
            setPositiveButton(getString(android.R.string.yes)) { dialogInterface, _ ->
                // Mark dialog as dismissed so it doesn't show again
                HomeActivity.markOfflineDialogDismissed()
                android.util.Log.d("BaseActivity", "showOfflineDialog: Navigating to HomeActivity with show_playlist extra")
                // Navigate to HomeActivity with flag to show playlist
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("show_playlist", true)
                dialogInterface.dismiss()
                activity.startActivity(intent)
                // Also dismisses the shared showAbideDialog dialog, creating it through lazy if it
                // was never used.
                activity.dialog.dismiss()
            }
        }
        // Marked before showing, so later broadcasts in this session are ignored by the receiver.
        val prefs = abideApp.preferences
        prefs.offlineDialogShownSession = true
        builder.show()
    }

    fun registerNoInternetBroadcast() {
        if (noInternetReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(noInternetReceiver as BroadcastReceiver, IntentFilter("no_internet_connection_broadcast"))
        }
    }

    fun unregisterNoInternetBroadcast() {
        if (noInternetReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(noInternetReceiver as BroadcastReceiver)

    }

    /**
     * Responds to "no_internet_connection_broadcast" only while all three gates are open, then
     * closes this instance's gate first.
     */
    private var noInternetReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (showOfflineDialog && !HomeActivity.offlineDialogDismissed
                && !abideApp.preferences.offlineDialogShownSession
            ) {
                showOfflineDialog = false
                showOfflineDialog()
            }
        }
    }

    protected fun hideKeyboard(view: View) {
        // Flags 0 hides the keyboard without extra conditions for the view's window.
        val inputMethodManager = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * The request code that onActivityResult matches to trigger recreate.
         */
        val REQUEST_NETWORK_RETRY: Int = 285
    }

}
