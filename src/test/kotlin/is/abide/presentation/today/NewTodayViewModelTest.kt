/*
 * Checks NewTodayViewModel under Robolectric against a local BackendServer. The server's URL is
 * stored as the AppUrls override before AppUrls.load, so AppUrls.apiBaseUrl() points at it. One
 * test first reads every page straight from TodaySectionsPagingDataSource to learn the expected
 * section titles. It then feeds the view model's paging flow into an AsyncPagingDataDiffer on the
 * main dispatcher and compares the two lists. The other test records the navigation events for a
 * featured item opened while locked, again after premium access is granted, and as an unlocked
 * meditation.
 */
package `is`.abide.presentation.today

import android.app.Application
import `is`.abide.download.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import `is`.abide.repository.api.model.Account
import `is`.abide.appconfig.AppUrls
import `is`.abide.download.LocalFilesManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.presentation.base.GeneralNavigationDestination
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.TodayRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.today.TodaySectionsPagingDataSource
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.stubs.server.BackendServer
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Today view model pages the sections the backend stand-in serves, and sends a user without
 * premium access to the paywall for locked content.
 */
@RunWith(RobolectricTestRunner::class)
class NewTodayViewModelTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = UserPreferences(app)
    /**
     * Assigned once in init, after the override URL has been loaded.
     */
    private val api: Endpoints
    /**
     * MainScope runs on Dispatchers.Main, which Robolectric backs with the main looper, so work
     * launched here advances only when that looper is idled.
     */
    private val scope = MainScope()

    init {
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        // trimEnd followed by one appended slash leaves exactly one trailing slash, whichever form
        // apiBaseUrl returns.
        api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
    }

    @After
    fun stop() {
        // The scope is cancelled first, so collection stops before the server goes away.
        scope.cancel()
        server.stop()
    }

    private fun viewModel(): NewTodayViewModel {
        // Each view model gets its own new in-memory database.
        val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()
        return NewTodayViewModel(
            TodayRepository(api, preferences), preferences,
            NetworkUtil(app.getSystemService(ConnectivityManager::class.java), preferences, app),
            MediaBrowserManager(app), MeditationRepository(api),
            TrackRepository(api, db, LocalFilesManager(DownloadManager())),
            BibleRepository(api), NarratorRepository(api, preferences), AccountRepository(api, preferences, app),
            LocalNotificationRepository(db), api,
        )
    }

    /**
     * Walks the paging source from a null key, asking for 10 items per load and following nextKey
     * until it is null. The cast fails the test if a load returns an error instead of a page.
     */
    private fun servedTitles(): List<String?> = runBlocking {
        val source = TodaySectionsPagingDataSource(api, preferences)
        val titles = mutableListOf<String?>()
        var key: String? = null
        do {
            val page = source.load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page
            titles += page.data.map { it.sectionTitle }
            key = page.nextKey
        } while (key != null)
        titles
    }

    @Test
    fun pagesTheSectionsTheBackendServes() {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<TodaySection>() {
                // Compares by identity, since each load builds new objects.
                override fun areItemsTheSame(oldItem: TodaySection, newItem: TodaySection) = oldItem === newItem
                override fun areContentsTheSame(oldItem: TodaySection, newItem: TodaySection) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main, Dispatchers.Main,
        )
        val expected = servedTitles()
        // The collection starts on the main looper and advances only while the loop below idles
        // it.
        scope.launch { viewModel().todaySections.collectLatest { differ.submitData(it) } }
        val deadline = System.currentTimeMillis() + 10_000
        // Runs until the differ holds as many items as the source served, or 10 seconds pass.
        // Reading the last item each round makes the differ request the next page.
        while (differ.itemCount < expected.size && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
            Thread.sleep(20)
        }

        // Keeps the comparison from passing when both lists are empty.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, differ.snapshot().items.map { it.sectionTitle })
    }

    @Test
    fun lockedContentOpensThePaywallUnlessTheUserIsPremium() {
        // The copy further down changes kind and isLocked, so the first two opens both use this
        // same item.
        val guide = TodaySectionItem.PortraitFeaturedContent(
            null, "", "", "https://example.invalid/guide", true, false, 0, 5, 0, false,
            "guide", "A guide", "https://example.invalid/guide/1", null, null, null
        )
        val viewModel = viewModel()
        val seen = mutableListOf<Any>()
        // observeForever records every event without needing a lifecycle owner.
        viewModel.navigationEvent.observeForever { seen += it }

        // Without premium access, this locked guide must lead to the paywall.
        viewModel.openPortraitFeaturedContent(guide, "Guides")
        // After premium access is stored in preferences, the same locked guide must open normally.
        preferences.accountData = Account(premiumAccess = true)
        viewModel.openPortraitFeaturedContent(guide, "Guides")
        // An unlocked meditation goes to the player and carries the section name.
        viewModel.openPortraitFeaturedContent(guide.copy(kind = "meditation", isLocked = false), "Guides")

        // Three opens must give exactly these three events, in this order.
        assertEquals(
            listOf(
                GeneralNavigationDestination.SubscribeActivity("home_screen"),
                TodayNavigationDestination.Guide("https://example.invalid/guide"),
                TodayNavigationDestination.MeditationPlayer("https://example.invalid/guide", "Guides"),
            ),
            seen
        )
    }
}
