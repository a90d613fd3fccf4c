/*
 * Onboarding step where the user chooses phone and email daily notifications, with both switches
 * first set from remote config. Tapping Next hides the button, shows a progress bar and asks the
 * host activity to update the account with both switch values. The host is used only if it
 * implements OnboardingFragmentInteractionListener; it is attached in onAttach and dropped in
 * onDetach. On both success and failure, the callback logs an AppsFlyer registration event and
 * tells the host the flow is complete.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Switch
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import `is`.abide.R
import `is`.abide.core.AbideServices
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.utils.AmplitudeLogger

class NotificationSetupFragment : Fragment(), AnalyticsScreen {

    /**
     * Elapsed-realtime stamp of the last tap that reached the listener. It starts at 0, so the
     * first tap passes the check.
     */
    private var lastTapTime: Long = 0
    private val TAG = "NotificationSetup"

    /**
     * Stays null when the host context does not implement the interface, so taps then only change
     * visibility.
     */
    private var listener: OnboardingFragmentInteractionListener? = null

    private var mPhoneSwitch: Switch? = null
    private var mEmailSwitch: Switch? = null
    private var pbNotifications: ProgressBar? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_notification_setup, container, false).apply {
        val phoneSwitch = findViewById<Switch>(R.id.switch_notification_phone)
        mPhoneSwitch = phoneSwitch
        val emailSwitch = findViewById<Switch>(R.id.switch_notification_email)
        mEmailSwitch = emailSwitch
        pbNotifications = findViewById<ProgressBar>(R.id.pb_notifications)

        val remoteConfig = AbideServices.get().remoteConfig
        // Reads defaults from remote config under the keys in the companion object.
        phoneSwitch.isChecked = remoteConfig.getBoolean(DEFAULT_DAILY_PHONE)
        emailSwitch.isChecked = remoteConfig.getBoolean(DEFAULT_DAILY_EMAIL)

        findViewById<Button>(R.id.button_next).setOnClickListener {
            it.visibility = View.INVISIBLE
            pbNotifications?.visibility = View.VISIBLE
            // Ignore repeated taps within five seconds
            if (SystemClock.elapsedRealtime() - lastTapTime < 5000) {
                // Example: last forwarded tap at 7000 ms and this tap at 10000 ms gives 3000,
                // which is under 5000, so updateAccount is not called again.
                return@setOnClickListener
            }
            listener?.updateAccount(phoneSwitch.isChecked, emailSwitch.isChecked,
                    OnUpdateCallback())
            // Stamped only after a forwarded call, so ignored taps do not extend the five-second
            // window.
            lastTapTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onStart() {
        super.onStart()
        AmplitudeLogger().logEvent(AmplitudeLogger.Event.NOTIFICATION_SETUP_SCREEN_SHOWN)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Name this screen reports through AnalyticsScreen.
     */
    override fun getScreenName(): String {
        return "notification_setup_screen"
    }

    companion object {
        private const val DEFAULT_DAILY_PHONE = "default_daily_phone_notification"
        private const val DEFAULT_DAILY_EMAIL = "default_daily_email_notification"
    }

    /**
     * Inner class so it can reach the fragment's context and listener. If the fragment has
     * detached, the listener is null and onFlowComplete is skipped.
     */
    private inner class OnUpdateCallback : OnCompleteCallback {
        override fun onSuccess() {
            val appsFlyerInstance = AppsFlyerLib.getInstance()
            appsFlyerInstance?.logEvent(context, "af_complete_registration", null)

            listener?.onFlowComplete()
        }
        override fun onFailure() {
            val appsFlyerInstance = AppsFlyerLib.getInstance()
            appsFlyerInstance?.logEvent(context, "af_complete_registration", null)

            listener?.onFlowComplete()
        }
    }
}
