/*
 * Braze events and user data. configure keeps the application and registers Braze's activity
 * lifecycle listener. Every other method gets the client through braze(), which is null until
 * configure has run, so calls made earlier do nothing. Attributes go to Braze's current user.
 */
package `is`.abide.analytics.provider

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.models.outgoing.BrazeProperties
import `is`.abide.repository.api.model.Account
import org.json.JSONObject

/**
 * Custom events and user attributes through Braze. The API key and endpoint are read by Braze from
 * the com_braze_* resources.
 */
class BrazeProvider {

    private var app: Application? = null

    fun configure(app: Application) {
        this.app = app
        app.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    fun sendEvent(name: String, properties: Map<String, *>?) {
        val braze = braze() ?: return
        // Without properties the event is logged bare rather than with an empty property object.
        if (properties == null) braze.logCustomEvent(name)
        else braze.logCustomEvent(name, BrazeProperties(JSONObject(properties)))
    }

    fun setUserAttributes(account: Account) {
        val braze = braze() ?: return
        // The user is switched first, so the fields below land on this account's user; with a null
        // id they go to whoever is current.
        account.id?.let { braze.changeUser(it) }
        braze.currentUser?.apply {
            account.email?.let { setEmail(it) }
            account.firstName?.let { setFirstName(it) }
            account.lastName?.let { setLastName(it) }
        }
    }

    fun setCustomAttributes(attributes: Map<String, String>) {
        val user = braze()?.currentUser ?: return
        attributes.forEach { (key, value) -> user.setCustomUserAttribute(key, value) }
    }

    private fun braze(): Braze? = app?.let { Braze.getInstance(it) }
}
