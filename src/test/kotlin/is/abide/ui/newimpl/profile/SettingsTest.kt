/*
 * Tests the settings view model against the StandIn server with an in-memory Room database, and
 * renders SettingsActivity to check its rows. The view model shares StandIn's account repository
 * and preferences, so the token stored by signUp authenticates deleteAccount. The same repository
 * then confirms that the deleted account can no longer be loaded.
 */
package `is`.abide.ui.newimpl.profile

import android.os.Looper
import androidx.room.Room
import `is`.abide.R
import `is`.abide.shownTexts
import `is`.abide.core.AbideApp
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.ui.newimpl.settings.SettingsActivity
import `is`.abide.ui.newimpl.settings.SettingsPreferencesViewModel
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** AccountRepository reaches RevenueCat through the app, so it runs as AbideApp. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val standIn = StandIn()
    /**
     * allowMainThreadQueries lets repository queries run on the test thread without Room rejecting
     * them.
     */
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
        // After deletion, loading the account by its href reports ERROR status instead of
        // returning data.
        assertEquals(Status.ERROR, standIn.accounts.getLoginAccountData(account.hrefNew!!).status)
    }

    @Test
    fun settingsScreenShowsItsRows() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Advances the main looper 100 ms so the first composition and any posted work finish
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val texts = shownTexts(activity.window.decorView)
        // The collected texts serve as the failure message, showing what was on screen when a row
        // is missing.
        assertTrue(texts.toString(), activity.getString(R.string.settings_account_details) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.log_out) in texts)
    }
}
