package `is`.abide.ui.newimpl.profile

import androidx.room.Room
import `is`.abide.core.AbideApp
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.ui.newimpl.settings.SettingsPreferencesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AccountRepository reaches RevenueCat through the app, so it runs as AbideApp. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val standIn = StandIn()
    private val db = Room.inMemoryDatabaseBuilder(standIn.app, AbideDataBase::class.java).allowMainThreadQueries().build()
    private val search = SearchRepository(standIn.api, db)

    @After
    fun stop() {
        db.close()
        standIn.stop()
    }

    @Test
    fun settingsDeleteAccountReachesTheServer() = runBlocking {
        val account = standIn.signUp("delete@example.org")
        val viewModel = SettingsPreferencesViewModel(standIn.accounts, standIn.preferences, standIn.api, search)

        assertTrue(viewModel.getEmailPreferencesUrl()!!.endsWith("/web/emailPreferences/${account.id}"))
        assertTrue(viewModel.deleteAccount())
        assertEquals(Status.ERROR, standIn.accounts.getLoginAccountData(account.hrefNew!!).status)
    }
}
