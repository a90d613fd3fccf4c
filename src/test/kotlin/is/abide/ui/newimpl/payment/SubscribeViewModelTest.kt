/*
 * Checks the paywall view model against the local backend server. An anonymous session is created
 * directly through Endpoints and stored in preferences, and the account is then refreshed before
 * and after a purchase attempt; it must stay non-premium both times. The whole test runs in
 * runBlocking so the session call can be made inline.
 */
package `is`.abide.ui.newimpl.payment

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.stubs.server.BackendServer
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The paywall against the backend stand-in: the account is unpaid, and a purchase attempt leaves it so. */
@RunWith(RobolectricTestRunner::class)
class SubscribeViewModelTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    @Test
    fun paywallReportsUnpaidAndPurchaseAttemptEndsUnpaid() = runBlocking {
        // The URL override has to be in place before AppUrls.load and the Retrofit base URL read
        // it.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        val preferences = UserPreferences(app)
        // The session is stored in the same preferences instance that the view model and
        // repository are given.
        preferences.accountData = api.createAnonymousSession(AccountlessPayLoad())
        val viewModel = SubscribeViewModel(app, preferences, AccountRepository(api, preferences, app))

        viewModel.refreshAccount()
        assertFalse(viewModel.isPremium.value)

        viewModel.loadOfferings()
        // A freshly set-up Activity hosts the purchase flow; no purchase completes here, so the
        // later refresh must still report unpaid.
        viewModel.purchase(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Lets any main-thread results of the attempt land before the account is refreshed again.
        ShadowLooper.idleMainLooper()
        viewModel.refreshAccount()
        assertFalse(viewModel.isPremium.value)
    }
}
