package `is`.abide.repository.api

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import `is`.abide.api.model.playlist.PlaylistResponse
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Endpoints against the backend stand-in, its base URL set through the debug screen's
 * setting (AppUrls). NetworkModule and the Volley client are still kept out of the build (they
 * need core.AbideServices), so the client is built here as NetworkModule builds it, with the
 * Prayer-Access header that its ApiInterceptor adds; the journal and playlist hrefs, whose clients
 * aren't in the build, are called the way the app calls them.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private val server = BackendServer.start(0)
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
        chain.proceed(request.build())
    }.build()
    private val api: Endpoints

    init {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(context)
        api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun basic(email: String, password: String) =
        "Basic " + Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP)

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
        val anonymous = api.createAnonymousSession(AccountlessPayLoad())
        token = anonymous.accessToken
        val upgraded = api.createAccountFromAnonymous(basic("ann@example.org", "pw1"), anonymous.id, AnonymousUpgrade("ann@example.org"))!!
        assertEquals("ann@example.org", upgraded.email)

        token = null
        val login = api.loginWithEmail(basic("ann@example.org", "pw1"))
        assertEquals(anonymous.id, login.body()!!.id)
        token = login.body()!!.accessToken

        val found = api.advanceSearch("peace", 10).body()!!
        val track = api.getContentToPlay(found.items.first().href)
        assertEquals("Morning Peace", track.title)
        assertTrue(String(api.downloadAudio(track.audio!!.url).bytes()).startsWith("RIFF"))
        api.favoriteTrack(track.favorite!!.addHref!!)

        val account = api.getAccountInfo(login.body()!!.hrefNew!!)
        assertEquals(listOf(track.id), api.getFavorites(account.favorites!!.href!!).body()!!.items.map { it.prayer?.id })

        val playlistsHref = "${account.hrefNew}/playlists"
        val created = JSONObject(send("POST", playlistsHref, """{"name":"Evening"}"""))
        send("POST", created.getString("href") + "/items", """{"prayerId":"${track.id}"}""")
        val playlist = Gson().fromJson(
            JSONObject(send("GET", playlistsHref)).getJSONArray("items").getJSONObject(0).toString(), PlaylistResponse::class.java)
        assertEquals("Evening" to listOf(track.id), playlist.name to playlist.items.map { it.prayer.id })

        send("POST", account.journalEntries!!.href!!, """{"text":"Slept well","prayerHref":"${track.href}"}""")
        val entry = JSONObject(send("GET", account.journalEntries!!.href!!)).getJSONArray("items").getJSONObject(0)
        assertEquals("Slept well" to "Morning Peace", entry.getString("text") to entry.getString("prayerTitle"))
        assertEquals(1, api.getAccountInfo(account.hrefNew!!).journalEntries!!.size)
    }

    @Test
    fun takenEmailWrongPasswordAndUnknownHrefAreRefused() = runBlocking {
        api.signUpWithEmail(basic("bo@example.org", "right"), mapOf("email" to "bo@example.org"))
        val taken = runCatching { api.signUpWithEmail(basic("bo@example.org", "other"), mapOf("email" to "bo@example.org")) }
        assertEquals(409, (taken.exceptionOrNull() as HttpException).code())

        assertEquals(401, api.loginWithEmail(basic("bo@example.org", "wrong")).code())

        val unknown = runCatching { api.getContentToPlay(server.baseUrl() + "/v2/prayers/none") }
        assertEquals(404, (unknown.exceptionOrNull() as HttpException).code())
    }
}
