/*
 * Checks FavoritesViewModel against StandIn: two favourites are listed with their topics, filtered
 * by one topic and unfiltered, and one is deleted on the server. TrackRepository uses an in-memory
 * Room database, which stop closes before stopping StandIn.
 */
package `is`.abide.ui.newimpl.favorites

import androidx.room.Room
import `is`.abide.download.DownloadManager
import `is`.abide.download.LocalFilesManager
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.ui.newimpl.profile.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    private val standIn = StandIn()
    /**
     * The database uses StandIn's application context and allows main-thread queries for the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(standIn.app, AbideDataBase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        standIn.stop()
    }

    @Test
    fun favouritesAreListedFilteredByTopicAndOneRemoved() {
        val account = standIn.signUp("favorites@example.org")
        runBlocking {
            standIn.api.favoriteTrack("${account.hrefNew}/favorites/p1")
            standIn.api.favoriteTrack("${account.hrefNew}/favorites/p2")
        }
        // Both favourites exist on the server before the view model is built.
        val viewModel = FavoritesViewModel(standIn.app, standIn.accounts,
            TrackRepository(standIn.api, db, LocalFilesManager(DownloadManager())))

        viewModel.getFavorites()
        val listed = standIn.await { viewModel.favorites.value?.takeIf { it.size == 2 } }
        assertEquals(listOf("p1", "p2"), listed.map { it.prayer?.id })
        // The topics are expected in this order, gathered from both favourites.
        assertEquals(listOf("peace", "morning", "rest", "sleep"), viewModel.topics.value!!.map { it.topic })

        val sleep = viewModel.topics.value!!.first { it.topic == "sleep" }
        // Filtering by sleep keeps only p2, and filtering by the same topic again clears the
        // filter.
        viewModel.filterByTopic(sleep)
        assertEquals(listOf("p2"), viewModel.favorites.value!!.map { it.prayer?.id })
        viewModel.filterByTopic(sleep)
        assertEquals(2, viewModel.favorites.value!!.size)

        viewModel.deleteFavorite(listed.first())
        // Waits for the deletion to finish before reloading, so the fresh list reflects it.
        standIn.await { viewModel.onDeleteDone.value }
        viewModel.getFavorites()
        assertEquals(listOf("p2"), standIn.await { viewModel.favorites.value?.takeIf { it.size == 1 } }.map { it.prayer?.id })
    }
}
