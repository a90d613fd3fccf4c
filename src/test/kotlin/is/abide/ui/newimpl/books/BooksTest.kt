/*
 * Tests the books feature against a BackendServer. One test drives BooksViewModel directly, on an
 * in-memory Room database and the test's own Retrofit Endpoints: it lists books, then saves and
 * deletes a bookmark. The other drives the screens through StandIn: a free book opens in the
 * reader and a premium book opens at its sample and paywall. The interceptor adds the access
 * header while token is set, and stop closes the database before stopping the server.
 */
package `is`.abide.ui.newimpl.books

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import `is`.abide.composeNodes
import `is`.abide.repository.BookRepository
import `is`.abide.repository.ContextualRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.books.reader.EpubReaderFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.newimpl.profile.StandIn
import `is`.abide.utils.BookFileHelper
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The books tab's list and a book's bookmarks through BooksViewModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BooksTest {
    private val server = BackendServer.start(0)
    private var token: String? = null
    private val api = Retrofit.Builder().baseUrl(server.baseUrl().trimEnd('/') + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread. Room otherwise rejects
     * queries on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * Idles the main looper before each check. 400 rounds with a 10 ms sleep allow about 4 s
     * before the assertion error.
     */
    private fun await(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached in time")
    }

    @Test
    fun booksAreListedAndABookmarkIsSavedAndDeleted() = runBlocking {
        // Gives the active network the INTERNET capability in the shadow ConnectivityManager,
        // before NetworkUtil is built from that manager.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The token is set before the view model is created, so its first requests carry the
        // access header.
        token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
        val preferences = UserPreferences(app)
        val network = NetworkUtil(connectivity, preferences, app)
        val books = BookRepository(db.bookDao(), db.bookmarkDao(), network, BookFileHelper(network, app), app)
        val viewModel = BooksViewModel(api, ContextualRepository(api, preferences), books, network, app)

        await { viewModel.uiState.ebooks.value.isNotEmpty() }
        val book = viewModel.uiState.ebooks.value.first { it.id == "b1" }
        assertEquals("Psalms for the Night", book.title)

        // A book is selected before onSaveBookMark is called. The asserts below expect a null
        // argument to save a bookmark titled "Page 0".
        viewModel.selectedBook.value = book
        viewModel.uiState.onSaveBookMark(null)
        // The bookmark list can hold entries of other types, so only entries of type "bookmark"
        // count.
        await { viewModel.uiState.currentBookmarksFlow.value.any { it.type == "bookmark" } }
        val mark = viewModel.uiState.currentBookmarksFlow.value.single { it.type == "bookmark" }
        assertEquals("Page 0", mark.title)

        viewModel.uiState.onDeleteBookMarks(listOf(mark.id!!))
        await { viewModel.uiState.currentBookmarksFlow.value.none { it.type == "bookmark" } }
        // The server's list for b1 must be empty too, not only the view model's list.
        assertTrue(api.getBookmars("b1").body()!!.isEmpty())
    }

    /** Lays out what Compose has pending, as a device's next frame would (Robolectric draws none). */
    private fun layOut(view: View): Unit = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest()
        is ViewGroup -> (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
        else -> Unit
    }

    /**
     * From the library's Books tab: a free book opens in the reader, where a page is bookmarked and
     * the bookmark deleted on the stand-in; a premium book opens at its sample, with the button to
     * its paywall.
     */
    @Test
    fun aBookIsReadWithABookmarkAndAPremiumOneShowsItsPaywall() {
        val standIn = StandIn()
        // try/finally stops StandIn even when an assertion or await fails.
        try {
            standIn.signUp("reader@example.org")
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.showOrAddFragment(PlaylistListFragment.newInstance(2), "library")
            // Polls for the first node whose content description or text equals label, laying out
            // Compose on each round. Text values are AnnotatedString, so they are compared through
            // toString.
            fun find(root: View, label: String) = standIn.await {
                layOut(root)
                composeNodes(root).firstOrNull { node ->
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.ContentDescription), node.config.getOrNull(SemanticsProperties.Text))
                        .flatten().any { it.toString() == label }
                }
            }
            // Climbs from the found node to its nearest ancestor with an OnClick action and
            // invokes it.
            fun tap(root: View, label: String) = generateSequence(find(root, label)) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            fun open(title: String): BookDetailActivity {
                tap(home.window.decorView, title)
                // Tapping a title starts BookDetailActivity. nextStartedActivity hands over that
                // intent, and the reader is built from it.
                return Robolectric.buildActivity(BookDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            }
            // The page the reader's navigator shows (a view inside the Compose screen).
            fun page(reader: BookDetailActivity) = standIn.await {
                // An exception while reading the navigator's view counts as not ready, and so does
                // a missing fragment or view. await keeps polling until the first child is a
                // TextView with text.
                val epub = reader.supportFragmentManager.findFragmentByTag("reader") as? EpubReaderFragment
                ((runCatching { epub?.navigator?.view }.getOrNull() as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString()
            }
            // Reads b1's bookmarks straight from the server, keeping only those of type
            // "bookmark".
            fun bookmarks() = runBlocking { standIn.api.getBookmars("b1") }.body()!!.filter { it.type == "bookmark" }

            val reader = open("Psalms for the Night")
            assertTrue(page(reader).startsWith("Chapter 1"))
            tap(reader.window.decorView, "menu")
            tap(reader.window.decorView, "bookmark this page")
            // Waits until the server lists exactly one bookmark, since singleOrNull gives null for
            // zero or several.
            standIn.await { bookmarks().singleOrNull() }
            tap(reader.window.decorView, "bookmarks")
            tap(reader.window.decorView, "delete")
            // takeIf turns false into null, so await waits until the server's list is empty.
            standIn.await { bookmarks().isEmpty().takeIf { it } }

            val sample = open("Walking with Strength")
            // A premium book opens at its sample chapter instead of the full text.
            assertTrue("Walking with Strength (sample), chapter 1" in page(sample))
            tap(sample.window.decorView, "Unlock full book")
            // The paywall is taken as the latest dialog, once it is showing.
            val paywall = standIn.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            tap(paywall.window!!.decorView, "Close")
            // The same takeIf pattern waits until the paywall is no longer showing.
            standIn.await { paywall.isShowing.not().takeIf { it } }
        } finally {
            standIn.stop()
        }
    }
}
