/*
 * Gives fragments a refreshScreen hook that runs whenever a local broadcast with the refresh
 * action arrives. The receiver is registered in onStart and removed in onStop, so only started
 * fragments react. Dialog display, application access and subscription launching are forwarded to
 * the hosting activity, which must be an is.abide.ui.BaseActivity or the casts throw. Premium
 * status is read from the shared account services.
 */
package `is`.abide.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `is`.abide.core.AbideApp
import `is`.abide.core.AbideServices
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.extensions.openSubscribeActivity

/**
 * Base func for all Fragments
 *
 */
abstract class BaseFragment : Fragment() {

    /**
     * Runs on each refresh broadcast received while started; the default does nothing, so
     * subclasses override it to reload their content.
     */
    protected open fun refreshScreen() {
    }

    private var updateReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "is.abide.REFRESH_SCREEN") {
                refreshScreen()
            }
        }
    }

    fun showDialog(message: String, title: String? = null) {
        (activity as BaseActivity).showAbideDialog(message, title)
    }

    protected val application: AbideApp
        get() = (activity as BaseActivity).abideApp

    protected fun openSubscribeActivity(enteredFrom: String, showMwj: Boolean) {
        requireActivity().openSubscribeActivity(enteredFrom, showMwj)
    }

    val isPremiumAccount: Boolean
        get() = AbideServices.get().account.premiumAccess

    override fun onStart() {
        super.onStart()
        // When the fragment is detached, context is null and nothing is registered.
        context?.let { context ->
            updateReceiver?.let {
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(it, IntentFilter("is.abide.REFRESH_SCREEN"))
            }
        }
    }

    override fun onStop() {
        context?.let { context ->
            updateReceiver?.let {
                // Mirrors the registration in onStart, so a stopped fragment never receives
                // refresh broadcasts.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            }
        }
        super.onStop()
    }
}
