/*
 * Plays a guided voice track on one ExoPlayer while a second ExoPlayer loops scene music, as a
 * bound service that holds wake and Wi-Fi locks and an ongoing notification. A client binds, calls
 * PlayerBinder.getService with its listener, then setViewModel. Content comes from an offline file
 * or from getContentToPlay, loadTrackInfo and prepareTrack. When the voice player reports
 * STATE_READY, onPlayerStateChanged records the duration, enters the foreground and calls play().
 * The PlayerSettings flags mPrepared, mStarted, mPlaying and mFinished are shared by play, pause,
 * initState and the callbacks. Starts, pauses, errors and ends update AbideServices' last session
 * for resume prompts.
 */
package `is`.abide.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.core.AbideServices
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.Scene
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.player.PlayerEvents
import `is`.abide.ui.newimpl.player.PlayerEventsListener
import `is`.abide.ui.newimpl.player.PlayerRefactorViewModel
import `is`.abide.ui.newimpl.player.PlayerSettings
import `is`.abide.ui.newimpl.player.PlayerTrackInfo
import `is`.abide.utils.UserPreferences

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements Timer.OnTickListener so the playback timer can refresh the notification, and
 * Player.EventListener, which is registered on the voice player only, so the music player's state
 * changes never reach these callbacks.
 */
