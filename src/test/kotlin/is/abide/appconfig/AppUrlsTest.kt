/*
 * Checks that AppUrls.load takes the base-URL override from the api_store preferences, so an
 * address stored there becomes the API base and the environment DEV_CUSTOM on the next load.
 */
package `is`.abide.appconfig

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUrlsTest {

    @Test
    fun theAddressTheDebugScreenStoredIsTheApiBaseAfterARestart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppUrls.load(context)
        assertEquals("https://api.service.example", AppUrls.apiBaseUrl())

        // commit writes before it returns, so the load on the next line sees the stored address.
        context.getSharedPreferences("api_store", Context.MODE_PRIVATE).edit()
            .putString("override_base_url", "http://127.0.0.1:8080").commit()
        AppUrls.load(context)
        assertEquals("http://127.0.0.1:8080", AppUrls.apiBaseUrl())
        assertEquals(BuildEnvironment.DEV_CUSTOM, AppUrls.overwriteBaseUrl)
    }
}
