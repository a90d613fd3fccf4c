/*
 * Starts and removes downloads by sending commands to the download service, keyed by an id the
 * caller chooses. It answers whether an id has finished by reading the download manager's index
 * directly.
 */
package `is`.abide.player.offline

import android.app.Application
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService

/**
 * Hands track downloads to the Media3 download service [serviceClass] and reads their state from
 * the app's Media3 [downloadManager].
 */
@OptIn(UnstableApi::class)
class MediaDownloadUtil(
    private val application: Application,
    private val downloadManager: DownloadManager,
    private val serviceClass: Class<out DownloadService>
) {
    fun download(id: String, url: String) {
        val request = DownloadRequest.Builder(id, Uri.parse(url)).build()
        // The final false asks the service to start normally rather than as a foreground service.
        // Removal below does the same.
        DownloadService.sendAddDownload(application, serviceClass, request, false)
    }

    fun removeDownload(id: String) {
        DownloadService.sendRemoveDownload(application, serviceClass, id, false)
    }

    /**
     * An id with no record, or one still queued, downloading, stopped or failed, reads as not
     * downloaded.
     */
    fun isDownloaded(id: String): Boolean =
        downloadManager.downloadIndex.getDownload(id)?.state == Download.STATE_COMPLETED
}
