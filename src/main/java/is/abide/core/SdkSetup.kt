package `is`.abide.core

import android.app.Application
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import `is`.abide.R

/**
 * Start-up of the outside SDKs that AbideApp.onCreate calls first, before AbideServices.initialize
 * and Analytics.prepare (which configures AppsFlyer, Amplitude, Braze, GA, Segment and Zeta).
 * Firebase normally starts from FirebaseInitProvider, with the keys in res/values/sdk_keys.xml;
 * Crashlytics and Analytics start with it. Remote config defaults come from AbideServices.remoteConfig.
 */
object SdkSetup {

    fun start(app: Application) {
        FirebaseApp.initializeApp(app)
        // Analytics.prepare hands Purchases the AppsFlyer id, so it must be configured first.
        if (!Purchases.isConfigured) {
            Purchases.configure(PurchasesConfiguration.Builder(app, app.getString(R.string.revenuecat_api_key)).build())
        }
    }
}
