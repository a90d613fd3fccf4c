/*
 * Renders TopicsTabAdapter in a real RecyclerView inside a minimal BaseActivity and reads back the
 * section and item titles it shows, top to bottom. The shown helper installs an adapter only when
 * it differs from the current one, then drains the main looper. It then measures and lays out the
 * list by hand and keeps only the texts listed in names. The tall screen qualifier and the
 * 6000-pixel height leave room for every row at once, so no row is cut off. The second test reuses
 * one adapter across setGuides to see updates in place.
 */
package `is`.abide.ui

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import `is`.abide.api.model.Prayer
import `is`.abide.api.model.Topic
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.model.Guide
import `is`.abide.shownTexts
import `is`.abide.ui.newimpl.guides.GuidesListAdapter
import `is`.abide.ui.newimpl.guides.TopicViewModel
import `is`.abide.ui.newimpl.profile.unreachableEndpoints
import `is`.abide.utils.UserPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The topic screen's list: the header, then each section's title above its own rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TopicsTabAdapterTest {
    /**
     * A concrete BaseActivity with an empty screen name; it serves only as the adapter's host and
     * the list's parent.
     */
    class Host : BaseActivity() {
        override fun getScreenName() = ""
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val topics = TopicViewModel(TopicRepository(UserPreferences(context), unreachableEndpoints()))
    private val anxiety = Topic().apply { name = "anxiety"; title = "Anxiety" }
    /**
     * The only texts shown() keeps, so any other label a row draws does not affect the expected
     * lists.
     */
    private val names = setOf("Anxiety", "Stories", "Guides", "Prayers", "g0", "p0", "p1", "p2", "p3")

    init {
        // The app's manifest provider hands Picasso its context; Robolectric starts no providers.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
    }

    /**
     * Prayers built from JSON holding only a title, the one field these assertions read.
     */
    private fun prayers(vararg titles: String) = titles.map { Prayer.getBuilder().buildFromJson(JSONObject().put("title", it)) }

    /** The section and item titles the list shows, top to bottom. */
    private fun shown(adapter: TopicsTabAdapter): List<String> {
        // Reinstalling only a different adapter lets a second call on the same adapter see the
        // changes made since the first call.
        if (host.findViewById<RecyclerView>(android.R.id.list)?.adapter !== adapter) {
            host.setContentView(RecyclerView(host).apply {
                id = android.R.id.list
                layoutManager = LinearLayoutManager(host)
                // No row is left on screen as it animates away.
                itemAnimator = null
                this.adapter = adapter
            })
        }
        // Idling the main looper runs posted adapter and view work before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(android.R.id.list)
        // Robolectric draws no frames: the list is measured and laid out as a frame would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // The collected texts are filtered to names, keeping their top-to-bottom order.
        return shownTexts(list).filter { it in names }
    }

    @Test
    fun eachSectionTitleStandsAboveItsOwnRows() {
        val fourPrayers = prayers("p0", "p1", "p2", "p3")
        // With no stories, the Prayers title follows the topic header directly.
        assertEquals(listOf("Anxiety", "Prayers", "p0", "p1", "p2", "p3"),
            shown(TopicsTabAdapter(host, fourPrayers, anxiety, emptyList(), topics)))
        // A non-empty stories list adds a Stories title between the topic header and Prayers.
        assertEquals(listOf("Anxiety", "Stories", "Prayers", "p0", "p1", "p2", "p3"),
            shown(TopicsTabAdapter(host, fourPrayers, anxiety, prayers("s0"), topics)))
        // Stories before the first page of prayers.
        assertEquals(listOf("Anxiety", "Stories", "Prayers"),
            shown(TopicsTabAdapter(host, emptyList(), anxiety, prayers("s0"), topics)))
        // No topic yet: a blank row, then the prayers.
        assertEquals(listOf("p0"), shown(TopicsTabAdapter(host, prayers("p0"), null, prayers("s0"), topics)))
    }

    @Test
    fun guidesThatArriveAfterThePrayersShowAboveThem() {
        // The adapter is shown once without guides, so the second check shows an update to the
        // same list.
        val adapter = TopicsTabAdapter(host, prayers("p0", "p1", "p2"), anxiety, emptyList(), topics)
        assertEquals(listOf("Anxiety", "Prayers", "p0", "p1", "p2"), shown(adapter))
        // The listener and the trailing lambda do nothing here; only the guide's title matters for
        // the check.
        adapter.setGuides(listOf(Guide(title = "g0", size = 3)), GuidesListAdapter(ArrayList(), object : GuidesListAdapter.OnGuideSelectedListener {
            override fun onGuideSelected(guide: Guide) = Unit
        }, { false }))
        // The Guides title and its row are inserted above Prayers in the list already on screen.
        assertEquals(listOf("Anxiety", "Guides", "g0", "Prayers", "p0", "p1", "p2"), shown(adapter))
    }
}
