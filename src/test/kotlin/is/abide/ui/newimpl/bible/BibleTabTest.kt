/*
 * Exercises the Bible tab against a BackendServer started for each test: BibleViewModel's
 * sections, ChapterViewModel's book grid, BibleRepository's plan calls, and the Compose screens
 * reached from HomeActivity. The init block points AppUrls at the server and builds the test's own
 * Retrofit Endpoints, whose interceptor adds the access header whenever token is set. The UI tests
 * first store an anonymous session's token in the app's preferences, then build HomeActivity, wait
 * for Today and switch tabs. await drives the main looper between checks, because the view models'
 * coroutines resume there.
 */
package `is`.abide.ui.newimpl.bible

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.api.model.Plan
import `is`.abide.appconfig.AppUrls
import `is`.abide.clickNode
import `is`.abide.composeNodes
import `is`.abide.core.AbideApp
import `is`.abide.core.PlanReminderReceiver
import `is`.abide.layOut
import `is`.abide.shownTexts
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.bible.chapter.ChapterFragment
import `is`.abide.ui.newimpl.bible.chapter.ChapterViewModel
import `is`.abide.ui.newimpl.bible.plandetail.PagePlanCompleteDialogFragment
import `is`.abide.ui.newimpl.bible.plandetail.PlanDetailFragment
import `is`.abide.ui.newimpl.bible.plandetail.PlanState
import `is`.abide.ui.newimpl.bible.reading.SeeAllReadingFragment
import `is`.abide.ui.newimpl.bible.seeall.SeeAllBibleFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Bible tab's view models and plan calls over the app's Endpoints against the backend
 * stand-in (its base URL set through AppUrls, the client built as in BackendStandInTest).
 */
@RunWith(RobolectricTestRunner::class)
class BibleTabTest {
    /**
     * Each test instance starts its own server, and stop shuts it down.
     */
    private val server = BackendServer.start(0)
    /**
     * The interceptor reads this on every request, so setting or clearing it changes the header of
     * all later calls. While it is null, no access header is sent.
     */
    private var token: String? = null
    private val api: Endpoints
    private val repository: BibleRepository

    init {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, so the override is already in the store when AppUrls.load
        // runs on the next line.
        context.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(context)
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build()
        // trimEnd plus one "/" leaves exactly one trailing slash, whether or not the server URL
        // ends in one. Retrofit rejects a base URL that lacks it.
        api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        repository = BibleRepository(api)
    }

    /**
     * Only bibleTabShowing and dailyBibleSeeAll set this, so stop can tear down the activity they
     * built.
     */
    private var opened: ActivityController<HomeActivity>? = null

    /** Ends the screen and idles, so no Compose frame stays scheduled for the next test. */
    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    /** Runs the main looper, where the view models' coroutines resume, until read gives a value. */
    private fun <T> await(read: () -> T?): T {
        // 1500 rounds of 10 ms looper time plus a 10 ms real sleep give roughly 15 s before
        // failing. The sleep gives network replies real time to arrive.
        repeat(1500) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // Returns from await itself (a non-local return) as soon as read gives a non-null
            // value.
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value in time")
    }

    /** Home for an anonymous session, on the Bible tab once it shows [text]. */
    private fun bibleTabShowing(text: String): HomeActivity {
        // The token comes from the test's own api but is stored in the app's preferences, before
        // HomeActivity is built.
        val app = ApplicationProvider.getApplicationContext<AbideApp>().apply { resetNetwork() }
        app.preferences.accessToken = runBlocking { api.createAnonymousSession(AccountlessPayLoad()).accessToken }
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { opened = it }.setup().get()
        // Waits for Today's "Daily Meditation" before clicking the Bible tab, so the click lands
        // on a home that has finished its first load.
        await { shownTexts(home.window.decorView).takeIf { "Daily Meditation" in it } }
        home.findViewById<View>(R.id.bottom_nav_item_bible).performClick()
        await { shownTexts(home.window.decorView).takeIf { text in it } }
        return home
    }

