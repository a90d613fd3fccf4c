/*
 * Tracks the playback of one content item and reports it to the Abide API, AppsFlyer, Amplitude
 * and the generic event logger. onPrepared supplies the duration and onStart begins timing. Pause
 * and resume stop and restart the stopwatch, onFinish reports a completed play, and onExit reports
 * leaving the player. Play state is kept in the mState, mStarted and mCompleted flags. numFinished
 * and totalElapsedSec accumulate across plays and are reported together on exit. Subclasses supply
 * getEventLabel.
 */
package `is`.abide.player

import android.content.Context
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import `is`.abide.api.AbideApi
import `is`.abide.core.AbideServices
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.AnalyticsEventLogger
import java.util.HashMap

/**
 * A player listener which provides some basic opinions around how we should
 * log analytics for abide.
 */
abstract class AnalyticsPlayerListener(private val context: Context, mContentId: String, mCategory: String, private val mScreenName: String, private val enteredFrom: AmplitudeLogger.EventLocation, private val title: String, private val listTitle: String?) : BasePlayerListener() {
    private val mAbideApi: AbideApi
    private val mContentId: String
    private val mCategory: String

    /**
     * @return the duration of the content
     */
    protected var duration: Int = 0
        private set
    private var hasAlternates: Boolean = false
    private var mPlaying: Boolean = false
    private var mStarted: Boolean = false
    private var mCompleted: Boolean = false
    private var mStreaming: Boolean = false
    /**
     * Measures the time actually played between start or resume and pause or finish; the value
     * from stop() is used as seconds.
     */
    private val stopwatch: Stopwatch
    // totals
    private var numFinished: Int = 0
    private var totalElapsedSec: Int = 0
    /**
     * Starts as ENTERED and is sent in every server PlayerEvent, so the server sees the last state
     * before a finish or exit.
     */
    private var mState: PlayerEvent.State
    internal abstract fun getEventLabel(): String

    init {
        this.mState = PlayerEvent.State.ENTERED
        this.mContentId = mContentId
        this.mAbideApi = AbideServices.get().abideApi
        this.stopwatch = Stopwatch()
        this.mCategory = mCategory
    }

    override fun onPrepared(durationInMillis: Int, hasAlternates: Boolean, seekTo: Int) {
        this.hasAlternates = hasAlternates
        this.duration = durationInMillis
    }


    override fun onStart(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int) {
        // Resetting first makes each new play measure from zero instead of adding to the previous
        // play.
        stopwatch.reset()
        this.mPlaying = true
        this.mStarted = true

        stopwatch.start()
        mState = PlayerEvent.State.PLAYING

        // A start carries 0 elapsed seconds.
        logAudioEvent(START, isAutoPlayOn, kind, sceneTitle, sceneVolume, 0, title)
    }

    override fun onBufferTick(millisUntilFinished: Long) {

    }

    override fun onBufferEnd() {}

    override fun onPause(elapsedInMillis: Int) {
        // The passed elapsed time is ignored here; the stopwatch alone tracks play time.
        stopwatch.stop()
        mState = PlayerEvent.State.PAUSED
    }

    override fun onResume(elapsedInMillis: Int) {
        stopwatch.start()
        // Marks the item as started, so a later onExit sends its server event even if onStart
        // never ran.
        mStarted = true

        mState = PlayerEvent.State.PLAYING
    }

    override fun onFinish(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int) {
        // The server finish event is sent at most once per listener, and only for a non-empty
        // category; it reports the full length, e.g. 600000 ms as 600.0 s, in all three time
        // fields.
        if (!TextUtils.isEmpty(mCategory) && !mCompleted) {
            val durationSec: Float = duration.toFloat() / 1000

            mAbideApi.sendEvent(PlayerEvent(mContentId, kind, mCategory, durationSec, PlayerEvent.Action.FINISH, mState, durationSec, durationSec, mStreaming))
        }
        mCompleted = true
        this.mPlaying = false
        // Analytics use the time actually played, not the content length.
        val elapsedSec = stopwatch.stop()
        mState = PlayerEvent.State.FINISHED
        numFinished++
        totalElapsedSec += elapsedSec

        logAudioEvent(FINISH, isAutoPlayOn, kind, sceneTitle, sceneVolume, elapsedSec, title)
    }

