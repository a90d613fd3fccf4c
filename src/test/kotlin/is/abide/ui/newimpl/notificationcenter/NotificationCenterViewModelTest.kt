/*
 * Exercises the notification centre in three ways. One uses NotificationCenterViewModel over an
 * in-memory Room database, one the Compose NotificationFragment inside a real HomeActivity, and
 * one push broadcasts sent to the app. Saved rows reach uiState.notificationList asynchronously,
 * so the tests wait on that list with standIn.await and a size or content condition. The last two
 * tests use AbideDataBase.getDatabase instead of db. Their view model or activity reads from that
 * store, and the broadcast test expects its notification to be saved there. The @After method ends
 * any opened activity before closing db.
 */
package `is`.abide.ui.newimpl.notificationcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import `is`.abide.composeNodes
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.layOut
import `is`.abide.shownTexts
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.profile.StandIn
import `is`.abide.ux.compose.components.MessageDialogUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCenterViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets repository calls made on the test thread reach the in-memory
     * database without tripping Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()
    private val repository = LocalNotificationRepository(db)
    private val standIn = StandIn()

    /**
     * Only the tap test sets this. The safe calls in stop skip the lifecycle teardown for the
     * other tests.
     */
    private var opened: ActivityController<HomeActivity>? = null

    /** Ends the screen and idles, so no Compose frame stays scheduled for the next test. */
    @After
    fun stop() {
        // The activity goes through pause, stop and destroy in lifecycle order before the looper
        // is idled and the database closed.
        opened?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        db.close()
        standIn.stop()
    }

    /**
     * Stores a Bundle keyed as nc_title and nc_cta_url, which the later title checks read back.
     * The save is not joined, so reads afterwards go through await.
     */
    private fun push(title: String) = repository.saveNotification(Bundle().apply {
        putString("nc_title", title)
        putString("nc_cta_url", "app://company.example/today")
    })

    @Test
    fun localNotificationsAreListedMarkedReadAndDeletedAfterConfirming() {
        push("Morning prayer")
        push("Evening rest")
        val viewModel = NotificationCenterViewModel(app, repository)
        val state = viewModel.uiState

        // takeIf yields null until both rows have loaded, so the list is taken only once it holds
        // two. Comparing as sets ignores the order.
        val listed = standIn.await { state.notificationList.value.takeIf { it.size == 2 } }
        assertEquals(setOf("Morning prayer", "Evening rest"), listed.map { it.title }.toSet())

        state.onMarkAsRead(listed.first { it.title == "Morning prayer" })
        // The lookup is the check here: it matches only once the Morning prayer entry has isNew
        // false.
        standIn.await { state.notificationList.value.firstOrNull { it.title == "Morning prayer" && !it.isNew } }

        state.onDeleteNotification(listed.first { it.title == "Evening rest" })
        assertEquals(listOf("Morning prayer"), standIn.await { state.notificationList.value.takeIf { it.size == 1 } }.map { it.title })

        // onDeleteAll only opens a confirmation dialog. The secondary button clears the dialog
        // state to null and keeps the remaining row. The primary button, used next, empties the
        // list.
        state.onDeleteAll()
        val dialog = state.dialogUiStateFlow.value as MessageDialogUiState
        dialog.onSecondaryButtonClick()
        assertEquals(null, state.dialogUiStateFlow.value)
        assertFalse(standIn.await { state.notificationList.value.takeIf { it.size == 1 } }.isEmpty())
        state.onDeleteAll()
        (state.dialogUiStateFlow.value as MessageDialogUiState).onPrimaryButtonClick()
        standIn.await { state.notificationList.value.takeIf { it.isEmpty() } }
    }

    @Test
    fun aTapOnANotificationsTextMarksItRead() {
        // The save is joined, so the row is in the shared database before HomeActivity is set up
        // and the fragment loads.
        runBlocking { LocalNotificationRepository(AbideDataBase.getDatabase(app)).saveNotification(Bundle().apply { putString("nc_title", "Psalm at noon") }).join() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { opened = it }.setup().get()
        val screen = NotificationFragment()
        home.showOrAddFragment(screen, "notifications")
        // Each round advances the main looper 20 ms and lays out the decor view so Compose can
        // draw, then reads the fragment's texts. The ready predicate turns them into null until
        // they match.
        fun shown(ready: (List<String>) -> Boolean) = standIn.await {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            layOut(home.window.decorView)
            screen.view?.let(::shownTexts)?.takeIf(ready)
        }
        // Returns whichever of the two headings appears last above Psalm at noon, which is the
        // section the item sits in.
        fun section(texts: List<String>) = texts.takeWhile { it != "Psalm at noon" }.lastOrNull { it == "Novas" || it == "Anteriores" }
        shown { "Psalm at noon" in it && section(it) == "Novas" }

        // The matching text node has no click action of its own. The walk goes up its parents to
        // the first node with OnClick and invokes that, as a tap would.
        composeNodes(screen.requireView()).last { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Psalm at noon" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action!!()
        // The item moving under Anteriores shows that the tap marked it read.
        shown { section(it) == "Anteriores" }
    }

    /** A push broadcast as Braze sends it: the notification is kept for the centre, and opening it opens its link. */
    @Test
    fun aPushBroadcastIsSavedAndItsLinkOpened() {
        // Sends an intent with the given action suffix to this package only, with the title under
        // t, the link under uri and an empty extra Bundle.
        fun push(action: String) = app.sendBroadcast(Intent("com.braze.push.intent.$action").setPackage(app.packageName)
            .putExtra("t", "Evening rest").putExtra("a", "Wind down").putExtra("uri", "abide://app/home/sleep").putExtra("extra", Bundle()))
        push("NOTIFICATION_RECEIVED")
        val state = NotificationCenterViewModel(app, LocalNotificationRepository(AbideDataBase.getDatabase(app))).uiState
        val saved = standIn.await { state.notificationList.value.firstOrNull { it.title == "Evening rest" } }
        assertEquals("abide://app/home/sleep", saved.ctaUrl)

        push("NOTIFICATION_OPENED")
        // The opened broadcast should start an activity whose data is the link that was saved from
        // the received one.
        assertEquals(Uri.parse("abide://app/home/sleep"), standIn.await { shadowOf(app).nextStartedActivity }.data)
    }
}
