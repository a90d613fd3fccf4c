/*
 * Saves one pushed notification Bundle through LocalNotificationRepository into an in-memory
 * database and waits on the returned job. It then reads today's notifications by a date key
 * formatted as dd/MM/yyyy. The stored entry must carry the title, CTA URL, style and type from
 * their nc_ keys, and must be marked new.
 */
package `is`.abide.repository

import android.os.Bundle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import `is`.abide.repository.database.AbideDataBase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalNotificationRepositoryTest {
    @Test
    fun pushedCardIsStoredAsTodaysNotification() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AbideDataBase::class.java).build()
        val bundle = Bundle().apply {
            putString("nc_title", "Evening prayer")
            putString("nc_cta_url", "https://app.example/app/home")
            putString("nc_style", "big")
            putString("nc_type", "content_card")
        }

        val saved = runBlocking {
            LocalNotificationRepository(db).saveNotification(bundle).join()
            db.notificationDao().allNotificationsFlow(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).first()
        }

        // Exactly one row must exist for today's date key.
        assertEquals(1, saved.size)
        with(saved[0]) {
            assertEquals(listOf("Evening prayer", "https://app.example/app/home", "big", "content_card"), listOf(title, ctaUrl, style, type))
            assertEquals(true, isNew)
        }
    }
}
