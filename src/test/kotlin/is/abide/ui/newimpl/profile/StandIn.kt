package `is`.abide.ui.newimpl.profile

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.stubs.server.BackendServer
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend stand-in and the app's Endpoints pointed at it, sending the stored access token as
 * the app does; signUp leaves a signed-in account in the preferences.
 */
class StandIn {
    val server: BackendServer = BackendServer.start(0)
    val app: Application = ApplicationProvider.getApplicationContext()
    val preferences = UserPreferences(app)
    val api: Endpoints
    val accounts: AccountRepository

    init {
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            preferences.accessToken?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build()
        api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        accounts = AccountRepository(api, preferences, app)
    }

    fun signUp(email: String): Account = runBlocking {
        val anonymous = accounts.createAnonymousSession()!!
        preferences.accountData = anonymous
        preferences.accessToken = anonymous.accessToken
        val account = accounts.createAccount(email, "a-Secret-1")!!
        preferences.accountData = account
        preferences.accessToken = account.accessToken
        account
    }

    /** Reports a finished play of the prayer, which the stand-in records in the account's history. */
    fun play(prayerId: String) = runBlocking {
        api.sendPlayerAction(PlayerAction(60f, 1f, 60f, "prayer", prayerId, entryTag = "test", category = "player",
            action = "complete", state = "stopped", timestamp = "2024-01-06T08:05:00Z", kind = "prayer",
            accountId = preferences.accountData?.id ?: "", deviceId = "", favorited = "false", repeat = 0))
    }

    /** Runs the main looper, where the view models' coroutines resume and frames come, until read gives a value. */
    fun <T> await(read: () -> T?): T {
        repeat(1000) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value in time")
    }

    fun stop() = server.stop()
}

/** The app's Endpoints pointed at a port nothing listens on, so every call fails to connect. */
fun unreachableEndpoints(): Endpoints = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
    .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
