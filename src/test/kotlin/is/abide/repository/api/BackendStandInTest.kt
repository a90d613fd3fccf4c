/*
 * Drives the app's Retrofit Endpoints end to end against an in-process BackendServer. One test
 * takes an account from device and anonymous session through upgrade, email login, search,
 * playback, a favorite, a playlist and a journal entry. The other checks the status codes for
 * refused requests. The init block needs its order: the server's URL must be in AppUrls before
 * NetworkModule builds the API. The session token lives in AbideServices, so setting token changes
 * what both the Endpoints calls and the local OkHttp client send.
 */
package `is`.abide.repository.api

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import `is`.abide.api.model.playlist.PlaylistName
import `is`.abide.api.model.playlist.PlaylistTracks
import android.app.Application
import `is`.abide.core.AbideServices
import `is`.abide.di.module.NetworkModule
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.api.model.AnonymousUpgrade
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.stubs.server.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The app's Endpoints, built by NetworkModule, against the backend stand-in, its base URL set
 * through the debug screen's setting (AppUrls); the session token goes where the app keeps it
 * (AbideServices), which its ApiInterceptor reads. The journal href is called the way the app's
 * Volley client calls it (JournalTest drives that client).
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    /**
     * Port 0 takes any free port, and baseUrl() reports the one chosen, so each test instance gets
     * its own server.
     */
    private val server = BackendServer.start(0)
    /**
     * Reads and writes the shared AbideServices value rather than a field, so one assignment
     * affects every later request; null means no session.
     */
    private var token: String?
        get() = AbideServices.get().sessionAccessToken
        set(value) { AbideServices.get().sessionAccessToken = value }
    /**
     * A separate client for the journal href, which is called outside Endpoints; it adds the
     * access header itself and leaves it out while token is null.
     */
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
        chain.proceed(request.build())
    }.build()
    private val api: Endpoints

    /**
     * commit() writes the override synchronously, so AppUrls.load sees the server URL before
     * provideApi builds the API from it.
     */
    init {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(context)
        api = NetworkModule.provideApi(context as Application)
    }

    /**
     * Each instance starts its own server, so it is stopped after every test to release the port.
     */
    @After
    fun stop() = server.stop()

    /**
     * NO_WRAP keeps Base64 from appending a newline, which would otherwise end up inside the
     * Authorization header value.
     */
    private fun basic(email: String, password: String) =
        "Basic " + Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP)

    /**
     * Fails the test with method, URL and status on any non-2xx answer, and returns the body text;
     * a null json sends no body, which OkHttp requires for GET.
     */
    private fun send(method: String, url: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(url).method(method, body).build()).execute().use {
            assertTrue("$method $url: ${it.code}", it.isSuccessful)
            return it.body!!.string()
        }
    }

    @Test
    fun anonymousAccountUpgradesLogsInAndKeepsFavoritePlaylistAndJournal() = runBlocking {
        val device = api.createDevice(AccountlessPayLoad(topics = listOf("sleep")))
        assertNotNull(device.id)
        // The anonymous token is set before the upgrade, so that call is made as the anonymous
        // session.
        val anonymous = api.createAnonymousSession(AccountlessPayLoad())
        token = anonymous.accessToken
        val upgraded = api.createAccountFromAnonymous(basic("ann@example.org", "pw1"), anonymous.id, AnonymousUpgrade("ann@example.org"))!!
        assertEquals("ann@example.org", upgraded.email)

        // Cleared so the login is authenticated only by the Basic header, not by the earlier
        // session token.
        token = null
        val login = api.loginWithEmail(basic("ann@example.org", "pw1"))
        // The login returns the anonymous session's id, so the upgrade kept the same account.
        assertEquals(anonymous.id, login.body()!!.id)
        token = login.body()!!.accessToken

        val found = api.advanceSearch("peace", 10).body()!!
        val track = api.getContentToPlay(found.items.first().href)
        assertEquals("Morning Peace", track.title)
        // Only the RIFF container header at the start of the audio bytes is checked.
        assertTrue(String(api.downloadAudio(track.audio!!.url).bytes()).startsWith("RIFF"))
        // The favorite is added through the href the track offers, then read back through the
        // account's favorites href.
        api.favoriteTrack(track.favorite!!.addHref!!)

        val account = api.getAccountInfo(login.body()!!.hrefNew!!)
        assertEquals(listOf(track.id), api.getFavorites(account.favorites!!.href!!).body()!!.items.map { it.prayer?.id })

        val created = api.newPlayList(PlaylistName("Evening"))
        api.addToPlayList(created.id!!, PlaylistTracks(listOf(track.id!!)))
        // The new playlist is expected to be the last one in the list.
        val playlist = api.getPlayLists().items.last()
        assertEquals("Evening" to listOf(track.id), playlist.name to playlist.items.map { it.prayer.id })

        // The entry refers to the track by its href; the read-back below expects the server to
        // return that track's title as prayerTitle.
        send("POST", account.journalEntries!!.href!!, """{"text":"Slept well","prayerHref":"${track.href}"}""")
        val entry = JSONObject(send("GET", account.journalEntries!!.href!!)).getJSONArray("items").getJSONObject(0)
        assertEquals("Slept well" to "Morning Peace", entry.getString("text") to entry.getString("prayerTitle"))
        // Re-reading the account through hrefNew shows the journal now holds exactly one entry.
        assertEquals(1, api.getAccountInfo(account.hrefNew!!).journalEntries!!.size)
    }

    @Test
    fun takenEmailWrongPasswordAndUnknownHrefAreRefused() = runBlocking {
        // The first sign-up succeeds; a second one with the same email and another password is
        // expected to fail with 409.
        api.signUpWithEmail(basic("bo@example.org", "right"), mapOf("email" to "bo@example.org"))
        val taken = runCatching { api.signUpWithEmail(basic("bo@example.org", "other"), mapOf("email" to "bo@example.org")) }
        // A suspend Retrofit method that returns a plain body type throws HttpException on a
        // non-2xx answer, so the code is read from the caught exception.
        assertEquals(409, (taken.exceptionOrNull() as HttpException).code())

        // loginWithEmail returns a Response, so a wrong password shows up as 401 without an
        // exception.
        assertEquals(401, api.loginWithEmail(basic("bo@example.org", "wrong")).code())

        val unknown = runCatching { api.getContentToPlay(server.baseUrl() + "/v2/prayers/none") }
        assertEquals(404, (unknown.exceptionOrNull() as HttpException).code())
    }
}
