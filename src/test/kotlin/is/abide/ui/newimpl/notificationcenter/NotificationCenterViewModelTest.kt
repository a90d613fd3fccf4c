package `is`.abide.ui.newimpl.notificationcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.ui.newimpl.profile.StandIn
import `is`.abide.ux.compose.components.MessageDialogUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCenterViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AbideDataBase::class.java).allowMainThreadQueries().build()
    private val repository = LocalNotificationRepository(db)
    private val standIn = StandIn()

    @After
    fun stop() {
        db.close()
        standIn.stop()
    }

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

        val listed = standIn.await { state.notificationList.value.takeIf { it.size == 2 } }
        assertEquals(setOf("Morning prayer", "Evening rest"), listed.map { it.title }.toSet())

        state.onMarkAsRead(listed.first { it.title == "Morning prayer" })
        standIn.await { state.notificationList.value.firstOrNull { it.title == "Morning prayer" && !it.isNew } }

        state.onDeleteNotification(listed.first { it.title == "Evening rest" })
        assertEquals(listOf("Morning prayer"), standIn.await { state.notificationList.value.takeIf { it.size == 1 } }.map { it.title })

        state.onDeleteAll()
        val dialog = state.dialogUiStateFlow.value as MessageDialogUiState
        dialog.onSecondaryButtonClick()
        assertEquals(null, state.dialogUiStateFlow.value)
        assertFalse(standIn.await { state.notificationList.value.takeIf { it.size == 1 } }.isEmpty())
        state.onDeleteAll()
        (state.dialogUiStateFlow.value as MessageDialogUiState).onPrimaryButtonClick()
        standIn.await { state.notificationList.value.takeIf { it.isEmpty() } }
    }

    /** A push broadcast as Braze sends it: the notification is kept for the centre, and opening it opens its link. */
    @Test
    fun aPushBroadcastIsSavedAndItsLinkOpened() {
        fun push(action: String) = app.sendBroadcast(Intent("com.braze.push.intent.$action").setPackage(app.packageName)
            .putExtra("t", "Evening rest").putExtra("a", "Wind down").putExtra("uri", "abide://app/home/sleep").putExtra("extra", Bundle()))
        push("NOTIFICATION_RECEIVED")
        val state = NotificationCenterViewModel(app, LocalNotificationRepository(AbideDataBase.getDatabase(app))).uiState
        val saved = standIn.await { state.notificationList.value.firstOrNull { it.title == "Evening rest" } }
        assertEquals("abide://app/home/sleep", saved.ctaUrl)

        push("NOTIFICATION_OPENED")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("abide://app/home/sleep"), shadowOf(app).nextStartedActivity.data)
    }
}