@AndroidEntryPoint
class PlayerService :
    Hilt_PlayerService(),
    Timer.OnTickListener,
    Player.EventListener {

    companion object {
        /**
         * One id serves both the notification builder and the channel created on Android O and
         * later, so notifications built here land in that low-importance channel.
         */
        private const val CHANNEL_ID = "is.abide.player.PlayerService"
        /**
         * Shared by notify, cancel and startForeground, so each update replaces the one player
         * notification instead of adding another.
         */
        private const val PLAYER_NOTIFICATION_ID = 9763
        private const val TAG = "PlayerService"
        private const val MUSIC_VOLUME_PREF_KEY = "PlayerMusicVolume"
        /**
         * Length of the autoplay pause after a track ends: 10,000 ms counted in 1,000 ms ticks, so
         * the UI gets about ten onBufferTick calls.
         */
        private const val BUFFER_TIME_AMOUNT_MS = 10000
        private const val ONE_SEC_MS = 1000
        private const val WAKE_LOCK_TAG = "Abide:PlayerWakeLock"
        private const val WIFI_LOCK_TAG = "Abide:PlayerWifiLock"
        /**
         * Positions are formatted as instants at the epoch; the UTC zone keeps a local offset from
         * shifting them, so 125,000 ms prints as 2:05.
         */
        val DATE_FORMAT = SimpleDateFormat("m:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        /**
         * Formats positions of an hour or more as hours, minutes and seconds.
         */
        val GREATER_THAN_1HR_FORMAT = SimpleDateFormat("H:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * Handed out on each bind; clients reach the service only through PlayerBinder.getService.
     */
    private val mBinder = PlayerBinder()
    private val mPlaybackTimer = Timer()
    /**
     * Both handlers are built on the thread that constructs the service and only receive media
     * source events: handler for the voice source, musicHandler for the remote scene music.
     */
    private val handler = Handler()
    private val musicHandler = Handler()
    /**
     * Set by PlayerBinder.getService and cleared in onDestroy; every UI callback uses a null-safe
     * call, so events before a bind are dropped.
     */
    private var mUiPlayerListener: PlayerListener? = null
    /**
     * Replaced with a new PlayerEvents in prepareTrack and preparePlayerWithLocal, so analytics
     * calls only reach a listener once a track is being prepared.
     */
    private var mAnalyticsPlayerListener: PlayerEventsListener? = null
    /**
     * Set by prepareTrack, which makes shouldShowTimeSelection return false; only playNext with
     * contentType 1 clears it, so other loads keep the length already chosen.
     */
    private var alreadySelectedTime = false
    /**
     * Null after onDestroy; onTick and the prepare branch of onPlayerStateChanged dereference it
     * with !!, so they assume it is set.
     */
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    var playerSettings: PlayerSettings? = null
    var offlineTrack: TrackOffline? = null
    var currentPlayerTrackInfo: PlayerTrackInfo? = null
    var topic: String? = null
    var hrefToPlay: String? = null
    var contentType: Int? = null
    var useDefaultLength: Boolean = false
    private var startFrom = 0L

    /**
     * Plays only the looping scene music; its volume is set through messages addressed to
     * mMusicAudioRenderer, the single renderer it was built with.
     */
    internal var mMusicExoPlayer: ExoPlayer? = null
    /**
     * Plays the guided track; it alone carries this service as event listener, and its position
     * feeds elapsed, pause and session saving.
     */
    private var mVoiceExoPlayer: ExoPlayer? = null
    private var mMusicAudioRenderer: MediaCodecAudioRenderer? = null

    private var playerViewModel: PlayerRefactorViewModel? = null

    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var trackRepository: TrackRepository

    @Inject
    lateinit var sceneRepository: SceneRepository

    /**
     * Posted when getContentToPlay finds a pending session for hrefToPlay; the UI answers with
     * resumeLastSession or declineLastSession.
     */
    val showResumePlaybackEvent = SingleLiveEvent<PlayerSession>()
    private val errorEvent = SingleLiveEvent<String>()
    /**
     * A plain MutableLiveData, unlike the other events, so an observer attached later still
     * receives the last track posted for time selection.
     */
    val showSelectTimeEvent = MutableLiveData<GuideTrack>()
    val showSelectTimeStoryEvent = SingleLiveEvent<GuideTrack>()
    val playEvent = SingleLiveEvent<PlayerTrackInfo>()
    val trackInfoEvent = SingleLiveEvent<GuideTrack>()
    val showAutoPlayButtonEvent = SingleLiveEvent<Boolean>()

    /**
     * Length category put into PlayerTrackInfo by prepareTrack; setCategoryLength replaces it
     * before preparing, and otherwise this default stays.
     */
    private var selectedLength = "02m"
    var autoPlay: Boolean? = true
    private var currentTrack: GuideTrack? = null

    /**
     * Locks and notification come before the players, so the service holds both locks and shows a
     * notification from the moment it is created.
     */
    override fun onCreate() {
        super.onCreate()
        initHoldLock()
        initNotifications()
        initPlayers()
    }

    /**
     * Order matters: observers are removed first so no volume or stop event arrives mid-teardown,
     * and the session is saved before releasePlayerAndLocks so it still reads the voice player's
     * position.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribeEvents()
        saveStatePlayback()
        dismissNotification()
        releasePlayerAndLocks()
        sendExitEvent()
        mAnalyticsPlayerListener = null
        mUiPlayerListener = null
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * Both helpers reuse an existing lock object and acquire only when it is not held, so repeated
     * calls do not stack acquisitions.
     */
    private fun initHoldLock() {
        holdWakeLock()
        holdWifiLock()
    }

    private fun initNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // prepare notification
        mNotificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        val text = generateNotificationText()
        updatePlayerNotification(text, mNotificationBuilder!!)
    }

    /**
     * The music renderer is kept in a field so setMusicVolume and setMusicMute can address volume
     * messages to it; the voice player uses the default renderers.
     */
    private fun initPlayers() {
        playerSettings = PlayerSettings()
        mPlaybackTimer.addOnTickListener(this)
        val context = this
        mMusicAudioRenderer = MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT)
        mMusicExoPlayer = ExoPlayerFactory.newInstance(arrayOf(mMusicAudioRenderer as Renderer), DefaultTrackSelector())
        mVoiceExoPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultRenderersFactory(context), DefaultTrackSelector())
        if (null != mVoiceExoPlayer) {
            mVoiceExoPlayer!!.addListener(this)
        }
    }

    /**
     * Prefers the session held in playerSettings and falls back to AbideServices' last session; a
     * finished track is stored as finished, a started one as unfinished at the voice position, and
     * a session never started is left as it was.
     */
    private fun saveStatePlayback() {
        val abide = AbideServices.get()
        val currentPlayerSession =
            if (playerSettings?.currentPlayerSession != null) playerSettings?.currentPlayerSession
            else abide.lastPlayerSession

        if (currentPlayerSession != null) {
            if (playerSettings?.mFinished == true) {
                abide.lastPlayerSession = currentPlayerSession.setFinished()
            } else if (playerSettings?.mStarted == true) {
                abide.lastPlayerSession =
                    currentPlayerSession.setUnfinished(if (mVoiceExoPlayer != null) mVoiceExoPlayer!!.currentPosition else 0)
            }
        }
    }

    /**
     * stopTrackObserver passes false to cancel the notification and clear the playback timer while
     * keeping the builder, so it can post the good-night notification right after; onDestroy drops
     * the builder too.
     */
    private fun dismissNotification(clearBuilder: Boolean = true) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(PLAYER_NOTIFICATION_ID)
        mPlaybackTimer.clear()
        if (clearBuilder)
            mNotificationBuilder = null
    }

    private fun releasePlayerAndLocks() {
        if (mMusicExoPlayer != null)
            mMusicExoPlayer!!.release()

        if (mVoiceExoPlayer != null)
            mVoiceExoPlayer!!.release()

        releaseWakeLock()
        releaseWifiLock()
    }

    /**
     * Must be called after binding for volume, scene and stop requests to reach the service; the
     * observers stay registered until onDestroy removes them.
     */
    fun setViewModel(playerViewModel: PlayerRefactorViewModel) {
        this.playerViewModel = playerViewModel
        observeEvents()
    }

    private fun observeEvents() {
        // observeForever ignores lifecycles, so these registrations keep the service referenced
        // from the view model until unsubscribeEvents runs.
        playerViewModel?.newVolume?.observeForever(newVolumeObserver)
        playerViewModel?.sceneSelected?.observeForever(sceneObserver)
        playerViewModel?.stopMusicTrack?.observeForever(stopTrackObserver)
    }

    private fun unsubscribeEvents() {
        playerViewModel?.newVolume?.removeObserver(newVolumeObserver)
        playerViewModel?.sceneSelected?.removeObserver(sceneObserver)
        playerViewModel?.stopMusicTrack?.removeObserver(stopTrackObserver)
    }

    /**
     * Reports the current track and elapsed, which is the full duration when finished, the voice
     * position once started and 0 otherwise.
     */
    private fun sendExitEvent() {
        mAnalyticsPlayerListener?.onExit(
            currentPlayerTrackInfo,
            elapsed
        )
    }

    /**
     * Counts down the pause before autoplay moves on; started on STATE_ENDED with autoplay on and
     * stopped by cancelBufferTimer. Only the ticks are filtered by autoplay, so onFinish still
     * reaches the UI if autoplay was turned off meanwhile.
     */
    private val mBufferTimer =
        object : CountDownTimer(BUFFER_TIME_AMOUNT_MS.toLong(), ONE_SEC_MS.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // only send updates if autoplay is still on
                if (playerSettings?.isAutoPlayOn == true)
                    mUiPlayerListener?.onBufferTick(millisUntilFinished)
            }

            override fun onFinish() {
                mUiPlayerListener?.onBufferEnd()
            }
        }

    private val newVolumeObserver =
        Observer<Float> {
            setMusicVolume(it)
        }

    private val sceneObserver =
        Observer<Scene?> {
            setScene(it)
        }

    /**
     * Handles the view model's stop request: pause() also saves the session, and the status
     * notification is replaced by the good-night message before the finish goes to analytics.
     */
    private val stopTrackObserver =
        Observer<Boolean> {
            pause()
            // The looping scene music stops with the voice; play() unmutes it again.
            setMusicMute(true)
            dismissNotification(false)
            if (null != mNotificationBuilder) {
                val text = getString(R.string.good_night_message)
                updatePlayerNotification(
                    text,
                    mNotificationBuilder!!,
                    getString(R.string.good_night)
                )
            }
            mAnalyticsPlayerListener?.onFinish(currentPlayerTrackInfo)
        }

    /**
     * Only acts when background music is enabled in playerSettings; the scene is stored even
     * without a music URL, and then the music player keeps whatever it was playing.
     */
    private fun setScene(currentScene: Scene?) {
        if (null != currentScene && null != playerSettings) {
            if (playerSettings!!.playBackgroundMusic) {
                playerSettings!!.scene = currentScene
                if (null != currentScene.backgroundMusic) {
                    currentScene.backgroundMusic?.contentUrl?.let { contentUrl ->
                        mMusicExoPlayer?.stop();
                        val userAgent: String = Util.getUserAgent(this@PlayerService, "is.abide")
                        val dataSourceFactory = DefaultDataSourceFactory(
                            this@PlayerService,
                            userAgent
                        )
                        // LoopingMediaSource repeats the remote file without end, so the music
                        // plays until stopped, muted or released.
                        val loopingSource = LoopingMediaSource(
                            ExtractorMediaSource(
                                Uri.parse(contentUrl), dataSourceFactory,
                                DefaultExtractorsFactory(), musicHandler, null
                            )
                        )
                        mMusicExoPlayer?.prepare(loopingSource)
                        mMusicExoPlayer?.playWhenReady = true
                    }
                }
            }
        }
    }

    private fun holdWakeLock() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running with the screen off; the 10,800,000 ms timeout
        // lets the system release it after three hours even if releaseWakeLock is not reached.
        wakeLock = wakeLock ?: pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
        if (wakeLock != null && !wakeLock!!.isHeld) {
            wakeLock!!.acquire(3 * 60 * 60 * 1000L /*3 hours*/)
        }
    }

    private fun releaseWakeLock() {
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    private fun holdWifiLock() {
        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Full high-performance mode keeps the Wi-Fi radio streaming with the screen off; with
        // reference counting off, one release drops the lock however many acquires came before.
        wifiLock = wifiLock ?: wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG)
        wifiLock?.setReferenceCounted(false)
        if (wifiLock != null && !wifiLock!!.isHeld) {
            wifiLock!!.acquire()
        }
    }

    private fun releaseWifiLock() {
        if (wifiLock != null && wifiLock!!.isHeld) {
            wifiLock!!.release()
        }
    }

    /**
     * Used when a track finishes without autoplay: the locks go and the service leaves the
     * foreground, while false keeps the notification shown.
     */
    private fun relinquishResources() {
        releaseWakeLock()
        releaseWifiLock()
        stopForeground(false)
    }

    /**
     * Only runs when the voice player is prepared and not playing. A fresh start or a replay after
     * the end goes through initState and onStart, seeking to 0 after a finish or to mSeekTo
     * otherwise; a paused track just resumes and reports elapsed.
     */
    fun play() {
        if (playerSettings?.mPlaying == false && playerSettings?.mPrepared == true) {
            if (playerSettings?.mFinished == true || playerSettings?.mStarted == false) {
                val seekTo =
                    if (playerSettings?.mFinished == true) 0L else playerSettings?.mSeekTo ?: 0L
                // initState also clears mPrepared, which stays false after the flags below are
                // set, so any later STATE_READY report goes through the prepare branch of
                // onPlayerStateChanged again.
                initState(seekTo)
                val sceneTitle = playerSettings?.scene?.title ?: ""
                mAnalyticsPlayerListener?.onStart(currentPlayerTrackInfo)
                mUiPlayerListener?.onStart(playerSettings?.isAutoPlayOn ?: false, "", sceneTitle, 0)
            } else {
                mAnalyticsPlayerListener?.onResume(currentPlayerTrackInfo)
                mUiPlayerListener?.onResume(elapsed)
            }
            // Restores the scene music to the volume saved in preferences, undoing a mute from a
            // stop request or the end of a track.
            setMusicMute(false)
            // REPEAT_MODE_ALL restarts the voice track at its end; onPlayerStateChanged also
            // returns early on STATE_ENDED while shouldLoop is true.
            if (playerViewModel?.shouldLoop() == true) {
                mVoiceExoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
            }
            // The locks are let go when a track ends without autoplay, so each play takes them again.
            initHoldLock()
            mVoiceExoPlayer?.playWhenReady = true
            playerSettings?.mStarted = true
            playerSettings?.mPlaying = true
            mPlaybackTimer.start()
        }
    }

    /**
     * Only acts while playing, so a second call does nothing. The voice position is saved as an
     * unfinished session before stopping, so a later getContentToPlay can offer to resume from
     * there.
     */
    fun pause() {
        if (playerSettings?.mPlaying == true) {
            val abide = AbideServices.get()
            abide.lastPlayerSession = abide.lastPlayerSession.setUnfinished(if (mVoiceExoPlayer != null) mVoiceExoPlayer!!.currentPosition else 0)
            mVoiceExoPlayer?.playWhenReady = false
            playerSettings?.mPlaying = false
            mPlaybackTimer.pause()

            // Read once and passed to the UI; with mStarted set it is the voice position.
            val currentElapsed = elapsed
            mAnalyticsPlayerListener?.onPause(currentPlayerTrackInfo)
            mUiPlayerListener?.onPause(currentElapsed)
        }
    }

    /**
     * Seeks the voice player, then resets all four flags; preparePlayerWithRemote calls it before
     * prepare so the new track starts unprepared, unstarted and at the chosen position.
     */
    private fun initState(seekTo: Long) {
        seekTo(seekTo)
        playerSettings?.mFinished = false
        playerSettings?.mPlaying = false
        playerSettings?.mPrepared = false
        playerSettings?.mStarted = false
    }

    /**
     * mSeekTo is kept so play() can restart from it on a fresh start and onPlayerStateChanged can
     * pass it to onPrepared.
     */
    fun seekTo(positionInMs: Long) {
        playerSettings?.mSeekTo = positionInMs
        mVoiceExoPlayer?.seekTo(positionInMs)
    }

    /**
     * Example: at elapsed 12,000 ms a 15,000 ms rewind computes -3,000 and clamps to 0.
     */
    fun rewindBy(rewindAmountMs: Int) {
        seekTo(Math.max(0, elapsed - rewindAmountMs).toLong())
    }

    /**
     * Moves forward from elapsed by the given amount: 60,000 ms plus 30,000 ms seeks to 90,000 ms;
     * only a result below 0 is clamped.
     */
    fun moveForwardTo(rewindAmountMs: Int) {
        seekTo(Math.max(0, elapsed + rewindAmountMs).toLong())
    }

    /**
     * After the end this is the stored duration rather than the player position, and before the
     * first play it is 0, so UI and analytics see full progress for a finished track.
     */
    val elapsed: Int
        get() = when {
            this@PlayerService.playerSettings?.mFinished == true -> this@PlayerService.playerSettings?.duration ?: 0
            this@PlayerService.playerSettings?.mStarted == true -> mVoiceExoPlayer?.currentPosition?.toInt() ?: 0
            else -> 0
        }

    /**
     * Unlike elapsed, this is the raw voice player position whatever the playback flags say.
     */
    internal val position: Long
        get() = if (mVoiceExoPlayer != null) mVoiceExoPlayer!!.currentPosition else 0

    /**
     * Time left in m:ss: a 300,000 ms track at elapsed 125,000 ms shows 2:55.
     */
    val displayTime: CharSequence
        get() = DATE_FORMAT.format(Date(millisUntilFinished.toLong()))

    private val millisUntilFinished: Int
        get() {
            val mp = this.playerSettings
            return (mp?.duration ?: 0) - elapsed
        }

    /**
     * Switches format at one hour: 3,725,000 ms prints as 1:02:05, while 125,000 ms prints as
     * 2:05.
     */
    val formattedPosition: CharSequence
        get() {
            return if (position >= 3600000) GREATER_THAN_1HR_FORMAT.format(
                Date(
                    position
                )
            ) else DATE_FORMAT.format(
                Date(
                    position
                )
            )
        }

    /**
     * Kept in two places: playerSettings drives the end-of-track handling, while autoPlay goes
     * into the next PlayerTrackInfo, from which prepareTrack copies it back into playerSettings.
     */
    fun setAutoPlay(active: Boolean) {
        playerSettings?.isAutoPlayOn = active
        autoPlay = active
    }

    val isAutoPlayOn: Boolean
        get() = playerSettings?.isAutoPlayOn ?: false

    fun addOnTickListener(listener: Timer.OnTickListener) {
        mPlaybackTimer.addOnTickListener(listener)
    }

    /**
     * Each timer tick rewrites the notification so the status and time left stay current, then
     * hands the view model a fixed 200 ms.
     */
    override fun onTick() {
        val currentText = generateNotificationText()
        updatePlayerNotification(currentText, mNotificationBuilder!!)
        val processTime = 200L
        playerViewModel?.processTime(processTime)
    }

    /**
     * Sends the scaled level to the music renderer and stores the unscaled one as a percentage:
     * 0.6 becomes sceneVolume 60 and a renderer volume of about 0.2.
     */
    private fun setMusicVolume(vol: Float) {
        if (null != mMusicAudioRenderer && null != mMusicExoPlayer) {
            mMusicExoPlayer?.sendMessages(
                ExoPlayer.ExoPlayerMessage(
                    mMusicAudioRenderer!!,
                    C.MSG_SET_VOLUME,
                    scale(vol)
                )
            );
        }
        if (null != playerSettings) {
            playerSettings?.sceneVolume = (vol * 100).toInt()
        }
    }

    /**
     * Mute sends 0 to the renderer; unmute restores the level saved in preferences, 0.6 by
     * default, not the last value from setMusicVolume.
     */
    private fun setMusicMute(shouldMute: Boolean) {
        if (null == mMusicAudioRenderer) {
            return
        }
        if (shouldMute) {
            mMusicExoPlayer?.sendMessages(
                ExoPlayer.ExoPlayerMessage(
                    mMusicAudioRenderer!!,
                    C.MSG_SET_VOLUME,
                    scale(0f)
                )
            );
            if (null != playerSettings) {
                playerSettings?.sceneVolume = 0;
            }
        } else {
            mMusicExoPlayer?.sendMessages(
                ExoPlayer.ExoPlayerMessage(
                    mMusicAudioRenderer!!,
                    C.MSG_SET_VOLUME,
                    scale(musicVolumeFromPrefs)
                )
            );
            if (null != playerSettings) {
                playerSettings?.sceneVolume = (musicVolumeFromPrefs * 100).toInt()
            }
        }
    }

    /**
     * Read from its own SharedPreferences file, not from the injected UserPreferences; 0.6 applies
     * when nothing was stored.
     */
    private val musicVolumeFromPrefs: Float
        get() {
            val prefs = getSharedPreferences("PlayerSharedPreferences", Context.MODE_PRIVATE)
            return prefs.getFloat(MUSIC_VOLUME_PREF_KEY, 0.6f)
        }

    /**
     * Maps a slider value v to 1 - log(100 - 100v) / log(100): 0 gives 0, 0.6 gives 1 - log 40 /
     * log 100, about 0.2, and 0.9 gives 0.5, so most of the gain change sits at the top of the
     * range.
     */
    private fun scale(linearVol: Float): Float {
        val max = 100
        return 1 - (Math.log((max - max * linearVol).toDouble()) / Math.log(max.toDouble())).toFloat()
    }

    /**
     * Runs each time notifications are set up; creating a channel that already exists under the
     * same id leaves it in place.
     */
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            "PlayerService",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Rebuilds the notification from the shared builder, posts it under PLAYER_NOTIFICATION_ID and
     * returns it so onPlayerStateChanged can pass the same object to startForeground; tapping it
     * opens PlayerActivity.
     */
    private fun updatePlayerNotification(
        contextText: CharSequence,
        builder: NotificationCompat.Builder,
        title: String = getString(R.string.app_name)
    ): Notification {
        val notificationIntent =
            Intent(this, PlayerActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, 0)

        val notification = builder
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(contextText)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_stat_small_push_icon_default).build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notification != null && notificationManager != null)
            notificationManager.notify(PLAYER_NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * Status follows the flags in order finished, started, prepared, so a finished track reads
     * Finished even though mStarted is still true, and a started one reads Playing 2:55 or Paused
     * at 2:55 with the time left.
     */
    private fun generateNotificationText(): CharSequence {
        val playerStatus =
            when {
                this.playerSettings?.mFinished == true -> "Finished"
                this.playerSettings?.mStarted == true -> "${ if (playerSettings?.mPlaying == true) "Playing" else "Paused at"} ${displayTime}"
                this.playerSettings?.mPrepared == true -> "Ready to start"
                else -> "Loading"
            }
        return String.format("%s - %s", playerStatus, currentPlayerTrackInfo?.title)
    }

    /**
     * True only for content types 0 and 2 while a track has started and not yet finished.
     */
    fun shouldShowConfirmDialog(): Boolean {
        return (this.currentPlayerTrackInfo?.contentType == 0 ||
                this.currentPlayerTrackInfo?.contentType == 2) &&
                this.playerSettings?.mStarted == true &&
                this.playerSettings?.mFinished == false
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * The first STATE_READY with mPrepared false makes a prepared track playable: the duration is
     * recorded, the UI learns duration, alternates and start position, the service enters the
     * foreground and play() starts the voice.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY && playerSettings?.mPrepared == false) {
            val duration: Long? = mVoiceExoPlayer?.duration
            if (duration == null || duration != C.TIME_UNSET) {
                playerSettings?.duration = duration!!.toInt()
            }
            mUiPlayerListener?.onPrepared(
                playerSettings?.duration ?: 0,
                this.currentPlayerTrackInfo?.track?.hasAlternates ?: false,
                playerSettings?.mSeekTo?.toInt() ?: 0
            )
            playerSettings?.mPrepared = true

            val text = generateNotificationText()
            val notification = updatePlayerNotification(text, mNotificationBuilder!!)
            // Raises the service to the foreground with the status notification it has just
            // posted.
            startForeground(PLAYER_NOTIFICATION_ID, notification)

            play()
        } else if (playbackState == Player.STATE_ENDED) {
            // The end is handled once, guarded by mFinished, and skipped entirely, including the
            // steps after this block, when the view model asks to loop.
            if (playerSettings?.mFinished == false) {
                if (playerViewModel?.shouldLoop() == true) {
                    return
                }
                // Marks the track and the shared session finished before the listeners are told,
                // so a saveStatePlayback in onDestroy keeps it finished.
                playerSettings?.mFinished = true
                val abide = AbideServices.get()
                abide.lastPlayerSession = abide.lastPlayerSession.setFinished()
                val sceneTitle = playerSettings?.scene?.title ?: ""
                mAnalyticsPlayerListener?.onFinish(currentPlayerTrackInfo)
                mUiPlayerListener?.onFinish(playerSettings?.isAutoPlayOn ?: false, "", sceneTitle, 0)

                // Without autoplay the locks and foreground state go and, for content type 1, the
                // scene music is muted; with autoplay the buffer timer below counts toward the
                // next track instead.
                if (playerSettings?.isAutoPlayOn == false) {
                    relinquishResources()
                    if (playerSettings?.mFinished == true && currentPlayerTrackInfo?.contentType == 1) {
                        // finished without autoplay: mute the background music
                        setMusicMute(true)
                    }
                }
            }
            // Runs on every STATE_ENDED not skipped by looping, including a repeated one after
            // mFinished is already set.
            playerSettings?.mPlaying = false
            if (playerSettings?.isAutoPlayOn == true) mBufferTimer.start()
            mPlaybackTimer.pause()
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onSeekProcessed() {
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
    }

    /**
     * Errors are only reported and the position saved as unfinished; the playback flags are left
     * as they were.
     */
    override fun onPlayerError(e: ExoPlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(e)

        val abide = AbideServices.get()
        abide.lastPlayerSession = abide.lastPlayerSession
            .setUnfinished(
                if (mVoiceExoPlayer != null) mVoiceExoPlayer!!.currentPosition else 0
            )
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTimelineChanged(
        timeline: Timeline?,
        manifest: Any?,
        reason: Int
    ) {
    }

    /**
     * mNext is set in prepareTrack when the track has a next href, so this is true only with
     * autoplay on and a successor available.
     */
    fun shouldNext(): Boolean {
        return playerSettings?.isAutoPlayOn == true &&
                playerSettings?.mNext == true
    }

    fun cancelBufferTimer() {
        mBufferTimer.cancel()
    }

    /**
     * Entry point once the fields are set: an offline track plays from local files at once;
     * otherwise a pending session for hrefToPlay is offered for resume, and only without one is
     * track info loaded with the time-selection check.
     */
    fun getContentToPlay() {
        offlineTrack?.let {
            preparePlayerWithLocal()
            return
        }
        if (hasPendingSession(hrefToPlay ?: "")) {
            val abide = AbideServices.get()
            showResumePlaybackEvent.postValue(abide.lastPlayerSession)
        } else {
            loadTrackInfo(false)
        }
    }

    /**
     * For content type 1 the length choice is reset and decidePlayAction runs again; for any other
     * type loading goes straight to prepareTrack with the length chosen before.
     */
    fun playNext(nextHref: String) {
        hrefToPlay = nextHref
        var shouldSctip = false
        if (contentType != null && contentType == 1) {
            alreadySelectedTime = false
        } else {
            shouldSctip = true
        }

        loadTrackInfo(shouldSctip)
    }

    /**
     * Runs on GlobalScope on the main thread, where the players live; the repositories fetch on IO.
     * The scene list is fetched only once. directPlay skips decidePlayAction().
     */
    private fun loadTrackInfo(directPlay: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val resource = trackRepository.getContentToPlay(hrefToPlay ?: "")
            if (playerSettings?.scenes == null) {
                playerSettings?.scenes = sceneRepository.getScenes().data
            }
            if (resource.status == Status.SUCCESS) {
                currentTrack = resource.data
                trackInfoEvent.postValue(currentTrack)
                // The scene image or scene list is updated on every successful load, whichever
                // path follows.
                playBackgroundScene(currentTrack)
                if (directPlay) {
                    prepareTrack()
                } else {
                    decidePlayAction(resource.data)
                }
            } else {
                errorEvent.postValue(resource.message)
            }
        }
    }

    /**
     * Builds the track info from currentTrack, selectedLength, startFrom, contentType and
     * autoPlay, then syncs mNext and isAutoPlayOn from it before handing the audio URL to the
     * voice player.
     */
    private fun prepareTrack() {
        alreadySelectedTime = true
        currentPlayerTrackInfo = PlayerTrackInfo(
            track = currentTrack,
            length = selectedLength,
            startFrom = startFrom,
            contentType = contentType,
            nextHref = currentTrack?.next?.href,
            autoPlay = autoPlay,
            enteredFrom = playerSettings?.enteredFrom
        )
        // Called before the info is posted and before preparePlayerWithRemote reads
        // trackByCategory.url; without a URL there, nothing is prepared.
        currentPlayerTrackInfo?.setAudioByCategory()
        playEvent.postValue(currentPlayerTrackInfo)
        playerSettings?.mNext = currentPlayerTrackInfo?.nextHref != null
        playerSettings?.isAutoPlayOn = currentPlayerTrackInfo?.autoPlay ?: false
        mAnalyticsPlayerListener = PlayerEvents(trackRepository)
        preparePlayerWithRemote(currentPlayerTrackInfo)
    }

    private fun preparePlayerWithRemote(trackInfo: PlayerTrackInfo?) {
        val url = trackInfo?.trackByCategory?.url
        if (url != null) {
            val userAgent: String = Util.getUserAgent(this, "is.abide")
            // Only preparation happens here; playback starts from onPlayerStateChanged once
            // STATE_READY arrives.
            val mediaSource: MediaSource = ExtractorMediaSource(Uri.parse(url),
                DefaultDataSourceFactory(this, userAgent), DefaultExtractorsFactory(), handler, null)

            val pos = currentPlayerTrackInfo?.startFrom ?: 0L
            // initState seeks to startFrom and clears mPrepared before prepare, so the coming
            // STATE_READY takes the prepare branch.
            initState(pos)
            mVoiceExoPlayer?.prepare(mediaSource)
        }
    }

    /**
     * Offline playback skips track loading and time selection; the voice player gets a file source
     * from filesDir. A stored player image is shown from filesDir, and only without one is the
     * saved background scene's music prepared.
     */
    private fun preparePlayerWithLocal() {
        currentPlayerTrackInfo =
            PlayerTrackInfo(
                enteredFrom = playerSettings?.enteredFrom,
                offlineTrack = this.offlineTrack
            )
        mAnalyticsPlayerListener = PlayerEvents(trackRepository)
        offlineTrack?.trackName?.let { trackName ->
            val mediaSource = getLocalAudioSource(trackName)
            mVoiceExoPlayer?.prepare(mediaSource)
            playEvent.postValue(currentPlayerTrackInfo)
            playerViewModel?.showMusicIcon(true)
            val imageName = currentPlayerTrackInfo?.offlineTrack?.playerImageName
            if (imageName != null) {
                val onlineImageName = "${this.filesDir.absoluteFile}/${imageName}"
                playerViewModel?.backgroundTrackImage?.postValue(onlineImageName)
            } else {
                prepareLocalBackgroundMusic()
            }
        }
    }

    /**
     * Nothing happens when no background has been chosen in preferences.
     */
    private fun prepareLocalBackgroundMusic() {
        val settingsBackgroundId = preferences.selectedPlayerBackgroundId
            ?: return

        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the scene lookup
        // stays off the main thread.
        GlobalScope.launch {
            val localScene = sceneRepository.getSceneById(settingsBackgroundId)

            // The coroutine runs off the main thread; switch to it for the player.
            Handler(Looper.getMainLooper()).post {
                val musicLoopingSource = getLoopingAudioSource(localScene?.backgroundMusicName ?: "")
                mMusicExoPlayer?.prepare(musicLoopingSource)
                mMusicExoPlayer?.playWhenReady = true
                val onlineImageName =
                    "${this@PlayerService.filesDir.absolutePath}/${localScene?.backgroundImageName}"
                playerViewModel?.backgroundTrackImage?.postValue(onlineImageName)
            }
        }
    }

    /**
     * Opens the file eagerly and wraps that open instance in a factory that hands back the same
     * object on each request; an open failure is only printed.
     */
    private fun getLocalAudioSource(fileName: String): ExtractorMediaSource {
        val file = File(this.filesDir, fileName)
        val uri = Uri.fromFile(file)
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        try {
            fileDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }

        val factory = object : DataSource.Factory {
            override fun createDataSource(): DataSource = fileDataSource
        }

        // The URI comes from the opened data source here, while getLoopingAudioSource passes the
        // file URI directly.
        return ExtractorMediaSource(fileDataSource.uri, factory, DefaultExtractorsFactory(), Handler(), null)
    }

    /**
     * Same file opening as getLocalAudioSource, but wrapped in LoopingMediaSource so the scene
     * music repeats.
     */
    internal fun getLoopingAudioSource(fileName: String): LoopingMediaSource {
        val file = File(this.filesDir, fileName)
        val uri = Uri.fromFile(file)
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        try {
            fileDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }

        val factory = object : DataSource.Factory {
            override fun createDataSource() : DataSource? = fileDataSource
        }

        val loopingMediaSource = LoopingMediaSource(
            ExtractorMediaSource(
                uri,
                factory,
                DefaultExtractorsFactory(),
                Handler(),
                null
            )
        )

        return loopingMediaSource
    }

    /**
     * Checks in order: no choice needed prepares at once; a story posts its own time event and
     * hides the autoplay button; otherwise the regular time selection is shown unless
     * useDefaultLength lets the current selectedLength through.
     */
    private fun decidePlayAction(track: GuideTrack?) {
        when {
            !shouldShowTimeSelection(track) -> prepareTrack()
            track?.kind == "story" -> {
                showSelectTimeStoryEvent.postValue(track)
                showAutoPlayButtonEvent.postValue(false)
            }
            !useDefaultLength -> showSelectTimeEvent.postValue(track)
            else -> prepareTrack()
        }
    }

    /**
     * The last session decides for itself whether this href should prompt a resume.
     */
    private fun hasPendingSession(href: String): Boolean {
        val abide = AbideServices.get()
        return abide.lastPlayerSession.shouldPromptFor(href)
    }

    /**
     * Example: a first load of a track with alternates asks for a length; after prepareTrack sets
     * alreadySelectedTime, later loads skip the question.
     */
    private fun shouldShowTimeSelection(track: GuideTrack?) =
        (!alreadySelectedTime && track?.hasAlternates == true)

    /**
     * Switches hrefToPlay to the saved session's href and loads with directPlay, so the time
     * selection is skipped.
     */
    fun resumeLastSession() {
        val abide = AbideServices.get()
        hrefToPlay = abide.lastPlayerSession.contentHref
        loadTrackInfo(true)
    }

    /**
     * Marks the shared session declined, then loads normally, time selection included.
     */
    fun declineLastSession() {
        val abide = AbideServices.get()
        abide.lastPlayerSession.hasDeclined = true
        loadTrackInfo(false)
    }

    /**
     * Receives the length chosen in the UI and prepares immediately with it.
     */
    fun setCategoryLength(category: String) {
        this.selectedLength = category
        prepareTrack()
    }

    /**
     * Does nothing when the current track has no successor; otherwise loads it with directPlay.
     */
    fun loadNext() {
        val next = currentTrack?.next?.href
        if (next != null) {
            hrefToPlay = next
            loadTrackInfo(true)
        }
    }

    /**
     * A track with its own player image stops the scene music, enables background music for later
     * scene selections and shows the image; otherwise the cached scene list goes to the view
     * model.
     */
    private fun playBackgroundScene(guideTrack: GuideTrack?) {
        val playBackgroundScene = guideTrack?.playerImageUrl != null
        if (playBackgroundScene) {
            mMusicExoPlayer?.stop()
            playerSettings?.playBackgroundMusic = playBackgroundScene
            playerViewModel?.backgroundTrackImage?.postValue(guideTrack?.playerImageUrl)
            playerViewModel?.showMusicIcon(false)
        } else {
            playerSettings?.scenes?.let {
                playerViewModel?.setScenes(it)
            }
        }
    }

    /**
     * getService both returns the service and registers the caller's listener, replacing any
     * earlier one, so the last caller receives all UI events.
     */
    inner class PlayerBinder : Binder() {
        fun getService(uiListener: PlayerListener): PlayerService {
            this@PlayerService.mUiPlayerListener = uiListener
            return this@PlayerService
        }
    }
}
