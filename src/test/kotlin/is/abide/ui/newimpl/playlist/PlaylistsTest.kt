/*
 * Exercises playlists against a local backend server. One test goes through the list and detail
 * view models with a shared PlaylistRepository. The others drive a HomeActivity pointed at the
 * server, finding Compose nodes and bottom sheets by their shown texts. A single Endpoints client
 * carries the token held in token, so direct server checks see what the app's actions changed.
 * Each built Home is kept in home so that teardown ends it before the server stops. Waiting always
 * polls: it advances the main looper and sleeps until a condition holds.
 */
package `is`.abide.ui.newimpl.playlist

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import `is`.abide.api.model.playlist.PlaylistItem
import `is`.abide.api.model.playlist.PlaylistName
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.appconfig.AppUrls
import `is`.abide.clickLastNode
import `is`.abide.clickNode
import `is`.abide.composeNodes
import `is`.abide.layOut
import `is`.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.PlaylistRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.playlist.add.CreatePlaylistBottomSheetFragment
import `is`.abide.ui.newimpl.playlist.detail.AddToPlaylistBottomSheetFragment
import `is`.abide.ui.newimpl.playlist.detail.DetailplayListViewModel
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.newimpl.playlist.list.PlaylistListViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A playlist's life through the list and detail view models, and the search of its add sheet in the
 * library, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val server = BackendServer.start(0)
    /**
     * Set once a session exists; until then the interceptor sends no access header.
     */
    private var token: String? = null
    private val api = Retrofit.Builder().baseUrl(server.baseUrl().trimEnd('/') + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The header is added only while a token is held, so the call that creates the
            // anonymous session goes out without one.
            token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)

    /**
     * Holds the most recently built Home, including one recreated from saved state, so that
     * teardown ends its lifecycle.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        // The lifecycle is ended and the looper drained before the server stops, so no screen work
        // is still reaching it; this does nothing when a test built no Home.
        home?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    /**
     * Makes up to 400 tries, each advancing the main looper by 10 ms and then sleeping 10 ms,
     * which is at least 4 seconds of real time before the AssertionError.
     */
    private fun await(check: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached in time")
    }

    /** Home, pointed at the stand-in, for a new anonymous session that owns playlists named [names]. */
    private fun homeWithPlaylists(vararg names: String): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Written before Home is built, so the app's own clients reach this server.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        runBlocking {
            // The test's client creates the session and the named playlists, and the same token is
            // then stored as the app's access token, so Home loads this account.
            token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
            names.forEach { api.newPlayList(PlaylistName(it)) }
        }
        UserPreferences(app).accessToken = token
        // The controller is kept in home before setup, so teardown finds it even if setup fails
        // partway.
        return Robolectric.buildActivity(HomeActivity::class.java).also { home = it }.setup().get()
    }

    @Test
    fun playlistIsCreatedFilledRenamedPinnedEmptiedAndDeleted() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
        val preferences = UserPreferences(app)
        val repository = PlaylistRepository(api, preferences, MediaBrowserManager(app))

        val list = PlaylistListViewModel(repository, preferences)
        // The name the list proposes is loaded asynchronously and becomes the new playlist's name,
        // so creation waits for it.
        await { list.uiState.playListNameFlow.value == "My playlist #0" }
        list.uiState.onCreateNewPlaylist()
        await { repository.playlistFlow.value.size == 1 }
        val created = repository.playlistFlow.value.single()
        assertEquals("My playlist #0", created.name)

        // Selecting sets the repository's selected playlist, which the detail view model built
        // next then works on.
        list.uiState.onSelectPlaylist(created)
        val detail = DetailplayListViewModel(repository, preferences, PreferencesDataStore(app), MediaBrowserManager(app))
        detail.uiState.onStartAddToPlayList()
        // Track ids queued on the repository between onStartAddToPlayList and onDoneAdding are the
        // ones added when adding is finished.
        repository.itemsToAdd.add("p1")
        detail.uiState.onDoneAdding()
        await { repository.selectPlaylist.value?.items?.map { it.prayer.id } == listOf("p1") }

        // Each change is awaited on the selected playlist before the next one starts, so requests
        // to the server never overlap.
        detail.uiState.onRename("Evening")
        await { repository.selectPlaylist.value?.name == "Evening" }
        detail.uiState.onPinOurUnpin()
        await { repository.selectPlaylist.value?.pinned == true }

        detail.uiState.onDeleteFromPlayList("p1")
        await { repository.selectPlaylist.value?.items?.isEmpty() == true }

        detail.uiState.onDeletePlayList()
        await { repository.playlistFlow.value.isEmpty() }
    }

    @Test
    fun aPlaylistsAddSheetFindsTheServersTracksByName() {
        val activity = homeWithPlaylists("Evening")
        // Shows the library list inside Home under the tag library.
        activity.showOrAddFragment(PlaylistListFragment(), "library")
        val screen = activity.window.decorView
        await { "Evening" in shownTexts(screen) }
        // Opening the playlist leads to its detail, whose add action opens the add sheet.
        clickNode(screen, "Evening")
        await { "Add to this playlist" in shownTexts(screen) }
        clickNode(screen, "Add to this playlist")

        lateinit var sheet: View
        var search: SemanticsNode? = null
        await {
            // The sheet is a child fragment of one of Home's fragments and draws in its own dialog
            // window, so that window's decor view is searched; the search field is taken to be its
            // first node that accepts SetText.
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<AddToPlaylistBottomSheetFragment>().firstOrNull()?.dialog?.window?.decorView?.also { sheet = it }
                ?.let { composeNodes(it).firstOrNull { node -> node.config.getOrNull(SemanticsActions.SetText) != null } }
                ?.also { search = it } != null
        }
        // Typing through the semantics action runs the search, and a track from the server whose
        // name matches must then show in the sheet.
        search!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Morning"))
        await { "Morning Peace" in shownTexts(sheet) }
    }

    /** The player's add-to-playlist sheet puts the playing track in the playlist picked; unpaid, its extra row opens the paywall. */
    @Test
    fun thePlayersAddSheetPutsTheTrackInThePickedPlaylist() {
        val activity = homeWithPlaylists("Evening", "Morning")
        // Opens the player on prayer p1 served by this server, which is the track the sheet should
        // add.
        activity.addPlayerFragment(server.baseUrl() + "/v2/prayers/p1", source = "test")
        val screen = activity.window.decorView
        // The expand control only shows once the player has loaded the track.
        await { composeNodes(screen).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Expand Author") == true } }
        clickNode(screen, "Expand Author")
        clickNode(screen, "Add to playlist")
        lateinit var sheet: View
        await {
            // Each poll lays out the dialog window before its texts are read, and it waits until
            // the second playlist's row is shown.
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<AddToPlaylistFromPlayerBottomSheetDialog>().firstOrNull()?.dialog?.window?.decorView
                ?.also { sheet = it }?.let { layOut(it); "Morning" in shownTexts(it) } == true
        }
        // While the account is unpaid this row starts SubscribeActivity, and the sheet stays open
        // for the clicks that follow.
        clickNode(sheet, "Add to new playlist")
        assertEquals(SubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        clickNode(sheet, "Evening")
        clickNode(sheet, "Done")
        // Reads the server directly: Evening must gain p1 and Morning must stay empty.
        await {
            runBlocking { api.getPlayLists() }.items.associate { it.name to it.items.map { item -> item.prayer.id } } ==
                mapOf("Evening" to listOf("p1"), "Morning" to emptyList())
        }
    }

    /** The new-playlist sheet opened with a track still adds that track after home is recreated. */
    @Test
    fun theNewPlaylistSheetKeepsItsTrackWhenHomeIsRecreated() {
        // The sheet is opened for track p1 on a Home with no playlists, under a known tag so that
        // it can be found after recreation.
        CreatePlaylistBottomSheetFragment("p1").show(homeWithPlaylists().supportFragmentManager, "create_playlist")
        ShadowLooper.idleMainLooper()
        val state = Bundle()
        // The saved bundle carries the fragment manager's state, so the Home recreated from it
        // restores the open sheet.
        home!!.saveInstanceState(state).pause().stop().destroy()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).also { home = it }.setup(state).get()
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("create_playlist") as? DialogFragment)?.dialog?.window?.decorView }
        // The restored sheet is ready once its name field shows the default name.
        await { sheet()?.let(::composeNodes)?.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "My playlist #0" } == true }
        // The sheet's button below the name; the one in its header creates the playlist alone.
        clickLastNode(sheet()!!, "Create playlist")
        // Exactly one playlist must exist on the server, holding only p1.
        await { runBlocking { api.getPlayLists() }.items.map { it.items.map { item -> item.prayer.id } } == listOf(listOf("p1")) }
    }

    /** A playlist's track plays its prayer, not the playlist item's own link. */
    @Test
    fun aPlaylistsTrackPlaysItsPrayer() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).also { home = it }.setup().get()
        val prayer = server.baseUrl() + "/v2/prayers/p1"
        // The item's own href ends in /item while its GuideTrack points at the prayer, so the
        // player's pages must list only the prayer URL.
        activity.addPlayerForPlaylistFragment(PlaylistResponse(items = listOf(PlaylistItem("i1", "$prayer/item", GuideTrack(href = prayer, playerImageUrl = null)))), false, 0)
        assertEquals(listOf(prayer), activity.uiPlayerViewModel.uiState.playerPagesFlow.value)
    }
}
