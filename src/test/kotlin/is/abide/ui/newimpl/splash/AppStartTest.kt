package `is`.abide.ui.newimpl.splash

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import `is`.abide.core.AbideApp
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.utils.UserPreferences
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app as its users start it: the manifest's application (AbideApp, with its Hilt component)
 * and the launcher activity. A registered device goes home after the splash's 1.5 s.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theLauncherOpensHomeForARegisteredDevice() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is AbideApp)
        UserPreferences(app).deviceId = "device-1"

        val splash = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // The splash waits 1.5 s of real time (coroutine delay), then resumes on the main looper.
        var next: Intent? = null
        repeat(300) {
            if (next == null) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
                next = splash.nextStartedActivity
            }
        }

        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }
}
