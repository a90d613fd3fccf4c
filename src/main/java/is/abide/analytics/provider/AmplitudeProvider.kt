package `is`.abide.analytics.provider

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import `is`.abide.R
import `is`.abide.repository.api.model.Account
import org.json.JSONObject

/**
 * Sends events and user properties to the default Amplitude client. uid is the AppsFlyer id, kept as
 * a user property so the two can be matched.
 */
class AmplitudeProvider(private val uid: String?) {

    private val client get() = Amplitude.getInstance()

    fun configure(app: Application) {
        client.initialize(app, app.getString(R.string.amplitude_api_key)).enableForegroundTracking(app)
        uid?.let { client.identify(Identify().set("appsflyer_id", it)) }
    }

    fun sendEvent(name: String, properties: Map<String, *>?) {
        client.logEvent(name, properties?.let { JSONObject(it) })
    }

    fun setUserAttributes(account: Account) {
        client.setUserId(account.id)
        client.identify(
            Identify().set("email", account.email ?: "").set("first_name", account.firstName ?: "")
                .set("last_name", account.lastName ?: "")
        )
    }

    fun setCustomAttributes(attributes: Map<String, String>) {
        val identify = Identify()
        attributes.forEach { (key, value) -> identify.set(key, value) }
        client.identify(identify)
    }
}
