/*
 * Connects to PlaybackService through a Media3 MediaBrowser and exposes the player's state as
 * StateFlows and LiveData for the UI. The browser is built asynchronously. Until its future
 * completes, getController returns null, so every command that goes through it does nothing.
 * Tracks, whether streamed from a guide track's alternate URL or played from an offline file,
 * become MediaItems carrying the guide track as JSON in their extras. playMediaItem then resets
 * the player and stores a start position, which the listener seeks to once playback is actually
 * running. Progress is polled each second, and while a user seek is settling the polled value is
 * replaced by the requested fraction.
 */
package `is`.abide.player.service.playback

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import `is`.abide.api.model.Alternate
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.player.service.util.MediaUtil
import `is`.abide.player.service.util.Settler
import `is`.abide.player.service.util.processScope
import `is`.abide.player.ui.ProgressState
import `is`.abide.player.util.RepeatOptions
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.database.table.TrackOffline
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class MediaBrowserManager @Inject constructor(val context: Context) {
    /**
     * Pending start position in milliseconds; 0 means none. onEvents applies it the first time the
     * player reports isPlaying, then clears it.
     */
    var overridePosition = 0L
    private val settler = Settler(processScope)
    /**
     * True from a user seek request until the seek is issued; while true, progressStateFlow shows
     * desiredPositionFlow instead of the polled progress.
     */
    private val isSettlingFlow = MutableStateFlow(false)
    /**
     * Requested position as a fraction of duration, normally 0 to 1.
     */
    private val desiredPositionFlow = MutableStateFlow(0f)

    private var lastItemPlaying: MediaItem? = null

    val refreshListEvent = MutableLiveData<Any?>()
    val checkLastTabSelected = MutableLiveData<Any?>()

    val currentItemFlow = MutableStateFlow<MediaItem?>(null)
    /**
     * Holds a Player.STATE_* constant, updated from onPlaybackStateChanged.
     */
    var playbackStateFlow = MutableStateFlow(Player.STATE_IDLE)
    val isPlayingFlow = MutableStateFlow(false)
    var hasPlayed = MutableStateFlow(false)
    var isShowing = MutableStateFlow(false)
    /**
     * Controls are enabled only in STATE_READY, so they are disabled while idle, buffering or
     * ended.
     */
    val areControlsEnabledFlow = playbackStateFlow.map { it in listOf(Player.STATE_READY) }
    /**
     * Example: polling reports 0.40, the user drags to 0.75; until the delayed seek clears the
     * settling flag, collectors see 0.75 rather than a jump back to 0.40. The polling flow is
     * cold, so each collector starts its own loop.
     */
    val progressStateFlow =
        combine(getProgressStateFlow(), isSettlingFlow, desiredPositionFlow) { progressState, isSettling, desiredPosition ->
            if (isSettling) progressState.copy(progress = desiredPosition)
            else progressState
        }
    val playerRepeatModeFlow = MutableStateFlow(RepeatOptions.NO_REPEAT.option)
    /**
     * Set in onEvents whenever the player's state is STATE_ENDED.
     */
    val hasEndFlow = MutableStateFlow(false)
    /** The playlist whose tracks the player was last started from. */
    val playListGuideTrack = MutableStateFlow<PlaylistResponse?>(null)
    val isMusicKind = MutableStateFlow(false)

    /**
     * Built at construction; the session token targets this app's PlaybackService.
     */
    private val controllerFuture: ListenableFuture<MediaBrowser> =
        MediaBrowser.Builder(
            context,
            SessionToken(context, ComponentName(context, PlaybackService::class.java))
        )
            .buildAsync()

    init {
        // directExecutor runs the callback on the thread that completes the future, by which point
        // isDone is true and getController can return the browser.
        controllerFuture.addListener(
            { setupControllerListeners() },
            MoreExecutors.directExecutor()
        )
    }

    /**
     * Does nothing when either selectedAlternate or guideTrack is null. The track's position is
     * multiplied by 1000, so a position of 90 resumes at 90000 ms; startOver forces 0.
     */
    suspend fun setMediaItemToPlay(guideTrack: GuideTrack?, selectedAlternate: Alternate?, startOver: Boolean) {
        withContext(Dispatchers.Main) {
            // A null kind or null isMusicSelectorVisible does not count; only "music" or an
            // explicit false set the flag.
            isMusicKind.value = guideTrack?.kind == "music" || guideTrack?.isMusicSelectorVisible == false
            selectedAlternate?.let { ourAlternate ->
                val mediaMetaData = prepareMediaMetaData(guideTrack, ourAlternate.duration)
                guideTrack?.let {
                    val mediaItem = MediaItem.Builder()
                        .setMediaId(guideTrack.id ?: "").setRequestMetadata(
                            MediaItem.RequestMetadata.Builder()
                                .setMediaUri(Uri.parse(ourAlternate.url)).build()
                        )
                        .setMediaMetadata(MediaMetadata.Builder().setTitle(guideTrack.title)
                            .setArtworkUri(guideTrack.coverImageUrl?.let { Uri.parse(it) }).setExtras(mediaMetaData).build())
                        .build()
                    if (startOver) playMediaItem(mediaItem, 0)
                    else playMediaItem(mediaItem, it.position.toLong() * 1000)
                }
            }
        }
    }

    suspend fun setOfflineItem(track: TrackOffline?) {
        withContext(Dispatchers.Main) {
            // Returns from the whole block when track or its trackName is null; past this point
            // track is smart-cast to non-null. The file is looked up in the app's private files
            // directory.
            val myUri = Uri.fromFile(
                File(context.filesDir, track?.trackName ?: return@withContext)
            )
            isMusicKind.value = track.guideTrack?.kind == "music" || track.guideTrack?.isMusicSelectorVisible == false
            val mediaMetaData = prepareMediaMetaData(
                track.guideTrack,
                track.contentTime ?: 0.0
            )
            val mediaItem = MediaItem.Builder()
                .setMediaId(track.id ?: "").setRequestMetadata(
                    MediaItem.RequestMetadata.Builder().setMediaUri(myUri).build()
                )
                .setMediaMetadata(MediaMetadata.Builder().setTitle(track.title)
                    .setArtworkUri(track.coverImageUrl?.let { Uri.parse(it) })
                    .setExtras(mediaMetaData).build())
                .build()
            // Offline items always start from the beginning.
            playMediaItem(mediaItem, 0)
        }
    }

    /**
     * Serializes the whole guide track with Gson under a fixed key, next to the duration, so both
     * travel with the MediaItem's metadata extras.
     */
    internal fun prepareMediaMetaData(
        guideTrack: GuideTrack?, duration: Double
    ): Bundle {
        val bundle = Bundle()
        val guideTrackAsJson = Gson().toJson(guideTrack)
        bundle.putString("CURRENT_GUIDE_TRACK_KEY", guideTrackAsJson)
        bundle.putDouble("CURRENT_ALTERNATE_DURATION", duration)
        return bundle
    }

    /**
     * Never blocks: get() is called only after the future reports done; before that callers
     * receive null.
     */
    private fun getController(): MediaBrowser? {
        return if (controllerFuture.isDone) controllerFuture.get() else null
    }

    // Setup listening to the player
    private fun setupControllerListeners() {

        getController()?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                playbackStateFlow.value = playbackState
                super.onPlaybackStateChanged(playbackState)
            }

            // Runs after each batch of player events and refreshes isPlaying, the ended flag and
            // the current item together.
            override fun onEvents(player: Player, events: Player.Events) {
                isPlayingFlow.value = player.isPlaying
                if (isPlayingFlow.value) {
                    // The stored start position is applied only once playback is running and is
                    // cleared immediately, so later events do not seek again.
                    if (overridePosition > 0L) {
                        player.seekTo(overridePosition)
                        overridePosition = 0L
                    }
                }
                hasEndFlow.value = player.playbackState == Player.STATE_ENDED
                currentItemFlow.value = player.currentMediaItem
                super.onEvents(player, events)
            }
        })
    }

    /**
     * Records the option for collectors, and only once the controller is connected.
     */
    fun setRepeatMode(repeatMode: String) {
        if (getController() != null) {
            playerRepeatModeFlow.value = repeatMode
        }
    }

    fun setPlaybackSpeed(speed: Double) {
        getController()?.setPlaybackSpeed(speed.toFloat())
    }

    /**
     * hasPlayed is set even if the controller is not yet available. stop, setMediaItem and prepare
     * replace whatever was loaded before.
     */
    internal fun playMediaItem(mediaItem: MediaItem, position: Long) {
        hasPlayed.value = true
        getController()?.let { player ->
            player.stop()
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true

            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

            // When a spoken-feedback accessibility service is enabled, play() is posted five
            // seconds later on the current thread's looper; otherwise it is called at once.
            if (am.isEnabled) {
                val enabledServices: List<AccessibilityServiceInfo> =
                    am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)

                if (enabledServices.isNotEmpty()) {
                    Handler().postDelayed({
                        player.play()
                    }, 5000)
                } else player.play()
            } else player.play()

            // Stored after play is requested; onEvents seeks to it when isPlaying first becomes
            // true.
            overridePosition = position
            lastItemPlaying = mediaItem
        }
    }

    fun restart() {
        getController()?.seekTo(0)
    }

    fun playPause() {
        getController()?.let {
            if (it.isPlaying) {
                it.pause()
            } else if (it.playbackState == Player.STATE_IDLE) {
                it.prepare()
                it.play()
            } else it.play()
        }
    }

    fun pause() {
        getController()?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    fun playLastSelected() {
        // Plays after a 300 ms delay on the main thread.
        processScope.launch(Dispatchers.Main) {
            delay(300)
            getController()?.play()
        }
    }

    fun onForward() {
        getController()?.let { player ->
            val seekTo = player.currentPosition + SEEK_MIL_SECONDS
            // Example: at 60000 ms of 600000, the seek targets 75000 and the fraction is 0.125.
            // The fraction only appears in progressStateFlow while a settle is in progress.
            desiredPositionFlow.update { seekTo.toFloat() / max(1L, player.duration) }
            player.seekTo(seekTo)
        }
    }

    fun onBackward() {
        getController()?.let { player ->
            val seekTo = player.currentPosition - SEEK_MIL_SECONDS
            desiredPositionFlow.update { seekTo.toFloat() / max(1L, player.duration) }
            player.seekTo(seekTo)
        }
    }

    private fun getProgressStateFlow(pollInterval: Long = DEFAULT_POLL_INTERVAL_MS): Flow<ProgressState> {
        return flow {
            // Emits forever at the given interval until the collector is cancelled.
            while (true) {
                emit(getProgressState())
                delay(pollInterval)
            }
        }
    }

    private fun getProgressState(): ProgressState {
        // max(1L, duration) keeps a zero duration from dividing by zero. Without a controller, a
        // default ProgressState is returned.
        return getController()?.let {
            ProgressState(
                progress = it.currentPosition.toFloat() / max(
                    1L,
                    it.duration
                ),
                timePlayed = MediaUtil.toTimeString(it.currentPosition),
                timeRemaining = MediaUtil.toTimeString(it.duration - it.currentPosition),
                duration = MediaUtil.toTimeString(it.duration),
                durationMilSeconds = it.duration,
                progressMilSeconds = it.currentPosition,
            )
        } ?: ProgressState()
    }

    /**
     * position is a fraction of duration. Example: 0.5 of 600000 ms seeks to 300000, but only when
     * the settler runs the block; the settling flag is cleared after the seek.
     */
    fun onProgressChange(position: Float) {
        isSettlingFlow.update { true }
        desiredPositionFlow.update { position }

        // When user moves progress slider, delay before seeking to allow for animation/smoothness
        settler.runDelayed {
            getController()?.let {
                it.seekTo((position * it.duration).toLong())
            }
            isSettlingFlow.update { false }
        }
    }

    fun onRestartMeditationAfterEnd() {
        isSettlingFlow.update { true }
        // Uses a tiny fraction rather than zero. With 600000 ms the seek target is 0.06 ms, which
        // truncates to 0.
        desiredPositionFlow.update { 0.0000001f }
        getController()?.let {
            it.seekTo((it.duration * 0.0000001f).toLong())
        }
        isSettlingFlow.update { false }
        // The pause runs 300 ms later in processScope, not on an explicit dispatcher.
        processScope.launch {
            // Pause shortly after seeking back to the start
            delay(300)
            getController()?.pause()
        }
    }

    /**
     * Seeks at once. The settling flag is set and cleared in the same call, so StateFlow
     * collectors may never observe true.
     */
    fun onProgressChangeWithNoDelay(position: Float) {
        isSettlingFlow.update { true }
        desiredPositionFlow.update { position }
        getController()?.let {
            it.seekTo((position * it.duration).toLong())
        }
        isSettlingFlow.update { false }
    }

    fun stop() {
        getController()?.stop()
    }

    companion object {
        private const val DEFAULT_POLL_INTERVAL_MS = 1000L
        /**
         * Forward and backward jumps are 15 seconds.
         */
        private const val SEEK_MIL_SECONDS = 15000L
    }
}
