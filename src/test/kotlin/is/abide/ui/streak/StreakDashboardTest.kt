/*
 * Checks StreakDashboardViewModel's state against a BackendServer, with a Retrofit client whose
 * interceptor adds the session token to each request once one is set. The first test signs in
 * anonymously, sends one finished play and checks the streak, the selected date, the week and the
 * streak switch; the second builds the view model on unreachableEndpoints and still expects a
 * week. The last runs HomeActivity over a StandIn and waits for each streak sheet that the
 * account's plays lead to. The await helpers idle the main looper while polling, since the view
 * models publish there.
 */
package `is`.abide.ui.streak

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.stubs.server.playedDaysAgo
import `is`.abide.ui.newimpl.completiontrack.CompleteTrackInfo
import `is`.abide.ui.newimpl.completiontrack.CompletionTrackActivity
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.profile.StandIn
import `is`.abide.ui.newimpl.profile.unreachableEndpoints
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.utils.UserPreferences
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The streak dashboard's state from the backend stand-in's streaks of the signed-in account. */
@RunWith(RobolectricTestRunner::class)
class StreakDashboardTest {
    private val server = BackendServer.start(0)
    /**
     * Read by the interceptor on every request, so calls made before it is set carry no token
     * header.
     */
    private var token: String? = null
    private val api = Retrofit.Builder().baseUrl(server.baseUrl().trimEnd('/') + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Returns the first non-null read, polling up to 400 times 10 ms, and throws if none arrives.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value in time")
    }

    @Test
    fun dashboardShowsTheAccountsStreakFromItsPlays() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = UserPreferences(app)
        token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
        // One finished play of p1 by the session's account, which the assertions below expect to
        // count as a one-day streak with today in UTC selected.
        api.sendPlayerAction(PlayerAction(
            elapsed = 60f, progress = 1f, duration = 60f, trackKind = "guide", trackId = "p1",
            entryTag = "today", expandedPlanId = null, category = "guide", action = "finish",
            state = "finished", timestamp = "2026-12-01T00:00:00Z", kind = "player", accountId = "", deviceId = "",
            favorited = "false", repeat = 0
        ))
        val viewModel = StreakDashboardViewModel(preferences, api, AccountRepository(api, preferences, app), MeditationRepository(api))

        val streaks = await { viewModel.uiState.streaks.value }
        assertEquals(1, streaks.currentStreak)
        assertEquals(listOf(LocalDate.now(ZoneOffset.UTC)), viewModel.uiState.selectedDates.value)
        assertEquals(7, viewModel.uiState.currentWeekDateFlow.value.size)

        // The switch turns streaks off in the preferences and on the screen alike.
        val wasOn = viewModel.uiState.enableStreaksFlow.value
        // A toggle, so the check compares against the value read before it instead of assuming a
        // start state.
        viewModel.uiState.onStreakChanged()
        assertEquals(!wasOn, viewModel.uiState.enableStreaksFlow.value)
        assertEquals(!wasOn, preferences.enableStreakState)
    }

    @Test
    fun anUnreachableServerStillShowsTheWeek() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = UserPreferences(app)
        val offline = unreachableEndpoints()
        val viewModel = StreakDashboardViewModel(preferences, offline, AccountRepository(offline, preferences, app), MeditationRepository(offline))

        // takeIf maps an empty week to null, so await keeps polling until the dates arrive.
        assertEquals(7, await { viewModel.uiState.currentWeekDateFlow.value.takeIf { it.isNotEmpty() } }.size)
    }

    /**
     * Over home: the grace sheet for a streak that lapsed two days ago, the hooray sheet once a
     * track keeps it, and for a day not yet counted, the confirmation after a completed track.
     */
    @Test
    fun homeShowsTheStreakSheetsTheStreakCallsFor() {
        val standIn = StandIn()
        try {
            val app = standIn.app
            val kept = standIn.signUp("grace@example.org")
            // Plays on each of the five days from six to two days back, and none yesterday or
            // today.
            standIn.server.playedDaysAgo(kept.id!!, "p1", 6, 5, 4, 3, 2)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            // single() fails unless home hosts exactly one Today screen, whose child fragment
            // manager holds the sheets.
            val today = home.get().supportFragmentManager.fragments.filterIsInstance<NewTodayFragment>().single()
            // Waits until the dialog with that tag is showing and one of its drawn texts contains
            // the given text.
            fun shows(tag: String, text: String) = standIn.await {
                (today.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
                    ?.let { shownTexts(it) }?.takeIf { texts -> texts.any { text in it } }
            }
            shows("streak grace", app.getString(R.string.streak_grace_title))

            standIn.play("p1")
            // Pausing and resuming home again is what brings up the next sheet after the new play.
            home.pause().resume()
            shows("streak hooray", app.getString(R.string.streak_grace_hooray))

            standIn.signUp("confirm@example.org")
            home.pause().resume()
            // Waits for the new account's confirmation event to read false before the completed
            // track is played.
            standIn.await { today.viewModel.accountRepository.showConfirmationEvent.value?.takeIf { !it } }
            standIn.play("p1")
            val finished = Intent(app, CompletionTrackActivity::class.java)
                .putExtra(CompletionTrackActivity.EXTRA_TYPE_INFO, CompleteTrackInfo(title = "Evening Prayer"))
            // Going back from the completion screen is the step after which the confirmation sheet
            // is expected.
            Robolectric.buildActivity(CompletionTrackActivity::class.java, finished).setup().get().onBackPressed()
            shows("streak confirmation", "great start")
        } finally {
            // Stopped in finally, so a failed wait still ends the StandIn.
            standIn.stop()
        }
    }
}
