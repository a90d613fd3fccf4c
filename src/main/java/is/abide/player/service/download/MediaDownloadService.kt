/*
 * Supplies the base service with the injected download manager and notification helper. The final
 * constructor argument, 0, gives the channel no description.
 */
package `is`.abide.player.service.download

import android.app.Notification
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.scheduler.Scheduler
import `is`.abide.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Media3 download service: runs the app's Media3 [DownloadManager] in the foreground, with the
 * progress notification on the "download_channel" of [DownloadNotificationHelper].
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint
class MediaDownloadService : Hilt_MediaDownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    androidx.media3.exoplayer.R.string.exo_download_notification_channel_name,
    0
) {
    @Inject
    lateinit var mediaDownloadManager: DownloadManager

    @Inject
    lateinit var downloadNotificationHelper: DownloadNotificationHelper

    override fun getDownloadManager(): DownloadManager = mediaDownloadManager

    /**
     * With no Scheduler, downloads waiting on unmet requirements can resume only while this
     * service is running.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * The base service calls this to refresh its foreground notification, showing progress for the
     * given downloads with no content intent and no message.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        downloadNotificationHelper.buildProgressNotification(
            this, R.drawable.ic_download, null, null, downloads, notMetRequirements
        )

    companion object {
        // Id of the foreground notification. Posting another notification with this id would
        // replace it.
        const val FOREGROUND_NOTIFICATION_ID = 4301
        // The same id as the download channel that NotificationChannels creates at app start.
        const val CHANNEL_ID = "download_channel"
    }
}
