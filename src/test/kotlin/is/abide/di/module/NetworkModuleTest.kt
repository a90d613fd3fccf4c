/*
 * Checks NetworkModule.provideApi against two local HTTP servers. Each client goes to the server
 * that the api_store override names at the time the client is built. Requests carry the app's
 * headers. StubServer records each request's path and the latest headers, and answers every path
 * with an empty JSON array. AbideServices is initialized, with its device id and session token
 * set, before any client is built, so the headers can carry them.
 */
package `is`.abide.di.module

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import `is`.abide.core.AbideServices
import `is`.abide.utils.UserPreferences
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private class StubServer {
        val paths = mutableListOf<String>()
        var headers: Headers? = null
        /**
         * Port 0 lets the system pick a free port on the loopback address. url reads the port back
         * once the server has started.
         */
        val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                paths += exchange.requestURI.path
                headers = exchange.requestHeaders
                val body = "[]".toByteArray()
                // The exact body length is sent, so the client reads a fixed-length response and
                // the empty array parses as an empty streak list.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val url get() = "http://127.0.0.1:${server.address.port}"
    }

    @Test
    fun callsGoToTheServerTheSettingNamesWithTheAppHeaders() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app)
        AbideServices.initialize(app, UserPreferences(app))
        AbideServices.get().deviceId = "device-1"
        AbideServices.get().sessionAccessToken = "token-1"
        val first = StubServer()
        val second = StubServer()
        val apiStore = app.getSharedPreferences("api_store", Context.MODE_PRIVATE)

        apiStore.edit().putString("override_base_url", first.url).commit()
        NetworkModule.provideApi(app).getStreaks()
        // A client built after the setting changes (as resetNetwork does) uses the new server.
        apiStore.edit().putString("override_base_url", second.url).commit()
        NetworkModule.provideApi(app).getStreaks()

        // Each server saw exactly one request, so the second client did not go on using the first
        // address.
        assertEquals(listOf("/v1/streaks"), first.paths)
        assertEquals(listOf("/v1/streaks"), second.paths)
        val headers = second.headers!!
        assertEquals("android 3.37.5", headers.getFirst("Abide-App-Version"))
        assertEquals("device-1", headers.getFirst("Abide-Device-Profile"))
        assertEquals("token-1", headers.getFirst("Prayer-Access"))
        // Only the prefix is checked, since the value after personalize= is not fixed here.
        assertTrue(headers.getFirst("Experiment").startsWith("personalize="))
        // Time-Offset only has to parse as an integer; any value passes.
        assertTrue(headers.getFirst("Time-Offset").toIntOrNull() != null)
        first.server.stop(0)
        second.server.stop(0)
    }
}
