/*
 * Shows how apiCallHandler turns one Endpoints call into a Resource in three cases. A 200 answer
 * decoded by Gson gives SUCCESS with data. A 503 answer gives ERROR with the body text as the
 * message. A call to a stopped server gives ERROR with no data and a non-empty message. All three
 * cases make the same fetchCompleteBadges call on Dispatchers.IO; only the account id or the
 * server's state changes.
 */
package `is`.abide.repository.api.util

import com.sun.net.httpserver.HttpServer
import `is`.abide.repository.api.Endpoints
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiCallHandlerTest {

    @Test
    fun endpointCallsBecomeResourcesForAnswersHttpErrorsAndFailures() = runBlocking {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // One context answers every path under /v1/accounts/. Only a1's badges path gets 200 with
        // two badges; any other path gets 503 with plain text.
        server.createContext("/v1/accounts/") { exchange ->
            val ok = exchange.requestURI.path == "/v1/accounts/a1/badges"
            val body = (if (ok) """[{"name":"first_prayer","earnedAt":"2026-01-01T00:00:00Z"},{"name":"week_streak","earnedAt":"2026-01-08T00:00:00Z"}]""" else "badges unavailable").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 503, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Endpoints::class.java)

        val badges = apiCallHandler(Dispatchers.IO) { api.fetchCompleteBadges("a1") }
        assertEquals(Status.SUCCESS, badges.status)
        assertEquals(listOf("first_prayer", "week_streak"), badges.data?.map { it.name })

        val httpError = apiCallHandler(Dispatchers.IO) { api.fetchCompleteBadges("a2") }
        assertEquals(Status.ERROR, httpError.status)
        assertEquals("badges unavailable", httpError.message)

        // With the server stopped the connection fails, so the third call ends before any HTTP
        // status exists.
        server.stop(0)
        val failure = apiCallHandler(Dispatchers.IO) { api.fetchCompleteBadges("a1") }
        assertEquals(Status.ERROR, failure.status)
        assertTrue(failure.data == null && !failure.message.isNullOrEmpty())
    }
}
