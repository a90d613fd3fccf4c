package `is`.abide.core

import android.Manifest
import android.content.ComponentName
import `is`.abide.player.service.playback.PlaybackService
import org.robolectric.Shadows

/**
 * Robolectric starts this in place of AbideApp (its "Test" name): an install grants normal
 * permissions such as INTERNET, which Robolectric doesn't, and RevenueCat checks it on start. The
 * media browsers it injects find no session service bound (a test that plays binds one itself).
 */
class TestAbideApp : AbideApp() {
    override fun onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, PlaybackService::class.java), null)
        super.onCreate()
    }
}
