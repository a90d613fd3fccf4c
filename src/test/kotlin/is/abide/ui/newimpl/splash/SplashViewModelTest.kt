/*
 * Checks SplashViewModel's routing against a BackendServer of its own: the server's address is
 * written into AppUrls' preference store before AppUrls.load reads it, and a Retrofit Endpoints
 * client built from that address feeds the topic and account repositories. One UserPreferences
 * instance is shared by both repositories and the view model, so the device that
 * createDeviceAndAccount registers is what turns showOnboardFlow off and moves the next screen
 * from onboarding to home.
 */
package `is`.abide.ui.newimpl.splash

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The start screen against the backend stand-in: a first start leads to onboarding, a registered device home. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    @Test
    fun firstStartLeadsToOnboardingAndARegisteredDeviceLeadsHome() = runBlocking {
        // commit() writes synchronously, so the override is stored before AppUrls.load reads it on
        // the next line.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        val preferences = UserPreferences(app)
        val viewModel = SplashViewModel(TopicRepository(preferences, api), AccountRepository(api, preferences, app), preferences, app)

        assertTrue(viewModel.showOnboardFlow)
        assertEquals(OnboardingActivity::class.java.name, viewModel.onBoardingActivity().component?.className)

        viewModel.createDeviceAndAccount()
        assertFalse(viewModel.showOnboardFlow)
        assertEquals(HomeActivity::class.java.name, viewModel.onHomeActivity().component?.className)
    }
}
