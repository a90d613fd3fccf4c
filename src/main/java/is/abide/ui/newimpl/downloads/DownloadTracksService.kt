/*
 * Each start command launches a coroutine. Holding a mutex, it asks the repository for the next
 * pending track and downloads it, repeating until the loop breaks, then calls stopSelf with that
 * start's id. The mutex keeps several starts from running the loop side by side: a later start
 * waits its turn, then picks up whatever is still pending.
 */
package `is`.abide.ui.newimpl.downloads

import android.content.Intent
import android.os.IBinder
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.util.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Downloads the tracks queued offline (rows still marked not downloaded), one after another, and
 * stops once the queue is empty or a download fails.
 */
@AndroidEntryPoint
class DownloadTracksService : Hilt_DownloadTracksService() {

    @Inject
    lateinit var trackRepository: TrackRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val downloadMutex = Mutex()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            downloadMutex.withLock {
                while (true) {
                    val pending = trackRepository.getPendingDownload() ?: break
                    // Any status but SUCCESS leaves the rest of the tracks pending until a later
                    // start command.
                    if (trackRepository.downloadTrack(this@DownloadTracksService, pending).status != Status.SUCCESS) break
                }
            }
            // Outside the lock, so it runs however the loop ended. Only the latest start id
            // actually stops the service; earlier ids are ignored by stopSelf.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
