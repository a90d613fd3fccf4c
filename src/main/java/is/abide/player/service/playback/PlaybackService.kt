/*
 * Runs a media3 library service that owns one ExoPlayer and one MediaLibrarySession, both built in
 * onCreate, and hands that same session to every controller that connects. Tapping the session
 * opens HomeActivity with a FROM_PLAYER extra. Media items that controllers add get their URI
 * copied from request metadata before they reach the player. On teardown the player is released
 * before the session. Removing the task also stops playback, cancels all notifications and ends
 * the process.
 */
package `is`.abide.player.service.playback

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import `is`.abide.ui.newimpl.home.HomeActivity
import kotlin.system.exitProcess

class PlaybackService : MediaLibraryService() {

    /**
     * Assigned in initializeSessionAndPlayer, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    private lateinit var mediaLibrarySession: MediaLibrarySession

    override fun onCreate() {
        super.onCreate()

        initializeSessionAndPlayer()
    }

    private fun initializeSessionAndPlayer() {
        notificationManager = getSystemService(NotificationManager::class.java)
        val player =
            ExoPlayer.Builder(this)
                .build()
        // Keeps prepared media from starting on its own; a controller has to call play.
        player.playWhenReady = false
        val sessionActivityPendingIntent =
            TaskStackBuilder.create(this).run {
                addNextIntent(
                    Intent(
                        this@PlaybackService,
                        HomeActivity::class.java
                    ).apply { putExtra("FROM_PLAYER", true) })
                // With FLAG_UPDATE_CURRENT, a later request with code 15 replaces the extras of
                // the existing PendingIntent instead of making a second one.
                getPendingIntent(
                    15,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        mediaLibrarySession =
            MediaLibrarySession.Builder(
                this,
                player,
                MediaLibrarySessionCallback()
            ).setSessionActivity(sessionActivityPendingIntent).build()

    }

    override fun onDestroy() {
        // Releasing the session does not release its player, so the player is released explicitly
        // first.
        mediaLibrarySession.player.release()
        mediaLibrarySession.release()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // exitProcess below ends the process at once, so onDestroy may not run and this is the
        // only teardown on this path.
        mediaLibrarySession.player.stop()
        mediaLibrarySession.player.release()
        mediaLibrarySession.release()
        super.onTaskRemoved(rootIntent)
        // Clears the playback notification, which would otherwise outlive the killed process.
        notificationManager.cancelAll()
        exitProcess(0)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession =
        mediaLibrarySession

    private inner class MediaLibrarySessionCallback :
        MediaLibrarySession.Callback {

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> {
            // Controllers may send items whose URI sits only in requestMetadata.mediaUri; copying
            // it into the item gives the player something to load.
            val updatedMediaItems =
                mediaItems.map { mediaItem ->
                    mediaItem.buildUpon()
                        .setUri(mediaItem.requestMetadata.mediaUri)
                        .build()
                }.toMutableList()

            // No lookup is needed, so the result is already complete when returned.
            return Futures.immediateFuture(updatedMediaItems)
        }

    }

    companion object {
        const val CURRENT_ALTERNATE_TIME = "CURRENT_ALTERNATE_DURATION"
        const val CURRENT_GUIDE_TRACK = "CURRENT_GUIDE_TRACK_KEY"
    }
}