    /**
     * Every action logs the shared properties, and the last step always logs PLAYER_AUDIO with the
     * elapsed seconds as its value. A start only adds an AppsFlyer media_play event. Stop and
     * finish add is_finished, an AppsFlyer media_minutes event and an Amplitude AUDIO_STOPPED
     * event.
     */
    private fun logAudioEvent(action: String, isAutoPlayOn: Boolean, kind: String, sceneTitle: String,
                              sceneVolume: Int, elapsedSec: Int, title: String) {
        val logger: AnalyticsEventLogger = AnalyticsEventLogger(context).put(ACTION, action)
                .put(IS_STREAM_ON, isAutoPlayOn)
                .put(KIND, kind)
                .put(SCENE, sceneTitle)
                .put(MUSIC_VOLUME, sceneVolume).put(ELAPSED_SEC, elapsedSec)
                .put(LENGTH_CATEGORY, mCategory)
        val accessType: String = AbideServices.get().account.accessType
        logger.put(ACCESS_TYPE, accessType)
                .put(HAS_VARIABLE_LENGTHS, hasAlternates)

        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_content_type"] = kind as String
        eventValues["af_content_id"] = mContentId as Any
        eventValues["af_content"] = title as Any
        // Converts milliseconds to minutes, e.g. 600000 becomes 10.0.
        eventValues["media_duration"] = (duration.toFloat() / 1000 / 60) as Any
        eventValues["language"] = "en-us" as Any

        // Appsflyer logs a play on start; stop and finish log the minutes consumed to Appsflyer and Amplitude
        if (action == START) {
            AppsFlyerLib.getInstance().logEvent(context, "media_play", eventValues)
        } else {
            val isFinished = action == FINISH
            logger.put(IS_FINISHED, isFinished)

            // For example, 90 seconds becomes 1.5 minutes.
            val minutesElapsed: Float = (elapsedSec.toFloat()) / 60
            eventValues["minutes_consumed"] = minutesElapsed as Any
            AppsFlyerLib.getInstance().logEvent(context, "media_minutes", eventValues)

            val abideEventProperties: MutableMap<AmplitudeLogger.Property, Any> = mutableMapOf(
                    AmplitudeLogger.Property.CONTENT_ID to mContentId,
                    AmplitudeLogger.Property.CONTENT_MINUTES to duration.toFloat() / 1000 / 60,
                    AmplitudeLogger.Property.CONTENT_TITLE to title,
                    AmplitudeLogger.Property.CONTENT_TYPE to kind,
                    AmplitudeLogger.Property.ENTERED_FROM to enteredFrom.propertyName,
                    AmplitudeLogger.Property.ELAPSED_MINUTES to minutesElapsed,
                    AmplitudeLogger.Property.FINISHED to isFinished)
            // The list title is added only when the listener was given one.
            if (listTitle != null) abideEventProperties[AmplitudeLogger.Property.CONTENT_LIST_TITLE] = listTitle
            AmplitudeLogger().logEvent(AmplitudeLogger.Event.AUDIO_STOPPED, abideEventProperties)
        }

        logger.logEvent(PLAYER_AUDIO, elapsedSec.toDouble())
    }

    /**
     * The elapsed time here comes from the caller, not the stopwatch, and integer division drops
     * the remainder: 95999 ms becomes 95 s. The server exit event is skipped if playback never
     * started or already finished.
     */
    override fun onExit(elapsedInMillis: Int, isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int, enteredFrom: AmplitudeLogger.EventLocation) {
        val elapsedSec = elapsedInMillis / 1000
        if (!TextUtils.isEmpty(mCategory) && mStarted && !mCompleted) {
            mAbideApi.sendEvent(PlayerEvent(mContentId, kind, mCategory, duration.toFloat() / 1000, PlayerEvent.Action.EXIT, mState, elapsedSec.toFloat(), elapsedSec.toFloat(), mStreaming))
        }

        // The session total adds this exit's seconds on top of any seconds from finished plays.
        totalElapsedSec += elapsedSec

        logAudioEvent(STOP, isAutoPlayOn, kind, sceneTitle, sceneVolume, elapsedSec, title)
        // The player_screen event reports the session totals and uses the enteredFrom passed to
        // this method, while the audio events use the one given to the constructor.
        val logger: AnalyticsEventLogger = AnalyticsEventLogger(context).put(ACTION, EXIT)
                .put(NUM_FINISHED, numFinished)
                .put(ELAPSED_SEC, totalElapsedSec)
        val accessType: String = AbideServices.get().account.accessType
        logger.put(ACCESS_TYPE, accessType)
                .put("entered_from", enteredFrom.propertyName)
                .logEvent(PLAYER_SCREEN, totalElapsedSec.toDouble())
        // Set last, after both events have been logged with the earlier state.
        mState = PlayerEvent.State.EXITED
    }


    /**
     * Sets the mStreaming flag indicating whether or not the content being loaded is streaming.
     */
    override fun setStreaming(isStreaming: Boolean) {
        this.mStreaming = isStreaming
    }

    fun hasStarted(): Boolean {
        return mStarted
    }

    fun hasCompleted(): Boolean {
        return mCompleted
    }

    companion object {
        private val START = "start"
        private val STOP = "stop"
        private val FINISH = "finish"
        private val EXIT = "exit"

        private val ACTION = "action"
        private val IS_STREAM_ON = "is_stream_on"
        private val KIND = "kind"
        private val SCENE = "scene"
        private val MUSIC_VOLUME = "music_volume"
        private val ELAPSED_SEC = "elapsed_sec"
        private val LENGTH_CATEGORY = "length_category"
        private val ACCESS_TYPE = "access_type"
        private val NUM_FINISHED = "num_finished"
        private val HAS_VARIABLE_LENGTHS = "has_variable_lengths"
        private val IS_FINISHED = "is_finished"
        private val PLAYER_AUDIO = "player_audio"
        private val PLAYER_SCREEN = "player_screen"
    }
}
