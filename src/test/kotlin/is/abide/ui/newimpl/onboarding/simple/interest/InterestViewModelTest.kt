/*
 * Drives the onboarding topic picker's view model against a local backend server that the app's
 * stored URL override points at. Each instance builds its own Retrofit Endpoints and real
 * repositories that share one UserPreferences, so the assertions read the same stored values the
 * view model wrote. Connectivity is faked through Robolectric's shadow network capabilities before
 * each scenario, and the main looper is pumped so posted work completes. One test follows an
 * online save through device and anonymous-account registration, and the other checks that an
 * offline save is blocked.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import `is`.abide.analytics.Analytics
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TopicsCataloge
import `is`.abide.repository.api.Endpoints
import `is`.abide.stubs.server.BackendServer
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The onboarding topic picker against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InterestViewModelTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = UserPreferences(app)
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val viewModel: InterestViewModel

    init {
        // The override is committed before AppUrls.load reads the store, so apiBaseUrl resolves to
        // this server rather than the configured host.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        viewModel = InterestViewModel(TopicRepository(preferences, api), preferences,
            AccountRepository(api, preferences, app), NetworkUtil(connectivity, preferences, app), Analytics.getInstance())
    }

    @After
    fun stop() = server.stop()

    /**
     * Replaces the active network's capabilities; with internet false the set is empty, so code
     * that checks the active network finds no internet capability.
     */
    private fun online(internet: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun aNewInstallStartsFromTheDefaultTopicsAndSavingRegistersTheDeviceAndAnAnonymousAccount() {
        online(true)
        var saved = false
        viewModel.initialLoadTopicSelection()
        // A new install has no stored selection, so the view model starts from these two defaults.
        assertEquals(listOf(TopicsCataloge.ReduceAnxiety, TopicsCataloge.SleepBetter), viewModel.selectedTopics.value)
        // Toggling a topic that is already selected removes it, leaving only SleepBetter, which
        // the saved quickHelpTopics check expects.
        viewModel.toggleTopic(TopicsCataloge.ReduceAnxiety)
        viewModel.saveSelection { saved = true }
        // The callback only arrives after HTTP round trips, so this idles the looper and sleeps 20
        // ms up to 50 times, about a second of real time, until it fires.
        repeat(50) { if (!saved) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertTrue(saved)
        assertFalse(preferences.deviceId.isNullOrEmpty())
        assertNotNull(preferences.accountData?.accessToken)
        assertEquals(listOf(TopicsCataloge.SleepBetter.id), preferences.quickHelpTopics)
    }

    @Test
    fun offlineTheSelectionIsNotSavedAndTheOfflineDialogShows() {
        // Offline, no request should be made, so a single looper idle is enough and no device id
        // may be stored.
        online(false)
        var saved = false
        viewModel.toggleTopic(TopicsCataloge.entries.first())
        viewModel.saveSelection { saved = true }
        ShadowLooper.idleMainLooper()
        assertFalse(saved)
        assertTrue(viewModel.showOfflineDialog.value)
        assertTrue(preferences.deviceId.isNullOrEmpty())
    }
}