    @Test
    fun bibleSectionsComeFromTheServer() {
        val viewModel = BibleViewModel(repository, ApplicationProvider.getApplicationContext<Application>())
        // sectionsFlow stays null until loaded, and await waits for it. items holds the sections
        // in server order.
        val sections = await { viewModel.uiState.sectionsFlow.value }.items

        assertEquals(listOf("Daily Bible", "Reading plans", "Books"), sections.map { it.title })
        // The second section is Reading plans, and its tiles list the plans.
        assertEquals(listOf("Seven Days of Rest", "Beginnings"), sections[1].tiles?.items?.map { it.title })
        assertEquals("application/gp.prayers", sections[0].seeAll?.resourceType)
        assertEquals("Bible", viewModel.uiState.titleFlow.value)
    }

    @Test
    fun chapterGridListsEachBookAndOpensOneBookAtATime() {
        val viewModel = ChapterViewModel(repository)
        viewModel.load("Bible")
        val list = await { viewModel.uiState.chapterList.value.takeIf { it.isNotEmpty() } }

        // Each book appears twice: a header row without chapters, then a row that holds its
        // chapters.
        assertEquals(listOf("Genesis", "Genesis", "Psalms", "Psalms"), list.map { it?.name })
        assertNull(list[0]?.chapters)
        assertEquals(listOf("1", "2"), list[1]?.chapters?.map { it.number })
        assertTrue(list[1]?.chapters?.get(0)?.trackHref!!.endsWith("/v2/prayers/p6"))
        assertEquals("", list[1]?.chapters?.get(1)?.trackHref)

        // Expanding the first Genesis row opens both Genesis rows and leaves Psalms closed.
        // Expanding it again closes every row.
        viewModel.uiState.onExpandOrCollapseItems(list[0]!!)
        val opened = viewModel.uiState.chapterList.value
        assertEquals(listOf(true, true, false, false), opened.map { it?.isOpen })
        viewModel.uiState.onExpandOrCollapseItems(opened[0]!!)
        assertTrue(viewModel.uiState.chapterList.value.none { it?.isOpen == true })
    }

