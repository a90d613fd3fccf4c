/*
 * Logs a share to AppsFlyer and then to the app's analytics user logger each time this broadcast
 * arrives. The package of the chosen target app, when present, is sent as the medium, and the
 * optional web reference is sent as the description.
 */
package `is`.abide.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import `is`.abide.analytics.Analytics

class ShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = mutableMapOf<String, Any>()

        val shareEventName = AFInAppEventType.SHARE

        // EXTRA_CHOSEN_COMPONENT carries the target picked in the system chooser; when it is
        // absent, no medium is recorded.
        val chosenClass = intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        chosenClass?.let {
            val medium = it.packageName
            data["medium"] = medium
        }
        /// Try to obtain the extra reference
        if (intent.hasExtra(WEB_HREF_EXTRA)) {
            val extrasRef = intent.getStringExtra(WEB_HREF_EXTRA)
            data["af_description"] = extrasRef!!
        }

        AppsFlyerLib.getInstance().logEvent(context, shareEventName, data)

        // When userLogger is null, this step is skipped.
        Analytics.instance.userLogger?.shareSucceeded()
    }

    companion object {
        const val WEB_HREF_EXTRA = "WEB_HREF_EXTRA"
    }
}
