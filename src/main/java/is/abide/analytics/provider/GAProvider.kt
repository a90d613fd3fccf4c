/*
 * Firebase Analytics events and user data. Calls made before configure do nothing, since analytics
 * is still null. sendEvent converts each property by its type: Int and Long become longs, other
 * numbers doubles, arrays comma-joined strings, null values are dropped, and anything else becomes
 * its toString. Names pass through gaName, so "screen-view.open" becomes "screen_view_open".
 */
package `is`.abide.analytics.provider

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import `is`.abide.repository.api.model.Account

/**
 * Google Analytics (Firebase Analytics). Its event and parameter names take letters, digits and
 * underscores only, so other characters become underscores.
 */
class GAProvider {

    private var analytics: FirebaseAnalytics? = null

    fun configure(app: Application) {
        analytics = FirebaseAnalytics.getInstance(app)
    }

    fun sendEvent(name: String, properties: Map<String, *>?) {
        val bundle = Bundle()
        // Int and Long are matched before Number so they stay whole; a Float 3.5 falls through to
        // putDouble.
        properties?.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putLong(gaName(key), value.toLong())
                is Long -> bundle.putLong(gaName(key), value)
                is Number -> bundle.putDouble(gaName(key), value.toDouble())
                is Array<*> -> bundle.putString(gaName(key), value.joinToString(","))
                // A null value leaves the key out of the bundle entirely.
                null -> {}
                else -> bundle.putString(gaName(key), value.toString())
            }
        }
        analytics?.logEvent(gaName(name), bundle)
    }

    fun setUserAttributes(account: Account) {
        analytics?.setUserId(account.id)
    }

    fun setCustomAttributes(attributes: Map<String, String>) {
        attributes.forEach { (key, value) -> analytics?.setUserProperty(gaName(key), value) }
    }

    /**
     * Only names are cleaned; values are sent as they are.
     */
    private fun gaName(name: String) = name.replace(Regex("[^A-Za-z0-9_]"), "_")
}