    @Test
    fun planIsStartedAdvancedAndFinishedOnTheServer() = runBlocking {
        // The plan calls below need the access header, so the session token is set first.
        token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
        val fresh = repository.getExpandedPlan("plan1")!!
        // A plan not yet started reports NON_STARTED and has three pages.
        assertEquals(PlanState.NON_STARTED, PlanState.fromString(fresh.state))
        assertEquals(3, fresh.pages?.size)

        // "start" moves the plan to PROGRESS. Only after that does BibleViewModel's summary list
        // include it.
        assertTrue(repository.updatePlanStatus("plan1", "start"))
        assertEquals(PlanState.PROGRESS, PlanState.fromString(repository.getExpandedPlan("plan1")?.state))
        val bible = BibleViewModel(repository, ApplicationProvider.getApplicationContext<Application>())
        val mine = await { bible.uiState.summaryPlansFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Seven Days of Rest"), mine.map { it.title })

        val firstTrack = fresh.pages!![0].tracks!![0]
        // A finished player action for the first page's first track advances the plan to one
        // completed page, with only the first page finished.
        api.sendPlayerAction(PlayerAction(
            elapsed = 60f, progress = 1f, duration = 60f, trackKind = "bible", trackId = firstTrack.id!!,
            entryTag = "bible_plan_detail", expandedPlanId = "plan1", category = "bible", action = "finish",
            state = "finished", timestamp = "2026-12-01T00:00:00Z", kind = "player", accountId = "", deviceId = "",
            favorited = "false", repeat = 0
        ))
        val advanced = repository.getExpandedPlan("plan1")!!
        assertEquals(1, advanced.completedPages)
        assertEquals(listOf(true, false, false), advanced.pages?.map { it.finished })

        assertTrue(repository.finishPlan("plan1"))
        assertEquals(PlanState.FINISHED, PlanState.fromString(repository.getExpandedPlan("plan1")?.state))
        // With token cleared, no access header is sent, and finishPlan returns false.
        token = null
        assertFalse(repository.finishPlan("plan1"))
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun planFromTheBibleTabShowsItsDaysStartsWithAReminderAndFinishes() {
        val app = ApplicationProvider.getApplicationContext<AbideApp>().apply { resetNetwork() }
        app.preferences.accessToken = runBlocking { api.createAnonymousSession(AccountlessPayLoad()).accessToken }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Local helper: awaits until text shows anywhere under root, then returns all the texts
        // shown there.
        fun shown(text: String, root: View = home.window.decorView) = await { shownTexts(root).takeIf { text in it } }
        shown("Daily Meditation")
        home.findViewById<View>(R.id.bottom_nav_item_bible).performClick()
        // Finds the first Compose node whose first text equals the given text, then walks up
        // through its parents to the nearest node with an OnClick action, because the text node
        // may carry none. It then invokes that action. first throws if either search finds
        // nothing.
        fun click(text: String) = composeNodes(home.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        shown("Seven Days of Rest")
        click("Seven Days of Rest")
        val plan = shown("Start plan")
        // Before the plan starts, its detail must show the title, the length, progress 0/3 and
        // exactly three "DAY" rows.
        assertTrue(plan.toString(), plan.containsAll(listOf("Seven Days of Rest", "3 DAYS", "0/3")) && plan.count { it == "DAY" } == 3)
        click("Start plan")
        shown("Finish plan")
        // single() requires that starting the plan scheduled exactly one alarm. The saved intent
        // of that alarm's PendingIntent is the reminder checked below.
        val reminder = shadowOf(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation).savedIntent
        assertEquals(PlanReminderReceiver::class.java.name, reminder.component?.className)
        assertEquals("Seven Days of Rest", reminder.getStringExtra(Plan.TITLE_EXTRA))

        click("Finish plan")
        // The completion dialog is a child of the single PlanDetailFragment, found by its TAG. The
        // cast gives null until the dialog is added, so await keeps polling.
        val done = await {
            home.supportFragmentManager.fragments.filterIsInstance<PlanDetailFragment>().single()
                .childFragmentManager.findFragmentByTag(PagePlanCompleteDialogFragment.TAG) as DialogFragment?
        }
        shown("Plan complete", done.requireDialog().window!!.decorView)
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theBooksTileButtonOpensTheChapterList() {
        val home = bibleTabShowing("Open")
        // "Open" is the label of the Books tile's button. The click action sits on the nearest
        // clickable ancestor of that label.
        val button = composeNodes(home.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Open" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
        // The button must not be disabled when it is clicked.
        assertFalse(SemanticsProperties.Disabled in button.config)
        button.config[SemanticsActions.OnClick].action!!.invoke()
        await { home.supportFragmentManager.fragments.filterIsInstance<ChapterFragment>().singleOrNull() }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun aPlanFromTheReadingPlansListShowsItsDays() {
        val home = bibleTabShowing("Reading plans")
        // last picks the final node with the "view all" label, since more than one section can
        // show that label.
        composeNodes(home.window.decorView).last { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == home.getString(R.string.view_view_all) }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until SeeAllReadingFragment has a view and the plan title appears in it.
        val list = await { home.supportFragmentManager.fragments.filterIsInstance<SeeAllReadingFragment>().singleOrNull()?.view
            ?.takeIf { "Seven Days of Rest" in shownTexts(it) } }
        clickNode(list, "Seven Days of Rest")
        val plan = await { home.supportFragmentManager.fragments.filterIsInstance<PlanDetailFragment>().singleOrNull()?.view
            ?.let(::shownTexts)?.takeIf { "Start plan" in it } }
        assertTrue(plan.toString(), plan.containsAll(listOf("Seven Days of Rest", "3 DAYS", "0/3")))
    }

    @Test
    fun dailyBibleSeeAllListsTheServersReadings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { opened = it }.setup().get()
        val screen = SeeAllBibleFragment("Daily Bible")
        home.showOrAddFragment(screen, "see all")
        val shown = await {
            // Each poll idles the looper and lays out Compose by hand before reading texts, since
            // no frames are drawn.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            layOut(home.window.decorView)
            screen.view?.let(::shownTexts)?.takeIf { "Genesis 1" in it }
        }
        assertTrue("Daily Bible" in shown)
    }
}
