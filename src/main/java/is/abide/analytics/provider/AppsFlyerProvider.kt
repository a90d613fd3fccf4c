/*
 * Attribution through AppsFlyer. configure keeps the application, initialises the SDK with the dev
 * key and starts it. sendEvent needs that stored application, so events sent before configure are
 * dropped.
 */
package `is`.abide.analytics.provider

import android.app.Application
import com.appsflyer.AppsFlyerLib
import `is`.abide.R

/** Attribution events through AppsFlyer. */
class AppsFlyerProvider {

    private var app: Application? = null

    fun configure(app: Application) {
        this.app = app
        AppsFlyerLib.getInstance().init(app.getString(R.string.appsflyer_dev_key), null, app)
        AppsFlyerLib.getInstance().start(app)
    }

    fun getAppsFlyerUID(app: Application): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(app)

    fun sendEvent(name: String, properties: Map<String, *>?) {
        val context = app ?: return
        // toMap makes a plain copy of the properties; null properties pass as null.
        AppsFlyerLib.getInstance().logEvent(context, name, properties?.toMap())
    }
}
