/*
 * Base for activities that tracks whether the activity is stopped, reports its screen name on
 * every resume, and offers keyboard, dialog and service helpers. One lazily built alert dialog is
 * reused for every showAbideDialog call, so each call overwrites the message, and a title stays
 * until a later call replaces it. Callers register an offline receiver through the two broadcast
 * methods; it shows an offline-mode prompt only while showOfflineDialog is true. A network-retry
 * result with RESULT_OK recreates the activity.
 */
package `is`.abide.base.compose

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `is`.abide.R
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.downloads.DownloadsActivity

/**
 * The base class for all activities
 *
 */
abstract class BaseActivity : ComponentActivity(), AnalyticsScreen {

    /*Dialogs*/
    private val dialog: AlertDialog by lazy {
        // The OK listener refers to the same dialog; the lazy delegate makes this work because the
        // listener runs only after creation has finished.
        AlertDialog.Builder(this)
            .setPositiveButton(
                getString(android.R.string.ok)
            ) { _, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Whether the activity is currently stopped
     */
    var isStopped = true
        /**
         * Starts true, so the activity reads as stopped before its first onStart; only onStart and
         * onStop change it.
         */
        private set

    /**
     * The receiver clears this on the first offline broadcast, so later broadcasts show nothing
     * until code sets it true again.
     */
    var showOfflineDialog = true

    abstract override fun getScreenName(): String?
    open fun onScreenEvent(screenName: String) {
        // Do Nothing
    }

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
        // A null or empty screen name sends no screen event.
        val currentScreen = screenName
        if (!currentScreen.isNullOrEmpty()) {
            onScreenEvent(currentScreen)
        }
    }

    /**
     * Shows the keyboard
     *
     * @param view
     */
    fun showSoftKeyboard(view: View?) {
        // The keyboard is requested only when the view actually takes focus.
        if (view != null && view.requestFocus()) {
            val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // 1 is InputMethodManager.SHOW_IMPLICIT.
            keyboard.showSoftInput(view, 1)
        }
    }

    /**
     * Shows a dialog
     *
     * @param message
     */
    fun showAbideDialog(message: String, title: String? = null) {
        if (title != null) {
            // A null title keeps whatever title an earlier call set on the shared dialog.
            dialog.setTitle(title)
        }
        dialog.setMessage(message)
        // Not cancelable, so only the OK button closes it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Starts a service
     *
     * @param serviceClass
     */
    fun startDownloadService(serviceClass: Class<out Service>) {
        val intent = Intent(/* packageContext = */ this, serviceClass)
        startService(intent)
    }

    protected fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every other request code or result falls through to the default handling.
        if (requestCode == REQUEST_NETWORK_RETRY && resultCode == RESULT_OK) {
            recreate()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private var noInternetReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (this@BaseActivity.showOfflineDialog) {
                this@BaseActivity.showOfflineDialog = false
                showOfflineDialog()
            }
        }
    }

    /**
     * Builds a new dialog each time; Yes opens the downloads screen in offline mode, No only
     * dismisses.
     */
    private fun showOfflineDialog() {
        AlertDialog.Builder(this@BaseActivity)
            .setTitle(getString(R.string.no_internet_connection))
            .setMessage(getString(R.string.go_to_offline_mode))
            .setNegativeButton(
                getString(android.R.string.no)
            ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .setPositiveButton(
                getString(android.R.string.yes)
            ) { _: DialogInterface?, _: Int ->
                this@BaseActivity.startActivity(
                    DownloadsActivity.getIntentOffline(
                        this@BaseActivity
                    )
                )
            }
            .create()
            .show()
    }

    /**
     * Receives only local broadcasts with this action; callers are expected to pair it with
     * unregisterNoInternetBroadcast.
     */
    fun registerNoInternetBroadcast() {
        if (noInternetReceiver != null) {
            LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(
                    noInternetReceiver!!,
                    IntentFilter("no_internet_connection_broadcast")
                )
        }
    }

    fun unregisterNoInternetBroadcast() {
        if (noInternetReceiver != null) {
            LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(noInternetReceiver!!)
        }
    }

    companion object {

        /**
         * Request code that onActivityResult checks before recreating the activity.
         */
        val REQUEST_NETWORK_RETRY = 285
    }
}
