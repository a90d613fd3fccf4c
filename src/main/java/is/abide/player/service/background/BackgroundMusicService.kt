/*
 * Hosts the media library session that BackgroundBrowserManager connects to, backed by an
 * ExoPlayer whose playWhenReady starts off. onCreate installs the notification provider and builds
 * the player and session, and onGetSession returns that same session to every controller. The
 * session activity opens HomeActivity with a marker extra. Destroying the service or removing its
 * task stops and releases the player and session, cancels every notification of the app and ends
 * the whole process.
 */
package `is`.abide.player.service.background

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import `is`.abide.ui.newimpl.home.HomeActivity
import kotlin.system.exitProcess

class BackgroundMusicService : MediaLibraryService() {

    private lateinit var mediaLibrarySession: MediaLibrarySession
    lateinit var notificationManager: NotificationManager

    companion object {
        const val SESSION_ID = "BACKGROUND_MUSIC_ID"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The provider is set here on each start command as well as in onCreate, so each start
        // replaces it with a fresh instance.
        setMediaNotificationProvider(BackgroundPlayBackNotificationProvider(this))
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        setMediaNotificationProvider(BackgroundPlayBackNotificationProvider(this))
        initializeSessionAndPlayer()
    }

    @OptIn(UnstableApi::class)
    private fun initializeSessionAndPlayer() {
        // Kept in a field so onDestroy and onTaskRemoved can cancel all notifications.
        notificationManager = getSystemService(NotificationManager::class.java)!!

        val player = ExoPlayer.Builder(this)
            .build()

        player.playWhenReady = false

        // A boolean extra that lets HomeActivity tell it was launched through this session
        // activity.
        val resultIntent =
            Intent(this, HomeActivity::class.java).putExtra("BackgroundMusicServiceIntent", true)

        val pendingIntent = TaskStackBuilder.create(this).run {
            addNextIntent(resultIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras; FLAG_IMMUTABLE stops other apps from changing the intent.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        mediaLibrarySession =
            MediaLibrarySession.Builder(this, player, MediaLibrarySessionCallback())
                .apply {
                    setSessionActivity(pendingIntent)
                    setId(SESSION_ID)
                }.build()
    }

    override fun onDestroy() {
        // The player is stopped and released before the session. Notifications are cleared after
        // super, and exitProcess(0) then ends the app's entire process, not just this service.
        mediaLibrarySession.player.stop()
        mediaLibrarySession.player.release()
        mediaLibrarySession.release()
        super.onDestroy()
        notificationManager.cancelAll()
        exitProcess(0)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Same teardown as onDestroy, run when the app's task is removed from recents.
        mediaLibrarySession.player.stop()
        mediaLibrarySession.player.release()
        mediaLibrarySession.release()
        super.onTaskRemoved(rootIntent)
        notificationManager.cancelAll()
        exitProcess(0)
    }

    private inner class MediaLibrarySessionCallback : MediaLibrarySession.Callback {
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            // Convert requested media items to playable media items
            //makes sure the exoplayer is getting the proper uri
            val updatedMediaItems =
                mediaItems.map { it.buildUpon().setUri(it.requestMetadata.mediaUri).build() }
            // The mapped list is returned as an already completed future, so the session adds the
            // items without waiting.
            return Futures.immediateFuture(updatedMediaItems.toMutableList())
        }
    }

    /**
     * Every connecting controller gets this one session, which exists only after onCreate has run.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) =
        mediaLibrarySession

}
