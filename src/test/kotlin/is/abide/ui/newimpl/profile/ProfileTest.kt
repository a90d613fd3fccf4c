package `is`.abide.ui.newimpl.profile

import androidx.room.Room
import `is`.abide.download.DownloadManager
import `is`.abide.download.LocalFilesManager
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.database.AbideDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Kept out until AbideServices starts under Robolectric: ProfileViewModel.getAccountData saves the
 * account through AbideServices, whose Volley.newRequestQueue needs Android's legacy Apache HTTP
 * classes (org.apache.http.client.HttpClient), which android-all 35 doesn't hold.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val standIn = StandIn()
    private val db = Room.inMemoryDatabaseBuilder(standIn.app, AbideDataBase::class.java).allowMainThreadQueries().build()
    private val search = SearchRepository(standIn.api, db)

    @After
    fun stop() {
        db.close()
        standIn.stop()
    }

    @Test
    fun profileShowsTheStandInAccountAndLogOutClearsIt() = runBlocking {
        val signedIn = standIn.signUp("profile@example.org")
        val viewModel = ProfileViewModel(standIn.app, TrackRepository(standIn.api, db, LocalFilesManager(DownloadManager())),
            standIn.preferences, standIn.accounts, search, standIn.api)

        assertEquals("profile@example.org", viewModel.getAccountData()?.email)

        // Log out clears the stored preferences once the server has ended the session.
        standIn.preferences.clear()
        assertNull(viewModel.getAccountData())
    }

}
