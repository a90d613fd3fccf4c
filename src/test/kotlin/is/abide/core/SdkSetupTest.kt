/*
 * Starts the app's SDKs through SdkSetup with no backend answering and checks that each stays
 * usable. Firebase takes its app id from resources, Crashlytics and AppsFlyer accept calls,
 * RevenueCat reports an error or no active entitlement, and Remote Config falls back to its
 * shipped defaults. Asynchronous answers are awaited with waitFor, which lets main-thread
 * callbacks run between checks.
 */
package `is`.abide.core

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import `is`.abide.R
import `is`.abide.analytics.provider.AppsFlyerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdkSetupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each round. It returns
     * quietly on timeout, so the asserts that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (!done()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    }

    @Test
    fun sdksStartOfflineAndNothingAnswersPaid() {
        // the install grants normal permissions such as INTERNET; Robolectric doesn't
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        SdkSetup.start(app)
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        FirebaseCrashlytics.getInstance().log("started")
        AppsFlyerProvider().apply {
            configure(app)
            sendEvent("media_play", mapOf("af_content_id" to "t1"))
        }

        // Set from the RevenueCat callback. null means no answer has come yet.
        var active: Set<String>? = null
        var failed = false
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) { active = customerInfo.entitlements.active.keys }
            override fun onError(error: PurchasesError) { failed = true }
        })
        waitFor { failed || active != null }
        // Either outcome counts as not paid: an error, or customer info with no active entitlement
        // keys.
        assertTrue(failed || active!!.isEmpty())

        // remote config as AbideServices sets it up: offline, the fetch fails and the shipped defaults answer
        val config = FirebaseRemoteConfig.getInstance()
        // Defaults are loaded before the fetch, so a failed fetch still leaves values to read.
        val defaults = config.setDefaultsAsync(R.xml.remote_config)
        waitFor { defaults.isComplete }
        val fetch = config.fetchAndActivate()
        waitFor { fetch.isComplete }
        // The fetch must fail. After that, the boolean below comes from R.xml.remote_config and
        // cohort reads as an empty string.
        assertFalse(fetch.isSuccessful)
        assertTrue(config.getBoolean("default_daily_phone_notification"))
        assertEquals("", config.getString("cohort"))
    }
}
