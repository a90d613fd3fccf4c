/*
 * Checks ApiInterceptor's header handling when no session exists. A loopback HttpServer records
 * the headers of a single OkHttp call. The test then asserts three things: the access header is
 * absent, the removeAuthorization marker never reaches the server, and the app version header is
 * sent. FirebaseApp and AbideServices are set up first, because the interceptor is built from
 * AbideServices.get().
 */
package `is`.abide.repository.api.interceptor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import `is`.abide.core.AbideServices
import `is`.abide.utils.UserPreferences
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiInterceptorTest {

    @Test
    fun withNoSessionTheAccessHeaderIsLeftOutAndTheMarkerHeaderIsDropped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app)
        AbideServices.initialize(app, UserPreferences(app))
        AbideServices.get().sessionAccessToken = null
        var headers: Headers? = null
        // The handler keeps the request headers and answers 200 with a length of -1, which sends
        // no body.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                headers = exchange.requestHeaders
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        val client = OkHttpClient.Builder().addInterceptor(ApiInterceptor(AbideServices.get())).build()

        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/v1/streaks")
            .header("removeAuthorization", "true").build()).execute().close()
        // Stopped before the asserts, so a failing assert does not leave the server running.
        server.stop(0)

        // The recorded Headers map matches keys without regard to case, so these lookups work
        // whatever case OkHttp used.
        assertNull(headers!!.getFirst("Prayer-Access"))
        assertNull(headers!!.getFirst("removeAuthorization"))
        assertEquals("android 3.37.5", headers!!.getFirst("Abide-App-Version"))
    }
}
