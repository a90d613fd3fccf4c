/*
 * Connects a singleton MediaBrowser to BackgroundMusicService and mirrors playback state, playing
 * status and repeat mode into state flows. The browser is built asynchronously in init, and
 * controller stays null until that future completes. Until then, playMediaItem, setMediaItem and
 * setVolume wait once for 300 ms on the main thread in processScope before trying, while the other
 * commands do nothing. Once connected, a listener copies playback state and isPlaying into the
 * flows. currentItemFlow remembers the last item handed over, so a repeated request for a title
 * that is still playing is skipped.
 */
package `is`.abide.player.service.background

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Player.REPEAT_MODE_OFF
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_IDLE
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import `is`.abide.player.service.util.processScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class BackgroundBrowserManager @Inject constructor(
    context: Context,
) {

    /**
     * Last item sent to the player; it is compared only by metadata title, so two items with the
     * same title count as the same track.
     */
    private val currentItemFlow: MutableStateFlow<MediaItem?> = MutableStateFlow(null)

    var playbackStateFlow = MutableStateFlow(STATE_ENDED)
    val isPlayingFlow = MutableStateFlow(false)

    var playerRepeatModeFlow = MutableStateFlow(REPEAT_MODE_OFF)
    val musicDurationFlow = MutableStateFlow(0L)

    companion object {
        // Scale applied to every requested volume: setVolume(1.0f) gives 0.45 and setVolume(0.5f)
        // gives 0.225.
        private const val BACKGROUND_VOLUME_MAX_VOLUME = 0.45f

    }

    /**
     * Assigned once in init; the controller getter reads it only when isDone is true, so get()
     * never waits for the connection.
     */
    private val controllerFuture: ListenableFuture<MediaBrowser>?

    private val controller: MediaBrowser?
        get() = if (controllerFuture?.isDone == true) controllerFuture.get() else null

    init {
        val builder = MediaBrowser.Builder(
            context,
            SessionToken(
                context,
                ComponentName(context, BackgroundMusicService::class.java)
            )
        )
        controllerFuture = builder.buildAsync().apply {
            // directExecutor runs the listener setup on whichever thread completes the future, and
            // by then isDone is true, so controller is already non-null inside it.
            addListener({ setupControllerListeners() }, MoreExecutors.directExecutor())
        }
    }

    private fun setupControllerListeners() {
        controller?.run {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    playbackStateFlow.value = playbackState
                    super.onPlaybackStateChanged(playbackState)
                }

                override fun onEvents(player: Player, events: Player.Events) {
                    isPlayingFlow.value = player.isPlaying
                    super.onEvents(player, events)
                }
            }
            this.addListener(listener)
        }
    }

    fun playMediaItem(mediaItem: MediaItem) {
        processScope.launch(Dispatchers.Main) {
            // Waits a single 300 ms if not yet connected; if the browser is still not ready after
            // that, the let below is skipped and the request is dropped.
            controller ?: delay(300)
            val isSameTrackAsBefore = mediaItem.mediaMetadata.title == currentItemFlow.value?.mediaMetadata?.title

            // Skips when the title matches and the player is playing or unavailable (isPlaying
            // true or null); a matching title that is paused or stopped is loaded again.
            if (isSameTrackAsBefore && controller?.isPlaying != false) return@launch

            controller?.let { controller ->
                controller.apply {
                    // playWhenReady is cleared, then the item is loaded, prepared and seeked to
                    // its default position, and play() turns playWhenReady back on so the new item
                    // starts from its beginning.
                    playWhenReady = false
                    setMediaItems(listOf(mediaItem))
                    prepare()
                    seekToDefaultPosition()
                    play()
                }
                currentItemFlow.value = mediaItem
            }
        }
    }

    fun setMediaItem(mediaItem: MediaItem) {
        processScope.launch(Dispatchers.Main) {
            controller ?: delay(300)
            val isSameTrackAsBefore = mediaItem.mediaMetadata.title == currentItemFlow.value?.mediaMetadata?.title

            // Uses the same skip rule as playMediaItem, but the item is only placed in the player,
            // not prepared or started.
            if (isSameTrackAsBefore && controller?.isPlaying != false) return@launch

            controller?.let { controller ->
                controller.apply {
                    setMediaItems(listOf(mediaItem))
                }
                currentItemFlow.value = mediaItem
            }
        }
    }

    /**
     * Resumes whatever item the controller already holds; an idle player has to be prepared before
     * play() can start it.
     */
    fun playLastSelected() {
        controller?.run {
            if (playbackState == STATE_IDLE) prepare()
            playWhenReady = false
            play()
        }
    }

    fun setVolume(volume: Float) {
        processScope.launch(Dispatchers.Main) {
            controller ?: delay(300)
            controller?.volume = volume.times(BACKGROUND_VOLUME_MAX_VOLUME)
        }
    }

    fun setRepeatMode(repeatMode: Int) {
        controller?.run {
            this.repeatMode = repeatMode
            // Publishes the mode read back from the controller rather than the argument.
            playerRepeatModeFlow.value = this.repeatMode
        }
    }

    fun stop() {
        controller?.let {
            it.stop()
        }
    }

    fun pause() {
        controller?.pause()
    }

}
