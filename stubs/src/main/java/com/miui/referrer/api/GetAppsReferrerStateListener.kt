// Stand-in for the listener type of Xiaomi's GetApps referrer library (com.miui.referrer, not served).
// AppsFlyer names it in a class the JVM verifies at init; only the type is given here, so AppsFlyer's
// own check for the library's client finds none and skips that referrer, as on a phone without it.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
