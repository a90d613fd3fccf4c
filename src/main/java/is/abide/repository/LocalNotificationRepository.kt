package `is`.abide.repository

import android.os.Bundle
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.table.Notification
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stores the notification cards that arrive by push (BrazeBroadcastReceiver) for the notification
 * center. Bundle keys are "nc_" plus the field name in snake case; each card is dated today in the
 * dd/MM/yyyy form the notification queries use.
 */
@Singleton
class LocalNotificationRepository @Inject constructor(private val database: AbideDataBase) {

    /**
     * Called from a broadcast receiver on the main thread, so the write runs on the IO dispatcher.
     */
    fun saveNotification(bundle: Bundle): Job {
        val notification = Notification(
            style = bundle.getString("nc_style"),
            title = bundle.getString("nc_title").orEmpty(),
            description = bundle.getString("nc_description"),
            cta = bundle.getString("nc_cta"),
            ctaUrl = bundle.getString("nc_cta_url"),
            expireDate = bundle.getString("nc_expire_date"),
            imageUrl = bundle.getString("nc_image_url"),
            imageRatio = bundle.getString("nc_image_ratio")?.toFloatOrNull(),
            content = bundle.getString("nc_content"),
            date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
            type = bundle.getString("nc_type")
        )
        return CoroutineScope(Dispatchers.IO).launch { database.notificationDao().saveNotification(notification) }
    }

    /** Today's notifications, for the bell of the Today header. */
    fun allItems(currentDate: String) = database.notificationDao().allItems(currentDate)
}
