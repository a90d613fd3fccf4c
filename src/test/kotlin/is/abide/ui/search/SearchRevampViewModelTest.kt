/*
 * Drives SearchRevampViewModel against a BackendServer, and also opens the older results screen
 * and the Compose search screen inside HomeActivity. The view model gets a Retrofit client to the
 * server and an in-memory Room database, and four of its state flows are collected in a MainScope
 * for the whole test. Those collectors, and the screens, only advance when the main looper is
 * idled, so each wait idles it in a loop while polling a value or the drawn texts. stop() tears
 * down in order: any opened activity, a last idle, the collectors, then the server.
 */
package `is`.abide.ui.search

import android.app.Application
import android.app.SearchManager
import android.content.Intent
import `is`.abide.download.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.download.LocalFilesManager
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.search.SearchItem
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.composeNodes
import `is`.abide.layOut
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.ResultsListFragment
import `is`.abide.ui.SearchResultsActivity
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Search against the backend stand-in through the search screen's view model: the query returns
 * the served matches and is kept as a recent search; for a free account the premium filter keeps
 * the premium items, and opening one leads to the paywall. The older results screen lists the
 * matches too.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRevampViewModelTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * MainScope dispatches to the Android main looper, which Robolectric runs only when it is
     * idled.
     */
    private val scope = MainScope()
    private val viewModel: SearchRevampViewModel

    init {
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        // The collectors and the view model's queries run on the main looper, where Room otherwise
        // refuses to query.
        val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()
        val preferences = UserPreferences(app)
        viewModel = SearchRevampViewModel(
            app, AccountRepository(api, preferences, app), SearchRepository(api, db), NarratorRepository(api, preferences),
            TrackRepository(api, db, LocalFilesManager(DownloadManager())),
        )
        val state = viewModel.uiState
        // Collecting these flows keeps them active, so reading .value in await sees updates.
        listOf(state.searchResult, state.filterFlow, state.recentSearch, state.isPremiumFlow)
            .forEach { flow -> scope.launch { flow.collect {} } }
    }

    /**
     * Set only by the Compose test, so that stop() can end HomeActivity even if an assertion
     * fails; in the other tests the safe calls do nothing.
     */
    private var opened: ActivityController<HomeActivity>? = null

    /** Ends the screen and idles, so no Compose frame stays scheduled for the next test. */
    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        scope.cancel()
        server.stop()
    }

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms, and returns the last value even
     * when done never held, so the caller's assertion reports what was there instead of a timeout.
     */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(flow.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return flow.value
    }

    /**
     * Waits for a non-empty result, so a query with no matches would spend the full 10 s and
     * return an empty list.
     */
    private fun search(query: String): List<SearchItem> {
        viewModel.uiState.onQueryChange(query)
        viewModel.uiState.onSearch()
        return await(viewModel.uiState.searchResult) { it.isNotEmpty() }
    }

    /** The older results screen (opened by the older topics screen's search) hosts its Hilt list and lists the matches. */
    @Test
    fun theOlderSearchResultsScreenListsTheServedMatches() {
        val screen = Robolectric.buildActivity(SearchResultsActivity::class.java, Intent(app, SearchResultsActivity::class.java)
            .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Peace")).setup()
        val list = screen.get().supportFragmentManager.findFragmentById(R.id.search_results_list_fragment) as ResultsListFragment
        // Up to 500 rounds of 20 ms, about 10 s, for the fragment to receive its adapter.
        for (i in 0 until 500) if (list.listAdapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("Morning Peace", list.listAdapter?.getItem(0))
        screen.pause().stop().destroy()
    }

    @Test
    fun aQueryReturnsTheServedMatchesAndIsKeptAsRecent() {
        val found = search("meditation")

        assertEquals(listOf("Morning Peace", "Rest in Him", "Strength for Today"), found.map { it.title })
        assertEquals(listOf("meditation"), await(viewModel.uiState.recentSearch) { it.isNotEmpty() })
        assertFalse(viewModel.uiState.showSuggestionArea.value)
    }

    @Test
    fun premiumFilterKeepsPremiumItemsWhichOpenThePaywallForAFreeAccount() {
        search("meditation")
        // With one premium match of three, filterFlow settles at size 1, which is the condition
        // awaited next.
        viewModel.uiState.onSelectPremiumFilter(CategoryItem(PremiumFilter.PREMIUM.filterValue, "1", false))
        val premium = await(viewModel.uiState.filterFlow) { it.size == 1 }
        assertEquals(listOf("Strength for Today"), premium.map { it.title })

        val paywall = mutableListOf<String>()
        val opened = mutableListOf<String>()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) = Unit
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // Holds the free account's premium value, which decides that a premium item goes to the
        // paywall callback.
        val isPremium = mutableStateOf(viewModel.uiState.isPremiumFlow.value)
        // SearchRevampItemClick builds the item's click handler; the paywall and open callbacks
        // here only record titles, so the lists show which way each tap went.
        val click = { item: SearchItem ->
            SearchRevampItemClick(focus, null, item, { paywall += item.title }, { opened += it.title }, isPremium)(item)
        }
        click(premium.single())
        // The first non-premium result of the full search, "Morning Peace", is expected to be
        // opened.
        click(viewModel.uiState.searchResult.value.first { !it.isPremium })

        assertEquals(listOf("Strength for Today"), paywall)
        assertEquals(listOf("Morning Peace"), opened)
    }

    @Test
    fun theScreenDrawsTheResultsAndTheEmptyStateAndAPremiumResultOpensThePaywall() {
        // Stored in opened before setup, so stop() destroys the activity even when a later step
        // throws.
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { opened = it }.setup().get()
        val screen = SearchRevampFragment()
        home.showOrAddFragment(screen, "search")
        // Up to 400 rounds: advance the looper 20 ms, lay out the window so Compose measures and
        // draws, then check the texts; it fails with the texts it did find.
        fun shown(vararg texts: String) {
            repeat(400) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                layOut(home.window.decorView)
                if (screen.view?.let(::shownTexts)?.containsAll(texts.toList()) == true) return
                Thread.sleep(10)
            }
            throw AssertionError("no ${texts.toList()} in ${screen.view?.let(::shownTexts)}")
        }
        // Sets the text field's content through its semantics and fires its IME action, as the
        // keyboard's search key would.
        fun search(query: String) = composeNodes(screen.requireView()).first { SemanticsActions.SetText in it.config }.config.run {
            this[SemanticsActions.SetText].action!!(AnnotatedString(query))
            this[SemanticsActions.OnImeAction].action!!()
        }

        shown("Search")
        search("meditation")
        shown("Morning Peace", "Rest in Him", "Strength for Today")
        // Takes the last node showing the premium title and climbs to its nearest clickable
        // ancestor, since the text node itself has no OnClick.
        composeNodes(screen.requireView()).last { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Strength for Today" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // A query with no matches replaces the list with the empty state.
        search("nothing like it")
        shown("No results for \"nothing like it\"", "Try a different search.")
    }
}
