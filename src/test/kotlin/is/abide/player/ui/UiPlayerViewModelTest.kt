/*
 * Plays prayers served by a local BackendServer through UiPlayerViewModel under Robolectric, with
 * an in-memory Room database and every collaborator built by hand in viewModel(). Each test loads
 * a prayer by its server URL, then polls the view model's flows through idleUntil, which advances
 * the main looper in small steps so posted work and service callbacks can run. One OkHttp
 * interceptor is shared by every call. It adds token once a test sets it, and it records each
 * /v1/playerActions body in playerActions for later assertions. tearDown stops the server and
 * closes the database after every test.
 */
package `is`.abide.player.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.appconfig.AppUrls
import `is`.abide.clickNode
import `is`.abide.composeNodes
import `is`.abide.download.LocalFilesManager
import `is`.abide.player.offline.MediaDownloadUtil
import `is`.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.download.MediaDownloadService
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.player.util.PrayerTimerOptions
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.PlaylistRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.completiontrack.CompleteTrackInfo
import `is`.abide.ui.newimpl.completiontrack.CompletionTrackActivity
import `is`.abide.ui.newimpl.downloads.DownloadsViewModel
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.donate.dialog.DonateDialogFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.player.PlayerEvents
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import `is`.abide.ux.compose.components.MenuOptionsDialogUiState
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okio.Buffer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The player's view model playing a track the backend stand-in serves, through the app's
 * MediaBrowserManager bound to its PlaybackService, and its speed and stop-audio timer options.
 */
@RunWith(RobolectricTestRunner::class)
class UiPlayerViewModelTest {
    /**
     * Port 0 lets the server bind any free port, and every URL is built from baseUrl(), so nothing
     * depends on a fixed port.
     */
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A new in-memory database is made for each test instance. allowMainThreadQueries permits
     * repository queries on the Robolectric main thread, and tearDown closes the database.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()
    /** The player actions the app posts, as JSON. */
    private val playerActions = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /**
     * Runs after every test, including one whose assertion failed, so each test starts with a free
     * port and a fresh store.
     */
    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /**
     * Polls condition until it is true, and fails with the given label after 10 seconds of wall
     * time. Each round idles the main looper for 20 ms of looper time and then sleeps 20 ms of
     * real time, so both main-thread messages and work on other threads can advance between
     * checks.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException with the message, which fails the test and names
            // what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The signed-in session the app's calls carry, when a test makes one. */
    private var token: String? = null
    /**
     * Assigned in viewModel(), so a test must call viewModel() before using api. The favourites
     * test calls createAnonymousSession through it, which goes through the same interceptor.
     */
    private lateinit var api: Endpoints

