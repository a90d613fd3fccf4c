package `is`.abide.core

import android.Manifest
import org.robolectric.Shadows

/**
 * Robolectric starts this in place of AbideApp (its "Test" name): an install grants normal
 * permissions such as INTERNET, which Robolectric doesn't, and RevenueCat checks it on start.
 */
class TestAbideApp : AbideApp() {
    override fun onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        super.onCreate()
    }
}
