/*
 * Pages every Today section from a BackendServer through TodaySectionsPagingDataSource, maps each
 * with toUi to a UI model wired to a recording click listener, and submits them to
 * NewTodayPagingAdapter. Items are then created, bound, measured and laid out by hand, with no
 * RecyclerView, and the test checks which holder class each section gets, the header texts and
 * where taps are routed. The listener logs the name of each method called on it into clicks, so
 * the order of taps can be asserted.
 */
package `is`.abide.ui.newimpl.today

import android.content.Context
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.core.view.allViews
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.databinding.ListItemDailyMeditationBinding
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.today.TodaySectionsPagingDataSource
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.models.toUi
import `is`.abide.ui.newimpl.today.viewholders.CarrouselContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DailyMeditationViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DefaultNarratorViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DevotionalContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.FullLandscapeBedtimeStoryViewHolder
import `is`.abide.ui.newimpl.today.viewholders.FullLandscapeBibleReadingViewHolder
import `is`.abide.ui.newimpl.today.viewholders.JournalViewHolder
import `is`.abide.ui.newimpl.today.viewholders.PortraitFeaturedContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.PortraitRecentlyContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.QuickHelpViewHolder
import `is`.abide.ui.newimpl.today.viewholders.RecentGuidesViewHolder
import `is`.abide.ui.newimpl.today.viewholders.SuggestedNarratorViewHolder
import `is`.abide.utils.UserPreferences
import java.lang.reflect.Proxy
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
 * The Today sections the backend stand-in serves, paged by the app's data source, mapped to their
 * UI models and shown by the Today adapter, one holder per section type.
 */
@RunWith(RobolectricTestRunner::class)
class TodaySectionsAdapterTest {
    private val server = BackendServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val clicks = mutableListOf<String>()
    /**
     * A dynamic proxy implements the whole listener interface: any call, whatever the method,
     * appends that method's name to clicks and returns null.
     */
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(TodaySectionUiModel.TodaySectionsClickListener::class.java)
    ) { _, method, _ -> clicks += method.name; null } as TodaySectionUiModel.TodaySectionsClickListener

    /**
     * Picasso's singleton can be set only once per process and throws if one exists, so a later
     * instance of this class would fail here without runCatching.
     */
    init {
        // The app's manifest provider hands Picasso its context; Robolectric starts no providers.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
    }

    @After
    fun stop() = server.stop()

    /**
     * PagingSource.load is a suspend function, so the paging runs inside runBlocking.
     */
    private fun servedSections(): List<TodaySection> = runBlocking {
        context.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(context)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        val source = TodaySectionsPagingDataSource(api, UserPreferences(context))
        val sections = mutableListOf<TodaySection>()
        // The first page's address is given, not the data source's own: that one is fixed when first
        // read, and the other tests' servers run on other ports.
        var key: String? = AppUrls.apiBaseUrl().trimEnd('/') + "/v1/sections?page=0"
        do {
            // Each Refresh asks for a load size of 10 with placeholders off; a LoadResult.Error
            // would fail the cast and so fail the test.
            val page = source.load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page
            sections += page.data
            // Paging stops once the data source gives a null nextKey, so sections holds every page
            // in server order.
            key = page.nextKey
        } while (key != null)
        sections
    }

    @Test
    fun eachServedSectionTypeGetsItsHolderAndReportsTaps() {
        val models = servedSections().map { it.toUi(listener) }
        val adapter = NewTodayPagingAdapter()
        // createUnsafe skips the registry's main-thread checks; RESUMED keeps the lifecycle scope
        // that submitData collects in active.
        val lifecycle = LifecycleRegistry.createUnsafe(object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        adapter.submitData(lifecycle, PagingData.from(models))
        // The differ applies the submitted PagingData on the main looper, so itemCount stays zero
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // Item layouts resolve AppTheme's attributes, which the plain application context does not
        // supply.
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }
                // Laid out as on a phone, so that each section's own list binds its tiles too.
                .also { it.itemView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED) }
                .also { it.itemView.layout(0, 0, it.itemView.measuredWidth, it.itemView.measuredHeight) }
        }

        // Sixteen holders, in the order the server serves its sections; the featured portrait
        // holder serves four of them and the recent-guides holder two.
        assertEquals(
            listOf(
                DailyMeditationViewHolder::class, QuickHelpViewHolder::class, JournalViewHolder::class,
                PortraitFeaturedContentViewHolder::class, PortraitFeaturedContentViewHolder::class,
                FullLandscapeBibleReadingViewHolder::class, RecentGuidesViewHolder::class, FullLandscapeBedtimeStoryViewHolder::class,
                PortraitFeaturedContentViewHolder::class, PortraitFeaturedContentViewHolder::class,
                PortraitRecentlyContentViewHolder::class, DevotionalContentViewHolder::class, CarrouselContentViewHolder::class,
                RecentGuidesViewHolder::class, SuggestedNarratorViewHolder::class, DefaultNarratorViewHolder::class
            ),
            holders.map { it::class }
        )
        // Each shown View all reads as one, and a section's title stands above its tiles.
        holders.mapNotNull { it.itemView.findViewById<TextView>(R.id.tv_view_all) }.filter { it.visibility == android.view.View.VISIBLE }
            .forEach { assertEquals("View all", it.text.toString()) }
        // Every title must be its parent's first child, so it is drawn above that section's tiles.
        holders.mapNotNull { it.itemView.findViewById<TextView>(R.id.title_text_view) }
            .forEach { assertEquals(it, (it.parent as android.view.ViewGroup).getChildAt(0)) }
        // The devotionals' tiles are drawn, with their titles.
        assertTrue("Grace for the Morning" in holders[11].itemView.allViews.filterIsInstance<TextView>().map { it.text.toString() })
        // Position 0 is the daily meditation and position 2 the journal, so these two taps must
        // log onPlay and then onOpenJournal, in that order.
        ListItemDailyMeditationBinding.bind(holders[0].itemView).dailyMeditationView
            .findViewById<android.view.View>(R.id.iv_play).performClick()
        holders[2].itemView.performClick()
        assertEquals(listOf("onPlay", "onOpenJournal"), clicks)
        assertTrue(holders[0].itemView.findViewById<android.widget.TextView>(R.id.tv_title).text.isNotEmpty())
    }
}
