/*
 * Gathers event parameters in one Bundle through chained put calls and sends them to Firebase
 * Analytics with logEvent. The bundle is created once per instance and never cleared. Parameters
 * added before one event are therefore sent again with every later event from the same instance.
 */
package `is`.abide.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

@Deprecated("Move login to Analytics class and add facebook and firebase as Providers")
class AnalyticsEventLogger(private val context: Context) {

    private val firebase: FirebaseAnalytics
    private val bundle: Bundle

    init {
        firebase = FirebaseAnalytics.getInstance(context)
        bundle = Bundle()
    }

    fun put(name: String, value: Boolean): AnalyticsEventLogger {
        // Booleans are stored as the strings "true" or "false", not as bundle booleans.
        bundle.putString(name, java.lang.Boolean.toString(value))
        return this
    }

    fun put(name: String, value: Int): AnalyticsEventLogger {
        bundle.putInt(name, value)
        return this
    }

    fun put(name: String, value: Long): AnalyticsEventLogger {
        bundle.putLong(name, value)
        return this
    }

    fun put(name: String, value: String): AnalyticsEventLogger {
        bundle.putString(name, value)
        return this
    }

    fun logEvent(eventName: String) {
        logEvent(eventName, null)
    }

    /**
     * value_currency is not read. Both branches send the bundle, even when it holds no parameters.
     */
    fun logEvent(eventName: String, value_currency: Double?) {
        if (bundle.size() > 0) {
            firebase.logEvent(eventName, bundle)
        } else {
            firebase.logEvent(eventName, bundle)
        }
    }

    fun setUserLoginMethod(is_initial_login: Boolean, is_magic_link: Boolean) {
    }

    companion object {

        /**
         * Name of the [String] property that records an account's signed in method
         */
        val SIGNED_IN_METHOD = "signed_in_method"
        /**
         * Values that can be recorded under SIGNED_IN_METHOD.
         */
        val METHOD_MAGIC_LINK = "magic_link"
        val METHOD_NEW_ACCOUNT = "new_account"
        val METHOD_PASSWORD = "password"
    }
}
