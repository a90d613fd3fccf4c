/*
 * Each start command launches one IO coroutine. It reads the scene queue once, downloads the
 * scenes one at a time, then calls stopSelf with that start's id. onDestroy cancels the scope,
 * ending any download still running.
 */
package `is`.abide.ui.newimpl.downloads

import android.content.Intent
import android.os.IBinder
import `is`.abide.repository.SceneRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Downloads the background scenes queued by the background-music screen into filesDir, then stops.
 */
@AndroidEntryPoint
class DownloadSceneService : Hilt_DownloadSceneService() {

    @Inject
    lateinit var sceneRepository: SceneRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            sceneRepository.getQueue().forEach { sceneRepository.downloadScene(this@DownloadSceneService, it) }
            // stopSelf(startId) stops only if startId is the latest start: with starts 1 and 2,
            // the first loop's stopSelf(1) does nothing, and the service runs until stopSelf(2).
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
