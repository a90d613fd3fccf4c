package `is`.abide.journal

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.gson.Gson
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.api.model.JournalEntry
import `is`.abide.core.AbideServices
import `is`.abide.ui.newimpl.profile.StandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A journal entry is created, written and read back through the app's AbideApi, as
 * JournalActivity and JournalEntryActivity do, signed in as the app's session.
 */
@RunWith(RobolectricTestRunner::class)
class JournalTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * Turns a BaseCallback request into a return value. The callback stores the response, and
     * await is given a block that idles the main looper and returns it, so that main-thread
     * callback deliveries can run.
     */
    private fun <T> call(request: (BaseCallback<T>) -> Unit): T {
        var result: T? = null
        request(object : BaseCallback<T>() {
            override fun onSuccess(response: T) { result = response }
            // An API error is thrown out of the callback, so result is not left null.
            override fun onError(error: AbideApiError) = throw error
        })
        return standIn.await { shadowOf(Looper.getMainLooper()).idle(); result }
    }

    @Test
    fun aJournalEntryIsSavedAndReadBack() {
        AbideServices.get().sessionAccessToken = standIn.signUp("journal@example.org").accessToken
        val api = AbideServices.get().abideApi
        // The entries collection link comes from the account data StandIn stored at sign-up. Each
        // !! fails at once if sign-up gave none.
        val entriesHref = standIn.preferences.accountData!!.journalEntries!!.href!!

        // Sends the change set of an entry built from empty JSON to the collection href. The entry
        // that comes back is the created one, with its own href.
        val created = call<JournalEntry> { api.updateJournalEntry(entriesHref, JournalEntry.getBuilder().buildFromJson(JSONObject()).changeSet, it, "test") }
        // Dated now, as the journal list shows it (the date's fraction is read as milliseconds).
        assertEquals(System.currentTimeMillis().toDouble(), created.createdAt.date!!.time.toDouble(), 60_000.0)
        created.text = "Grateful today"
        // The change set now carries the new text. The reply is ignored, and the read below checks
        // the write.
        call<JournalEntry> { api.updateJournalEntry(created.href, created.changeSet, it, "test") }

        assertEquals("Grateful today", call<JournalEntry> { api.getJournalEntry(created.href, it, "test") }.text)
    }

    @Test
    fun aNewEntryLaunchCreatesOneEntryAlsoWhenTheScreenIsRecreated() {
        AbideServices.get().sessionAccessToken = standIn.signUp("new-entry@example.org").accessToken
        // Round-trips the stored account data through Gson and the app's Account builder, so
        // AbideServices holds an account with the signed-up journal link.
        AbideServices.get().account = Account.getBuilder().buildFromJson(JSONObject(Gson().toJson(standIn.preferences.accountData)))
        val href = AbideServices.get().account.journalEntriesHref
        // Counts entries on the server, not rows on the screen.
        fun entries() = call<JournalEntries> { AbideServices.get().abideApi.getJournalEntries(href, it, "test") }.items.size
        val launch = Intent(standIn.app, JournalActivity::class.java)
            .putExtra(JournalActivity.REQUEST_CODE_EXTRA, JournalActivity.REQUEST_NEW_ENTRY)
        // setup runs the activity through creation to a resumed, visible state, so the new-entry
        // request goes out on launch.
        val screen = Robolectric.buildActivity(JournalActivity::class.java, launch).setup()
        // Waits until the first launch's entry exists before recreating the screen, so the final
        // count reflects only what the recreated screen adds.
        standIn.await { entries().takeIf { it > 0 } }

        // Recreated, as after a rotation: the new screen gets the saved state and the same launch.
        val saved = Bundle()
        // The state is saved before destroy, so the second screen gets what a rotation would give
        // it, along with the same new-entry launch intent.
        screen.saveInstanceState(saved).pause().stop().destroy()
        Robolectric.buildActivity(JournalActivity::class.java, launch).setup(saved)
        // Idles the main looper 50 times with 10 ms sleeps, giving a second create time to reach
        // the server. This waits a fixed number of rounds, not on a condition.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Exactly one entry must exist after the screen is recreated.
        assertEquals(1, entries())
    }
}