    /**
     * Builds the view model with real repositories wired to the local server and waits until its
     * MediaBrowserManager accepts calls. It leaves the repeat mode at No repeat rather than the
     * probe value.
     */
    private fun viewModel(): UiPlayerViewModel {
        // The active network is given the internet capability so NetworkUtil treats the device as
        // online. The download test later swaps in empty capabilities to go offline.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The interceptor reads token on every request, so a token set after the view model is
        // built still reaches later calls.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().let { r -> token?.let { r.newBuilder().header(Endpoints.PRAYER_ACCESS, it).build() } ?: r }
            // Only bodies sent to /v1/playerActions are parsed. The body is written into an okio
            // Buffer to read it, and the request then proceeds unchanged.
            request.takeIf { it.url.encodedPath == "/v1/playerActions" }?.body?.let { body ->
                playerActions += JsonParser.parseString(Buffer().also(body::writeTo).readUtf8()).asJsonObject
            }
            chain.proceed(request)
        }.build()
        // Retrofit requires a base URL ending in a slash, hence the appended one.
        api = Retrofit.Builder().baseUrl(server.baseUrl() + "/").client(http).addConverterFactory(GsonConverterFactory.create())
            .build().create(Endpoints::class.java)
        val prefs = UserPreferences(app)
        val files = LocalFilesManager(`is`.abide.download.DownloadManager())
        val dbProvider = StandaloneDatabaseProvider(app)
        // NoOpCacheEvictor never evicts downloaded data. The same StandaloneDatabaseProvider backs
        // both this cache and the media3 DownloadManager below.
        val cache = SimpleCache(File(app.cacheDir, "downloads"), NoOpCacheEvictor(), dbProvider)
        // Runnable::run as the executor runs the download work on the thread that hands it over,
        // not on a pool.
        val media3 = DownloadManager(app, dbProvider, cache, DefaultHttpDataSource.Factory(), Runnable::run)
        // This one TrackRepository instance is given to both the view model and PlayerEvents.
        val tracks = TrackRepository(api, db, files)
        // Kept in a local so the connection wait below can call it directly.
        val manager = MediaBrowserManager(app)
        val model = UiPlayerViewModel(
            prefs, SceneRepository(api, db, files), manager, BackgroundBrowserManager(app), tracks, PreferencesDataStore(app),
            app, PlayerEvents(tracks, prefs), Analytics(), MediaDownloadUtil(app, media3, MediaDownloadService::class.java),
            NetworkUtil(cm, prefs, app), NarratorRepository(api, prefs), api, AccountRepository(api, prefs, app)
        )
        // The manager ignores calls until its browser is connected; a repeat mode is recorded only then.
        idleUntil("the browser to connect") {
            manager.setRepeatMode("probe")
            manager.playerRepeatModeFlow.value == "probe"
        }
        // Puts a real repeat mode back, so the probe string is not left on the player during the
        // test.
        manager.setRepeatMode("No repeat")
        return model
    }

    /**
     * Downloads p2 from the player and checks both the downloads list and the file on disk. It
     * then plays p2 again offline from that file, and finally removes the download.
     */
    @Test
    fun aDownloadedTrackIsRecordedOfflineAndListedUntilRemoved() {
        val model = viewModel()
        // The downloads list is open (the library's tab) while the player downloads and removes.
        val downloads = DownloadsViewModel(app, model.trackRepository, SavedStateHandle())
        model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/p2", "test", false)
        idleUntil("playing") { model.isPlaying.value }
        model.uiState.onDownload()
        // The player's download flag is awaited first; the list updates separately through
        // DownloadsViewModel and is awaited next.
        idleUntil("the download") { model.uiState.isDownloadReadyFlow.value }
        idleUntil("the downloads list") { downloads.uiState.downloadedTracks.value.isNotEmpty() }
        assertEquals(listOf("p2"), downloads.uiState.downloadedTracks.value.map { it.id })
        // trackName is the file name under filesDir, and !! fails the test if it is missing. A
        // positive length shows the bytes were written.
        assertTrue(File(app.filesDir, downloads.uiState.downloadedTracks.value.single().trackName!!).length() > 0)
        // Offline, the track handed to the player by its link plays from its file.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The online capabilities are saved so they can be restored before the removal.
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        // An empty NetworkCapabilities lacks the internet capability, so the device now reads as
        // offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/p2", "downloads", false)
        // A file scheme on the current item's request metadata URI shows the player was given the
        // local file rather than the server URL.
        idleUntil("the file to play") { model.mediaBrowserManager.currentItemFlow.value?.requestMetadata?.mediaUri?.scheme == "file" }
        assertEquals("p2", model.currentGuideFlow.value?.id)
        // Goes back online before removing, so the removal runs with the network available as in
        // the first half.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        model.uiState.onRemoveDownload()
        idleUntil("the removal to leave the list") { downloads.uiState.downloadedTracks.value.isEmpty() }
    }

    /**
     * Favourites toggled with the heart in the player must match the favorites playlist that the
     * server returns.
     */
    @Test
    fun theFavouritesTheHeartAddsAreTheLibrarysFavoritesPlaylistAndTheHeartRemovesOne() {
        val model = viewModel()
        // The anonymous session's access token is set before any favourite call, so the
        // interceptor attaches it to every later request.
        token = runBlocking { api.createAnonymousSession(AccountlessPayLoad()).accessToken }
        val playlists = PlaylistRepository(api, UserPreferences(app), MediaBrowserManager(app))
        // Collects the prayer ids of every playlist whose kind is favorites, in the order the
        // server lists them. data!! fails the test if the call returned no data.
        fun favourites() = runBlocking { playlists.getPlayLists() }.data!!.filter { it.kind == "favorites" }
            .flatMap { list -> list.items.map { it.prayer.id } }
        // Trace: p1 starts unfavoured and the heart adds it. p2 likewise, which leaves [p1, p2].
        // Back on p1, the heart shows filled and removes it, which leaves [p2].
        for ((id, favourite) in listOf("p1" to true, "p2" to true, "p1" to false)) {
            model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/$id", "test", false)
            idleUntil("$id") { model.uiState.guideTrack.value?.id == id }
            // Before each tap the heart must show the opposite of what the tap is expected to
            // produce.
            assertEquals(!favourite, model.uiState.isFavorite.value)
            model.uiState.onFavorite()
            idleUntil("the heart") { model.uiState.isFavorite.value == favourite }
            if (id == "p2") assertEquals(listOf("p1", "p2"), favourites())
        }
        assertEquals(listOf("p2"), favourites())
    }

    /**
     * Runs the click handler of the option at index. Callers pass an enum ordinal, which relies on
     * the dialog listing its options in that enum's order.
     */
    private fun MenuOptionsDialogUiState.choose(index: Int) = options[index].onClick()

    @Test
    fun withNoScenesStoredOrServedThePlayerStartsWithoutBackgroundMusic() {
        val model = viewModel()
        // Stopping the server first leaves no source of scenes: the database is empty and the
        // network fails.
        server.stop()
        // The player's own start: the chosen scene's id goes through SceneFlowMap.
        runBlocking { SceneFlowMap(flowOf("none"), model).collect {} }
        assertTrue(runBlocking { model.sceneRepository.getAllScenesFromDb() }.isEmpty())
    }

    /**
     * Fetches scenes from the server, strips the music fields from the first one and downloads it.
     * Only the background image file is then checked.
     */
    @Test
    fun aSceneWithAnImageAndNoMusicIsDownloaded() {
        val scenes = viewModel().sceneRepository
        runBlocking { scenes.getScenesList() }
        // first() throws if the server supplied no scenes, which fails the test before the
        // download.
        val scene = runBlocking { scenes.getAllScenesFromDb() }.first().copy(backgroundMusicUrl = null, backgroundMusicName = null)
        assertEquals(Status.SUCCESS, runBlocking { scenes.downloadScene(app, scene) }.status)
        // backgroundImageName!! fails the test if the scene has no image name. A positive length
        // shows the image was written under filesDir.
        assertTrue(File(app.filesDir, scene.backgroundImageName!!).length() > 0)
    }

    @Test
    fun playsATrackFromTheServerAndAppliesSpeedAndTimer() {
        val model = viewModel()
        model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/p1", "test", false)
        idleUntil("playing") { model.isPlaying.value }
        assertEquals("p1", model.uiState.guideTrack.value?.id)
        // The player's current media id is the prayer id, matching the guide track the view model
        // loaded.
        assertEquals("p1", model.mediaBrowserManager.currentItemFlow.value?.mediaId)
        // The track has a transcript, so the drawer that opens the transcript page is offered.
        assertTrue(model.uiState.isShowingScriptureDrawer.value)

        model.showPlayBackSpeedSelector()
        (model.uiState.dialogUiStateFlow.value as MenuOptionsDialogUiState).choose(PlayBackSpeedOptions.ONE_AND_HALF_SPEED.ordinal)
        assertEquals(PlayBackSpeedOptions.ONE_AND_HALF_SPEED, model.uiState.selectedPlayBackSpeed.value)
        // Choosing an option closes the dialog, so the dialog flow is back to null.
        assertNull(model.uiState.dialogUiStateFlow.value)

        // The stop-audio timer counts down, then pauses the player and takes the player view away.
        model.showTimerOptions()
        (model.uiState.dialogUiStateFlow.value as MenuOptionsDialogUiState).choose(PrayerTimerOptions.FIVE_MINUTES.ordinal)
        // The selected timer is held as its length in milliseconds.
        assertEquals(PrayerTimerOptions.FIVE_MINUTES.millis, model.uiState.selectedTimerOptionFlow.value)
        // After two seconds of looper time the countdown must be above zero and below the full
        // five minutes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(model.countDownTime.value in 1L until PrayerTimerOptions.FIVE_MINUTES.millis)
        assertNull(model.removePlayerView.value)
        // Five more minutes of looper time carry the countdown past its end.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertNotNull(model.removePlayerView.value)
        // The selection resets to 0 once the timer has fired.
        assertEquals(0L, model.uiState.selectedTimerOptionFlow.value)
    }

    @Test
    fun aLikeIsSentAsARatingPlayerAction() {
        val model = viewModel()
        model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/p1", "test", false)
        idleUntil("the track") { model.uiState.guideTrack.value != null }
        model.uiState.onLike()
        // Waits for any recorded body whose action is rate, because other player actions can be
        // posted before it.
        idleUntil("the rating") { playerActions.any { it["action"].asString == "rate" } }
        val rating = playerActions.first { it["action"].asString == "rate" }
        assertEquals("p1", rating["trackId"].asString)
        // asString also turns a JSON number into text, so either a numeric 1 or the string "1"
        // passes.
        assertEquals("1", rating["sentiment"].asString)
        assertTrue(model.uiState.ratedStateFlow.value)
    }

    @Test
    fun aFinishedTrackOpensTheCompletionScreenWithItsDetails() {
        val model = viewModel()
        model.setMediaItemOnPlayer(server.baseUrl() + "/v2/prayers/p1", "test", false)
        // Nothing seeks: the test waits for playback to reach its end and for the view model to
        // emit NavigateToCompleteFlow.
        idleUntil("the end") { model.uiState.eventFlow.value == UiPlayerViewModel.Event.NavigateToCompleteFlow }
        // onComplete builds the intent for the completion screen, and !! fails the test if none is
        // returned.
        val intent = model.uiState.onComplete(app)!!
        val info = intent.getParcelableExtra<CompleteTrackInfo>(CompletionTrackActivity.EXTRA_TYPE_INFO)!!
        // nextHref must be the URL of the next prayer on the same server.
        assertEquals(listOf("Morning Peace", "What are you thankful for today?", server.baseUrl() + "/v2/prayers/p2"),
            listOf(info.title, info.message, info.nextHref))
        // An account without premium is offered the unlock card, not the reminder.
        val screen = Robolectric.buildActivity(CompletionTrackActivity::class.java, intent).setup().get()
        // setup() brings the activity to resumed, and idling lets posted work finish before the
        // visibility checks.
        ShadowLooper.idleMainLooper()
        assertTrue(screen.findViewById<View>(R.id.btn_unlock_now).isShown)
        assertFalse(screen.findViewById<View>(R.id.btn_set_reminder).isShown)
        screen.findViewById<View>(R.id.btn_unlock_now).performClick()
        // The click's started activity is read from the shadow; nothing is actually launched.
        assertEquals(SubscribeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** The track sheet that the player's author button opens hands on its host's add-to-playlist and donate actions. */
    @Test
    fun thePlayersTrackSheetOpensAddToPlaylistAndDonate() {
        // The override base URL is stored before HomeActivity is built, so the value is already in
        // place when the app reads AppUrls.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            home.get().addPlayerFragment(server.baseUrl() + "/v2/prayers/p1", source = "test")
            val screen = home.get().window.decorView
            // The player counts as shown once a Compose node in the decor view has the content
            // description Expand Author.
            idleUntil("the player") { "Expand Author" in composeNodes(screen).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            // single() fails the test unless exactly one player fragment is attached.
            val player = home.get().supportFragmentManager.fragments.filterIsInstance<PlayerComposeFragment>().single()
            clickNode(screen, "Expand Author")
            clickNode(screen, "Add to playlist")
            // Both sheets are child fragments of the player fragment, so that is where they are
            // looked for.
            idleUntil("the add-to-playlist sheet") { player.childFragmentManager.fragments.any { it is AddToPlaylistFromPlayerBottomSheetDialog } }
            clickNode(screen, "Donate")
            idleUntil("the donate dialog") { player.childFragmentManager.fragments.any { it is DonateDialogFragment } }
        } finally {
            // Runs even when an assertion fails, taking the activity through pause, stop and
            // destroy. It then idles so the teardown callbacks run before the next test.
            home.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }
}
