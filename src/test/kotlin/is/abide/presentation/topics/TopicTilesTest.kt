/*
 * Checks topic tiles under Robolectric against a local BackendServer whose URL is set as the
 * AppUrls override. shownLocks pages one topic's tiles through TopicTilesViewModel into
 * TilesPagingAdapter. It then creates and binds a holder for each position and reports whether the
 * lock image is visible. The interceptor adds the anonymous session token once the test sets it.
 * The second test opens a topic in HomeActivity on a tall screen and polls the recycler view's
 * texts until a tile beyond the first page appears.
 */
package `is`.abide.presentation.topics

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideApp
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.shownTexts
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.topics.adapters.TilesPagingAdapter
import `is`.abide.utils.UserPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Topic tiles paged by the view model from the backend stand-in and shown by the tiles adapter,
 * for a free (anonymous) account: premium tiles show the lock, free ones don't.
 */
@RunWith(RobolectricTestRunner::class)
class TopicTilesTest {
    private val server = BackendServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var token: String? = null
    private val api: Endpoints

    init {
        // Picasso.setSingletonInstance throws once a singleton is set, so runCatching lets later
        // test instances go on.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
        context.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(context)
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // token is read on every request, so it applies from the moment the test assigns it.
            token?.let { request.header(Endpoints.PRAYER_ACCESS, it) }
            chain.proceed(request.build())
        }.build()
        api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
    }

    @After
    fun stop() = server.stop()

    /**
     * For one topic, returns a list with one entry per tile, in adapter order, that is true where
     * the bound tile shows the lock image.
     */
    private fun shownLocks(topic: String): List<Boolean> {
        val viewModel = TopicTilesViewModel(TopicRepository(UserPreferences(context), api))
        val tiles = runBlocking {
            // first() takes the first PagingData emitted, and the adapter loads its pages once
            // that data is submitted.
            viewModel.getTilesPagingData(emptyList(), AppUrls.apiBaseUrl().trimEnd('/') + "/v1/topics/$topic/tiles").first()
        }
        val adapter = TilesPagingAdapter(object : TilesPagingAdapter.OnClickListener {
            override fun onTileClick(model: TopicTileItem) = Unit
        }, isSleep = false)
        // A lifecycle in RESUMED state lets submitData start collecting. createUnsafe skips
        // main-thread checks, and the owner's own lifecycle property is never read.
        val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        adapter.submitData(lifecycle, tiles)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper for up to 10 seconds until the first items arrive.
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The app theme lets the item layouts resolve their themed attributes when inflated.
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<View>(R.id.locked_tile_image_view).visibility == View.VISIBLE
        }
    }

    @Test
    fun premiumTilesAreLockedForAFreeAccount() {
        token = runBlocking { api.createAnonymousSession(AccountlessPayLoad()).accessToken }
        // strength serves one tile and it must be locked; anxiety serves one tile and it must be
        // free.
        assertEquals(listOf(true), shownLocks("strength"))
        assertEquals(listOf(false), shownLocks("anxiety"))
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun topicsTabPagesOnPastTheFirstPageOfTiles() {
        (context as AbideApp).resetNetwork()
        // The activity is built after the network reset, and the tall h1600dp screen from the
        // annotation lays out more rows at once.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.navigateToTopic("sleep")
        val tiles = home.findViewById<RecyclerView>(R.id.topics_fragment_sections_recycler_view)
        var shown = emptyList<String>()
        // At most 200 rounds, each idling 20 ms of looper time and sleeping 20 ms of real time.
        // The loop stops as soon as the later-page tile is shown.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            shown = shownTexts(tiles)
            if ("The Shepherd's Field" in shown) break
            Thread.sleep(20)
        }
        // Filtering down to the two titles checks that each appears once, with the first-page tile
        // before the later one.
        assertEquals(listOf("Rest in Him", "The Shepherd's Field"), shown.filter { it == "Rest in Him" || it == "The Shepherd's Field" })
    }
}
