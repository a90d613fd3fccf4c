/*
 * Room access to Notification rows for a single date string: reads come back as LiveData or Flow,
 * and rows are saved with replace-on-conflict, marked read, or deleted by id.
 */
package `is`.abide.repository.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `is`.abide.repository.database.table.Notification
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    @Query("SELECT * FROM Notification WHERE date = :currentDate ORDER BY date DESC")
    fun allItems(currentDate: String): LiveData<List<Notification>>

    @Query("SELECT * FROM Notification WHERE date = :currentDate ORDER BY date DESC")
    fun allNotificationsFlow(currentDate: String): Flow<List<Notification>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotification(notification: Notification)

    /**
     * Setting isNew to 0 is how a notification is marked read, and the row stays in the table.
     */
    @Query("UPDATE Notification SET isNew = 0 WHERE id = :id")
    fun markNotificationAsRead(id: UUID)

    @Query("DELETE FROM Notification WHERE id = :id")
    fun deleteNotification(id: UUID)

    /**
     * Removes every row, whatever its date.
     */
    @Query("DELETE FROM Notification")
    fun deleteAllNotification()
}
