/*
 * Builds a signed-in account on the StandIn server, reports two finished plays, favourites one of
 * them, and then checks the order and the favourite set that the history view model reports. A
 * second test checks the date helpers that format each row, including the fallback for a time that
 * cannot be parsed.
 */
package `is`.abide.ui.newimpl.personalhistory

import `is`.abide.ui.newimpl.profile.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalHistoryTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun historyListsThePlaysNewestFirstWithTheirFavourites() {
        val account = standIn.signUp("history@example.org")
        runBlocking {
            // p1 is played before p3, so newest-first order must put p3 first.
            listOf("p1", "p3").forEach {
                standIn.play(it)
            }
            // The favourite is addressed under the signed-in account's hrefNew path.
            standIn.api.favoriteTrack("${account.hrefNew}/favorites/p3")
        }
        val viewModel = NewPersonalHistoryViewModel(standIn.preferences, standIn.api)

        viewModel.load()
        // A partial state with one item maps to null, so await keeps pumping until both plays have
        // arrived.
        val items = standIn.await { viewModel.history.value.takeIf { it.size == 2 } }
        assertEquals(listOf("p3", "p1"), items.map { it.id })
        assertEquals(setOf("p3"), standIn.await { viewModel.favoriteIds.value.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun rowDatesComeFromThePlayTimeAndAnUnreadableTimeShowsAsIs() {
        assertEquals("Jan", PersonalHistoryDates.month("2024-01-06T08:05:00Z"))
        assertEquals("6", PersonalHistoryDates.day("2024-01-06T08:05:00Z"))
        assertEquals("Jan 6, 2024 8:05 AM", PersonalHistoryDates.label("2024-01-06T08:05:00Z"))
        // An unparseable time gives an empty month, while the label falls back to the raw text.
        assertEquals("", PersonalHistoryDates.month("yesterday"))
        assertEquals("yesterday", PersonalHistoryDates.label("yesterday"))
    }
}
