package `is`.abide.ui.newimpl.home

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.di.module.NetworkModule
import `is`.abide.repository.AccountRepository
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.bible.BibleFragment
import `is`.abide.ui.newimpl.narratordetail.NarratorDetailFragment
import `is`.abide.ui.newimpl.profile.ProfileFragment
import `is`.abide.ui.newimpl.sleep.NewSleepFragment
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.ui.newimpl.topics.NewTopicsFragment
import `is`.abide.utils.UserPreferences
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The home screen opens on Today, shows the five tabs, and each tab (or a topic or sleep link)
 * shows its own fragment in place of the last one.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = BackendServer.start(0)

    init {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE)
            .edit().putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    private fun HomeActivity.shown() = supportFragmentManager.fragments
        .filter { it.id == R.id.content_frame && !it.isHidden }.map { it::class }

    @Test
    fun tabsSwitchTheShownFragment() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = activity.viewBinding.bottomNavigation

        assertEquals(5, bar.tabCount)
        assertEquals(listOf(NewTodayFragment::class), activity.shown())

        for ((tab, screen) in listOf(R.id.bottom_nav_item_bible to BibleFragment::class,
                R.id.bottom_nav_item_profile to ProfileFragment::class, R.id.bottom_nav_item_prayers to NewTopicsFragment::class)) {
            activity.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(screen), activity.shown())
        }

        activity.navigateToSleepTab("relaxing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NewSleepFragment::class), activity.shown())
        assertEquals(HomeNavigationUtil.SLEEP_ITEM, bar.currentTabPosition)

        activity.onBackPressed()
        assertEquals(listOf(NewTodayFragment::class), activity.shown())
    }

    @Test
    fun theGuestPassDialogShowsTheAccountsPass() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = UserPreferences(app)
        runBlocking { AccountRepository(NetworkModule.provideApi(app), preferences, app).createAnonymousSession() }!!.let {
            preferences.accountData = it
            preferences.accessToken = it.accessToken
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.showGuestPass()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val share = activity.supportFragmentManager.findFragmentByTag("GUEST_PASS")!!.requireView().findViewById<View>(R.id.btn_share_guest_pass)
        repeat(100) { if (!share.isEnabled) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        assertTrue(share.isEnabled)
    }

    @Test
    fun sleepTabListsTheServersNarratorsAndOneOpensTheirPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.navigateToSleepTab("relaxing")
        fun <T> await(read: () -> T?): T {
            repeat(400) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                read()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no value in time")
        }
        val sleep = activity.supportFragmentManager.fragments.first { it is NewSleepFragment }
        val narrators = sleep.requireView().findViewById<RecyclerView>(R.id.recycler_view_narrators)
        await { shownTexts(narrators).takeIf { "Ruth Calder" in it } }

        narrators.getChildAt(0).performClick()
        val page = await { activity.supportFragmentManager.fragments.firstOrNull { it is NarratorDetailFragment }?.view }
        assertTrue("Reads the morning prayers." in await { shownTexts(page).takeIf { "Ruth Calder" in it } })
    }
}
