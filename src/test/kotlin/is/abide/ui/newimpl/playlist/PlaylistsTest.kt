package `is`.abide.ui.newimpl.playlist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.PlaylistRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.playlist.detail.DetailplayListViewModel
import `is`.abide.ui.newimpl.playlist.list.PlaylistListViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A playlist's life through the list and detail view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val server = BackendServer.start(0)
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

    private fun await(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached in time")
    }

    @Test
    fun playlistIsCreatedFilledRenamedPinnedEmptiedAndDeleted() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        token = api.createAnonymousSession(AccountlessPayLoad()).accessToken
        val preferences = UserPreferences(app)
        val repository = PlaylistRepository(api, preferences, MediaBrowserManager(app))

        val list = PlaylistListViewModel(repository, preferences)
        await { list.uiState.playListNameFlow.value == "My playlist #0" }
        list.uiState.onCreateNewPlaylist()
        await { repository.playlistFlow.value.size == 1 }
        val created = repository.playlistFlow.value.single()
        assertEquals("My playlist #0", created.name)

        list.uiState.onSelectPlaylist(created)
        val detail = DetailplayListViewModel(repository, preferences, PreferencesDataStore(app), MediaBrowserManager(app))
        detail.uiState.onStartAddToPlayList()
        repository.itemsToAdd.add("p1")
        detail.uiState.onDoneAdding()
        await { repository.selectPlaylist.value?.items?.map { it.prayer.id } == listOf("p1") }

        detail.uiState.onRename("Evening")
        await { repository.selectPlaylist.value?.name == "Evening" }
        detail.uiState.onPinOurUnpin()
        await { repository.selectPlaylist.value?.pinned == true }

        detail.uiState.onDeleteFromPlayList("p1")
        await { repository.selectPlaylist.value?.items?.isEmpty() == true }

        detail.uiState.onDeletePlayList()
        await { repository.playlistFlow.value.isEmpty() }
    }
}
