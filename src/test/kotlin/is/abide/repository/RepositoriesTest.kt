/*
 * Tests several repositories against a JDK HttpServer on the loopback address that answers from
 * the held map. Its single handler records every request as method plus URI in requests, and
 * stores the request body under that key in bodies. It then returns the held JSON with 200, or the
 * text not found with 404. Tests fill held before calling a repository, so leaving a key unset
 * checks how errors are handled. Afterwards the tests assert on the recorded requests and bodies.
 * The server stops after each test.
 */
package `is`.abide.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.repository.api.model.BtsFilter
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.CommunityRepository
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /** What the server holds: request path with query → JSON answer; anything else is a 404. */
    private val held = mutableMapOf<String, String>()
    /**
     * Every request key in arrival order, used to check which calls were made and how many.
     */
    private val requests = mutableListOf<String>()
    /**
     * The last request body per key, used to check what JSON a repository sent.
     */
    private val bodies = mutableMapOf<String, String>()
    /**
     * Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val key = exchange.requestMethod + " " + exchange.requestURI.toString()
            requests += key
            // Read for every request; a GET stores an empty string.
            bodies[key] = exchange.requestBody.readBytes().decodeToString()
            val body = held[key]
            val bytes = (body ?: "not found").toByteArray()
            // For an empty held answer the length is 0, which makes HttpServer send a chunked
            // body.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Held answers build their hrefs from this base, so the URLs the repositories follow come back
     * to this server.
     */
    private val base = "http://127.0.0.1:${server.address.port}"
    private val api = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create())
        .build().create(Endpoints::class.java)

    @After
    fun stop() = server.stop(0)

    /**
     * Saved queries must come back in the order they were saved, and deleteRecents must empty the
     * list.
     */
    @Test
    fun recentSearchesAreSavedAndReadBackInOrder() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AbideDataBase::class.java)
            .allowMainThreadQueries().build()
        val repository = SearchRepository(api, db)
        listOf("peace", "psalm 23", "sleep").forEach { repository.saveRecent(it) }
        assertEquals(listOf("peace", "psalm 23", "sleep"), repository.getRecentFlow().first().map { it.query })
        repository.deleteRecents()
        assertTrue(repository.getRecentFlow().first().isEmpty())
        db.close()
    }

    @Test
    fun dailyMeditationIsTheServersAndAFailureIsAnError() = runBlocking {
        val repository = MeditationRepository(api)
        // Nothing is held yet, so the call gets a 404 and must report ERROR. The same repository
        // succeeds once the answer is held.
        assertEquals(Status.ERROR, repository.getDailyMeditation().status)
        held["GET /v1/dailyMeditation"] = """{"href":"$base/v1/tracks/t1","title":"Rest"}"""
        val daily = repository.getDailyMeditation()
        assertEquals(Status.SUCCESS, daily.status)
        assertEquals("$base/v1/tracks/t1", daily.data?.href)
    }

    @Test
    fun communityPagesFollowTheNextHref() = runBlocking {
        held["GET /v1/testimonials"] =
            """{"items":[{"authorFirstName":"Ann","message":"Thanks"}],"next":{"href":"$base/v1/testimonials?page=1"},"create":{"href":"$base/v1/testimonials"}}"""
        held["GET /v1/testimonials?page=1"] = """{"items":[{"authorFirstName":"Ben","message":"Amen"}]}"""
        val repository = CommunityRepository(api)
        val first = repository.getTestimonials(null).data!!
        // The JSON field authorFirstName must arrive as authorName.
        assertEquals(listOf("Ann"), first.items.map { it.authorName })
        val second = repository.getTestimonials(first.next?.href).data!!
        assertEquals(listOf("Amen"), second.items.map { it.message })
        assertEquals(null, second.next)
    }

    @Test
    fun bedtimeStoriesLoadPageByPageUntilTheLastAndClearStartsOver() = runBlocking {
        held["GET /v1/bedtimeStories?filter=all"] =
            """{"items":[{"href":"s1"},{"href":"s2"}],"next":{"href":"$base/v1/bedtimeStories?filter=all&page=1"}}"""
        held["GET /v1/bedtimeStories?filter=all&page=1"] = """{"items":[{"href":"s3"}]}"""
        val repository = StoriesRepository(api)
        val filter = BtsFilter("all", "All")
        assertEquals(listOf("s1", "s2"), repository.getBedtimeStories(filter).data?.map { it.href })
        assertTrue(repository.shouldLoadMore())
        assertEquals(listOf("s3"), repository.getBedtimeStories(filter).data?.map { it.href })
        assertFalse(repository.shouldLoadMore())
        repository.clear()
        assertTrue(repository.shouldLoadMore())
        assertEquals(listOf("s1", "s2"), repository.getBedtimeStories(filter).data?.map { it.href })
    }

    @Test
    fun narratorsAreListedFollowedAndEmptyWhenTheServerFails() = runBlocking {
        val repository = NarratorRepository(api, `is`.abide.utils.UserPreferences(ApplicationProvider.getApplicationContext()))
        // With no answer held, the list request gets a 404 and the repository returns an empty
        // list.
        assertTrue(repository.getAllNarrators().isEmpty())
        held["GET /v1/narrators"] =
            """{"items":[{"name":"Mia","imageUrl":"m.png","href":"$base/v1/narrators/n1","followingHref":"$base/v1/narrators/n1/follow"}]}"""
        // An empty held body answers the follow POST with 200.
        held["POST /v1/narrators/n1/follow"] = ""
        val narrators = repository.getAllNarrators()
        assertEquals(listOf("Mia"), narrators.map { it.name })
        repository.onFollowNarrator(narrators[0].followingHref!!)
        assertTrue("POST /v1/narrators/n1/follow" in requests)
    }

    /**
     * Builds one tile's JSON with the given name placed in its href, content href and name.
     */
    private fun tile(name: String) =
        """{"content":{"href":"c/$name"},"href":"t/$name","kind":"meditation","isLocked":false,"name":"$name","isNew":false,"tags":[],"style":"tile","progress":0.5}"""

    @Test
    fun topicTilesFollowTheNextHrefAfterTheTilesAlreadyShown() = runBlocking {
        held["GET /v1/tiles?page=1"] = """{"next":{"href":"$base/v1/tiles?page=2"},"size":2,"items":[${tile("b")},${tile("c")}]}"""
        held["GET /v1/tiles?page=2"] = """{"next":{"href":"$base/v1/tiles?page=2"},"size":1,"items":[${tile("d")}]}"""
        val repository = TopicRepository(`is`.abide.utils.UserPreferences(ApplicationProvider.getApplicationContext()), api)
        val shown = TopicTileItem(title = "", scripture = "", name = "a", contentUrl = "c/a", href = "t/a", coverImageUrl = null,
            kind = "meditation", isLocked = false, isNew = false, totalSteps = 0, completedSteps = 0, progress = 0,
            finished = false, isFollowing = null, followingHref = null)
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<TopicTileItem>() {
            override fun areItemsTheSame(a: TopicTileItem, b: TopicTileItem) = a.href == b.href
            override fun areContentsTheSame(a: TopicTileItem, b: TopicTileItem) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Unconfined, Dispatchers.IO)
        // Collection runs on IO, so it proceeds while the polling loop suspends in delay.
        val collecting = launch(Dispatchers.IO) { repository.getTopicTiles(listOf(shown), "$base/v1/tiles?page=1").collectLatest { differ.submitData(it) } }
        withTimeout(10_000) {
            // Reading the last item each round makes the differ request the next page, and
            // withTimeout fails the test after 10 seconds.
            while (differ.snapshot().items.size < 4) {
                if (differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
                delay(50)
            }
        }
        // Cancelled so that runBlocking can return once the assertions are done.
        collecting.cancel()
        assertEquals(listOf("a", "b", "c", "d"), differ.snapshot().items.map { it.name })
        // a next href equal to the page's own ends the paging
        assertEquals(listOf("GET /v1/tiles?page=1", "GET /v1/tiles?page=2"), requests)
    }

    @Test
    fun biblePlanActionsAnswerWhetherTheServerTookThem() = runBlocking {
        held["POST /v1/plans/p1/status"] = ""
        held["GET /v1/bibleBooks"] = """{"books":[{"title":"Genesis"},{"title":"Exodus"}]}"""
        val repository = BibleRepository(api)
        // A held answer makes updatePlanStatus true, and the status is sent as JSON. savePlan has
        // no held answer, so it gets a 404 and returns false. getExpandedPlan likewise returns
        // null.
        assertTrue(repository.updatePlanStatus("p1", "start"))
        assertEquals("""{"status":"start"}""", bodies["POST /v1/plans/p1/status"])
        assertFalse(repository.savePlan("p1"))
        assertEquals(listOf("Genesis", "Exodus"), repository.getBibleBooks().map { it.title })
        assertEquals(null, repository.getExpandedPlan("p1"))
    }

    @Test
    fun donationPaymentCarriesTheAmountAndTheMagazineIsOfferedOnceFromTwenty() = runBlocking {
        held["POST /v1/paymentIntents"] = """{"clientSecret":"pi_secret"}"""
        val repository = DonationRepository(api)
        repository.donationAmount.value = 19
        // enableMagazineDialog is false at 19 and true at 25, and false again at 25 once
        // alreadyAskForMagazine is set.
        assertFalse(repository.enableMagazineDialog.first())
        repository.donationAmount.value = 25
        assertTrue(repository.enableMagazineDialog.first())
        repository.alreadyAskForMagazine.value = true
        assertFalse(repository.enableMagazineDialog.first())
        assertEquals("pi_secret", repository.createPaymentIntent("monthly", "a@b.c")?.clientSecret)
        // The body carries the amount last set, 25, together with the recurrence and email passed
        // in.
        assertEquals("""{"amount":25,"recurrence":"monthly","email":"a@b.c"}""", bodies["POST /v1/paymentIntents"])
    }
}
