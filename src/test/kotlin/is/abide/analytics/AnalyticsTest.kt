/*
 * Checks that an event and the user attributes set through Analytics reach Amplitude, by adding an
 * event middleware that records each payload before passing it on. The SDKs and AbideServices are
 * started and Analytics is prepared before anything is sent. Both calls are made first, then the
 * test polls until an identify payload carrying the goal has arrived, and asserts on what was
 * recorded.
 */
package `is`.abide.analytics

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplitude.api.Amplitude
import com.amplitude.api.Middleware
import `is`.abide.core.AbideServices
import `is`.abide.core.SdkSetup
import `is`.abide.repository.api.model.Account
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun anEventAndTheUserAttributesReachTheProviders() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        SdkSetup.start(app)
        val prefs = UserPreferences(app)
        AbideServices.initialize(app, prefs)
        val analytics = Analytics.getInstance()
        analytics.prepare(app, null, prefs)
        val seen = mutableListOf<JSONObject>()
        // Middleware sees each event Amplitude processes. Payloads may arrive off the test thread,
        // so the list is guarded by synchronized. next.run passes the event on, so Amplitude keeps
        // handling it.
        Amplitude.getInstance().addEventMiddleware(Middleware { payload, next ->
            synchronized(seen) { seen += payload.event }
            next.run(payload)
        })

        analytics.setEventWithAmplitude("audio stopped", mapOf("entered from" to "home"))
        analytics.setUserAttributes(AbideServices.get(), Account(id = "u1", email = "a@b.c"), registered = true, goal = "sleep")
        fun named(type: String) = synchronized(seen) { seen.lastOrNull { it.optString("event_type") == type } }
        // Polls up to 100 times, idling the main looper and sleeping 50 ms each round, until an
        // identify payload mentions goal. It ends quietly on timeout and leaves the failure to the
        // asserts below.
        repeat(100) { if (named("\$identify")?.toString()?.contains("goal") != true) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        assertEquals("home", named("audio stopped")!!.getJSONObject("event_properties").getString("entered from"))
        // Gathers the $set block of every identify payload, or an empty object where one has none,
        // because the email and the custom attributes may come in separate identify calls.
        val set = synchronized(seen) { seen.filter { it.optString("event_type") == "\$identify" } }
            .map { it.getJSONObject("user_properties").optJSONObject("\$set") ?: JSONObject() }
        assertEquals("a@b.c", set.firstNotNullOf { it.optString("email").ifEmpty { null } })
        val custom = set.first { it.has("goal") }
        assertEquals("sleep", custom.getString("goal"))
        assertEquals("true", custom.getString("account_registered"))
    }
}
