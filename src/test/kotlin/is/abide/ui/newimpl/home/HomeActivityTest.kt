/*
 * Drives HomeActivity and the screens it opens against a BackendServer started for each test. It
 * covers tab switching, the guest pass, the Sleep tab, the library's downloads, Today's view-all
 * links, guide recreation, deep links, community, the no-payment trial and the magazine offer on a
 * donation. init points AppUrls at the server and resets the app's network before any activity is
 * built, and register creates a device and anonymous account as SplashViewModel does. Activities
 * built through open are tracked in opened, and stop tears them down before stopping the server.
 */
package `is`.abide.ui.newimpl.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.allViews
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.clickLastNode
import `is`.abide.composeNodes
import `is`.abide.core.AbideApp
import `is`.abide.layOut
import `is`.abide.di.module.NetworkModule
import `is`.abide.player.ui.PlayerComposeFragment
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.alarm.SetAlarmActivity
import `is`.abide.ui.newimpl.bible.BibleFragment
import `is`.abide.ui.newimpl.community.CommunityFragment
import `is`.abide.ui.newimpl.donate.DonateActivity
import `is`.abide.ui.newimpl.donate.dialog.DonateDialogFragment
import `is`.abide.ui.newimpl.donate.free.magazine.MagazineDialogFragment
import `is`.abide.ui.newimpl.guides.GuidesFragment
import `is`.abide.ui.newimpl.guidestep.GuideStepActivity
import `is`.abide.ui.newimpl.narratordetail.NarratorDetailFragment
import `is`.abide.ui.newimpl.onboarding.EmailCaptureCompose
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.newimpl.profile.ProfileFragment
import `is`.abide.ui.newimpl.share.ShareFragment
import `is`.abide.ui.newimpl.sleep.NewSleepFragment
import `is`.abide.ui.newimpl.splash.SplashViewModel
import `is`.abide.ui.newimpl.sponsorscholarship.SponsorScholarshipActivity
import `is`.abide.ui.newimpl.subscribe.TrialWithNoPaymentFragment
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.ui.newimpl.topics.NewTopicsFragment
import `is`.abide.utils.UserPreferences
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The home screen opens on Today, shows the five tabs, and each tab (or a topic or sleep link)
 * shows its own fragment in place of the last one; each deep-link type opens its screen, and the
 * screens shown over home (community, trial) reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Only activities built through open or added by hand are tracked here, and stop tears those
     * down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    init {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE)
            .edit().putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(ApplicationProvider.getApplicationContext())
        (app as AbideApp).resetNetwork()
    }

    @After
    fun stop() {
        // Each tracked activity is paused, stopped and destroyed, and the looper is then idled so
        // work queued by the teardown runs before the server stops.
        opened.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    /** A device and anonymous account on the stand-in, as the splash makes them. */
    private fun register() = runBlocking {
        val preferences = UserPreferences(app)
        val api = NetworkModule.provideApi(app)
        SplashViewModel(TopicRepository(preferences, api), AccountRepository(api, preferences, app), preferences, app)
            .createDeviceAndAccount()
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * A link becomes an ACTION_VIEW intent. With no link, home is built without an intent.
     */
    private fun home(link: String? = null) = open(HomeActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })

    /** Runs the main looper, and the clock, until [done] (the stand-in answers on its own threads). */
    private fun await(done: () -> Boolean) {
        // done is checked before idling, so a condition that already holds returns at once. 200
        // rounds of 50 ms looper time and a 20 ms sleep give about 10 s of looper clock and 4 s of
        // real time.
        repeat(200) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // A final check after the last round fails the test with "not in time".
        assertTrue("not in time", done())
    }

    private fun android.app.Activity.texts() = shownTexts(window.decorView)

    /** Types [text] into the [index]th text field under [view]. */
    private fun type(view: View, index: Int, text: String) = composeNodes(view)
        .filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /**
     * Lists the classes of fragments in content_frame that are not hidden, so a one-item list
     * means exactly one screen is showing.
     */
    private fun HomeActivity.shown() = supportFragmentManager.fragments
        .filter { it.id == R.id.content_frame && !it.isHidden }.map { it::class }

    @Test
    fun tabsSwitchTheShownFragment() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = activity.viewBinding.bottomNavigation

        // The bottom bar must have five tabs, and home must open on Today alone.
        assertEquals(5, bar.tabCount)
        assertEquals(listOf(NewTodayFragment::class), activity.shown())

        // Each of the Bible, Me and Prayers tabs must replace the shown fragment with its own
        // screen.
        for ((tab, screen) in listOf(R.id.bottom_nav_item_bible to BibleFragment::class,
                R.id.bottom_nav_item_profile to ProfileFragment::class, R.id.bottom_nav_item_prayers to NewTopicsFragment::class)) {
            activity.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(screen), activity.shown())
            // The Me tab's rows show on a phone-sized screen.
            if (screen == ProfileFragment::class) await { activity.getString(R.string.menu_settings) in activity.texts() }
        }

        // Opening Sleep from code must also move the bar to the Sleep position.
        activity.navigateToSleepTab("relaxing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NewSleepFragment::class), activity.shown())
        assertEquals(HomeNavigationUtil.SLEEP_ITEM, bar.currentTabPosition)

        // Back from Sleep returns to Today, asserted without idling the looper.
        activity.onBackPressed()
        assertEquals(listOf(NewTodayFragment::class), activity.shown())
    }

    @Test
    fun theGuestPassDialogShowsTheAccountsPass() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = UserPreferences(app)
        // The anonymous session's account and token are stored in preferences before home is
        // built.
        runBlocking { AccountRepository(NetworkModule.provideApi(app), preferences, app).createAnonymousSession() }!!.let {
            preferences.accountData = it
            preferences.accessToken = it.accessToken
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.showGuestPass()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val share = activity.supportFragmentManager.findFragmentByTag("GUEST_PASS")!!.requireView().findViewById<View>(R.id.btn_share_guest_pass)
        // The share button becomes enabled once the pass has loaded.
        await { share.isEnabled }
    }

    @Test
    fun sleepTabListsTheServersNarratorsAndOneOpensTheirPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.navigateToSleepTab("relaxing")
        val sleep = activity.supportFragmentManager.fragments.first { it is NewSleepFragment }
        val narrators = sleep.requireView().findViewById<RecyclerView>(R.id.recycler_view_narrators)
        await { "Ruth Calder" in shownTexts(narrators) }
        // The story tiles get a height below the narrators at the default size, and one plays.
        val tiles = sleep.requireView().findViewById<RecyclerView>(R.id.topics_fragment_sections_recycler_view)
        // Waits until the story tiles have a height and child views before clicking the first
        // tile.
        await { tiles.height > 0 && tiles.childCount > 0 }
        tiles.getChildAt(0).findViewById<View>(R.id.tile_view).performClick()
        // Playing a tile fills the player's page list.
        await { activity.uiPlayerViewModel.uiState.playerPagesFlow.value.isNotEmpty() }

        narrators.getChildAt(0).performClick()
        // A lambda, so each call queries again for the narrator page, which appears only after the
        // click.
        val page = { activity.supportFragmentManager.fragments.firstOrNull { it is NarratorDetailFragment }?.view }
        await { page()?.let { "Ruth Calder" in shownTexts(it) } == true }
        assertTrue("Reads the morning prayers." in shownTexts(page()!!))
    }

    @Test
    fun aTrackDownloadedAfterTheLibraryWasFirstOpenedIsListedThere() {
        register()
        val preferences = UserPreferences(app)
        // After register, a full account and its token replace the anonymous ones in preferences.
        runBlocking { AccountRepository(NetworkModule.provideApi(app), preferences, app).createAccount("reader@example.org", "a-Secret-1")!! }
            .let { preferences.accountData = it; preferences.accessToken = it.accessToken }
        val home = home()
        // Reaches the library through the Me tab. It waits for the account's email there, taps the
        // first profile row, then waits until exactly one PlaylistListFragment is attached.
        fun library(): PlaylistListFragment {
            home.findViewById<View>(R.id.bottom_nav_item_profile).performClick()
            await { "reader@example.org" in home.texts() }
            home.findViewById<RecyclerView>(R.id.recycler_view_profile_items).getChildAt(0).performClick()
            var library: PlaylistListFragment? = null
            await { home.supportFragmentManager.fragments.filterIsInstance<PlaylistListFragment>().singleOrNull().also { library = it } != null }
            return library!!
        }
        // The library is opened once before the track exists, and again after it is saved.
        library()
        home.findViewById<View>(R.id.bottom_nav_item_bible).performClick()
        // Room rejects queries on the main thread by default, so the save runs on Dispatchers.IO.
        runBlocking(Dispatchers.IO) {
            home.uiPlayerViewModel.trackRepository.database.trackDao().saveTrack(TrackOffline("t9", null, null, "Evening Rest",
                null, null, null, null, null, null, "meditation", null, null, 0L, null, null, true, null, null, null))
        }
        // The reopened library must list exactly the newly saved track t9.
        val reopened = library()
        await { reopened.downloadsViewModel.uiState.downloadedTracks.value.map { it.id } == listOf("t9") }
    }

    /** Scrolls Today from its top down to the section titled [title], and returns its row. */
    private fun todaySection(activity: HomeActivity, title: String): View {
        val sections = activity.findViewById<RecyclerView>(R.id.today_items_recycler_view)
        // Starts from the top so the search always begins at the first section.
        sections.scrollToPosition(0)
        var row: View? = null
        await {
            // A RecyclerView holds views only for rows on screen, so each poll searches the
            // attached rows. If the title is not there, it scrolls half a screen further down.
            row = (0 until sections.childCount).map(sections::getChildAt).firstOrNull { title in shownTexts(it) }
            if (row == null) sections.scrollBy(0, sections.height / 2)
            row != null
        }
        return row!!
    }

    /**
     * Today's narrators' "View all" opens the Sleep tab on its by-narrator filter. Its devotionals' "View all" lists
     * the stand-in's devotionals by date: a free one plays, a premium one opens the paywall.
     */
    @Test
    fun todaysViewAllsOpenTheSleepTabByNarratorAndTheDevotionals() {
        register()
        val activity = home()
        todaySection(activity, "Narrators for You").findViewById<View>(R.id.tv_view_all).performClick()
        assertEquals(listOf(NewSleepFragment::class), activity.shown())
        val sleep = activity.supportFragmentManager.fragments.first { it is NewSleepFragment }.requireView()
        // The Sleep tab must open with its "By Narrator" filter checked.
        await { sleep.allViews.filterIsInstance<CompoundButton>().any { it.text == "By Narrator" && it.isChecked } }

        activity.findViewById<View>(R.id.bottom_nav_item_home).performClick()
        todaySection(activity, "A word for each day").findViewById<View>(R.id.tv_view_all).performClick()
        // Lays out Compose before reading texts, then waits for the date, the day and both
        // devotional titles.
        await { layOut(activity.window.decorView); listOf("Dec", "3", "Hope Renewed", "Grace for the Morning").all { it in activity.texts() } }
        clickLastNode(activity.window.decorView, "Grace for the Morning")
        // The free devotional plays exactly p1.
        await { activity.uiPlayerViewModel.uiState.playerPagesFlow.value == listOf(server.baseUrl() + "/v2/prayers/p1") }
        clickLastNode(activity.window.decorView, "Hope Renewed")
        // The premium devotional starts SubscribeActivity instead of playing.
        assertEquals(SubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A guide's steps show again when their screen is recreated. */
    @Test
    fun aGuidesStepsShowAgainWhenTheirScreenIsRecreated() {
        register()
        val intent = Intent(app, GuideStepActivity::class.java)
            .putExtra(GuideStepActivity.GUIDE_HREF, server.baseUrl() + "/v2/lists/achievements")
        val first = Robolectric.buildActivity(GuideStepActivity::class.java, intent).setup()
        await { "Morning Peace" in first.get().texts() }
        val state = Bundle()
        // State is saved into the bundle before the first screen is torn down, and the second
        // screen is set up from it.
        first.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(GuideStepActivity::class.java, intent).also { opened += it }.setup(state).get()
        await { "Morning Peace" in again.texts() }
    }

    @Test
    fun eachDeepLinkOpensItsScreen() {
        register()
        // Each link builds a fresh home, which is tracked for teardown.
        for ((link, screen) in listOf("abide://app/trial" to TrialWithNoPaymentFragment::class.java,
                "abide://app/share" to ShareFragment::class.java, "abide://guides" to GuidesFragment::class.java,
                "abide://app/email" to EmailCaptureCompose::class.java, "abide://app/daily_biay" to BibleFragment::class.java,
                "abide://prayerStream/p2" to PlayerComposeFragment::class.java, "abide://app/donate" to DonateActivity::class.java,
                "abide://app/alarm" to SetAlarmActivity::class.java)) {
            val home = home(link)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // A link can open a fragment or start an activity, so both are collected.
            // nextStartedActivity consumes the intent, so each round sees only its own.
            val screens = home.supportFragmentManager.fragments.filter { !it.isHidden }.map { it::class.java.name } +
                listOfNotNull(shadowOf(home).nextStartedActivity?.component?.className)
            assertTrue("$link opens $screens", screen.name in screens)
        }

        val guide = home("abide://app/guide/g1")
        await { "Strength for Today" in guide.texts() }
        // A step plays in home's own player slot, not in the guide screen (its root has that slot's id too).
        guide.findViewById<RecyclerView>(R.id.rv_steps).getChildAt(0).performClick()
        // Passes once the player fragment's view sits in the guide's playerContainer.
        await { guide.supportFragmentManager.findFragmentByTag(HomeActivity.PLAYER_TAG)?.view?.parent == guide.viewBinding.playerContainer }
        val prayer = home("abide://app/prayer/p4?source=push")
        // Asserted straight after setup, with no await: the prayer link must have loaded p4 into
        // the player by then.
        assertEquals(listOf(server.baseUrl() + "/v2/prayers/p4"), prayer.uiPlayerViewModel.uiState.playerPagesFlow.value)
        home("abide://app/home/rate")
        // The rate link must leave a dialog showing a yes button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes))
    }

    @Test
    fun communityShowsTestimonialsAndScholarshipsAndHelpOpensTheSponsorship() {
        register()
        val home = home()
        home.showOrAddFragment(CommunityFragment.getInstance(), "internal tag")
        await { "These prayers help me sleep." in home.texts() }
        home.findViewById<View>(R.id.tv_help_others_option).performClick()
        await { "I can't afford a subscription this year." in home.texts() }
        // The first scholarship row's help button starts SponsorScholarshipActivity, which is
        // built below from the started intent.
        home.findViewById<RecyclerView>(R.id.rv_help).getChildAt(0).findViewById<View>(R.id.btn_help).performClick()

        val sponsor = open(SponsorScholarshipActivity::class.java, shadowOf(home).nextStartedActivity)
        await { "Help Joy" in sponsor.texts() }
    }

    @Test
    fun theTrialLinksDialogStartsATrialWithoutPaymentAndTheAccountStaysUnpaid() {
        register()
        val home = home("abide://app/trial")
        // Waits until the trial dialog shows "Start now" before typing into it.
        await { "Start now" in home.supportFragmentManager.findFragmentByTag(TrialWithNoPaymentFragment.TAG)!!.requireView().let(::shownTexts) }
        val dialog = home.supportFragmentManager.findFragmentByTag(TrialWithNoPaymentFragment.TAG)!!.requireView()
        // The email goes into the dialog's first text field.
        type(dialog, 0, "trial@example.org")
        clickLastNode(dialog, "Start now")

        // The dialog fragment is removed once the trial has started.
        await { home.supportFragmentManager.findFragmentByTag(TrialWithNoPaymentFragment.TAG) == null }
        val account = UserPreferences(app).accountData!!
        assertEquals("trial@example.org", account.email)
        // premiumAccess may be null or false, and either passes.
        assertFalse(account.premiumAccess == true)
    }

    @Test
    fun aGiftFromTwentyIsOfferedTheFreeMagazineOnce() {
        register()
        val home = home()
        DonateDialogFragment.show(home.supportFragmentManager)
        await { home.supportFragmentManager.findFragmentByTag(DonateDialogFragment.TAG)?.view?.let(::shownTexts)?.contains("Email") == true }
        val form = home.supportFragmentManager.findFragmentByTag(DonateDialogFragment.TAG)!!.requireView()
        clickLastNode(form, "$20")
        // The email is the form's second text field, index 1.
        type(form, 1, "gift@example.org")
        clickLastNode(form, "Donate")
        // The magazine dialog can sit in any fragment's child manager, so the children of every
        // fragment are searched.
        val magazine = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MagazineDialogFragment>() }
        await { magazine().singleOrNull()?.view?.let(::shownTexts)?.contains("Would you like a free magazine?") == true }
        clickLastNode(magazine().single().requireView(), "Yes, and donate")
        // Accepting the offer closes the magazine dialog.
        await { magazine().isEmpty() }

        clickLastNode(form, "Donate")
        // A second donation from the same form must show no magazine dialog within 500 ms of
        // looper time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(magazine().isEmpty())
    }
}
