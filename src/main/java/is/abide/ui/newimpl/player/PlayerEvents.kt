/*
 * Turns player lifecycle callbacks into analytics records: each call builds a PlayerAction from
 * track, account and device data plus timing values and hands it to the track repository, while
 * start and finish also reach the shared third-party player logger. onStart has to run first in a
 * session, because it resets startedAt and the two flags that later calls read. onFinish sets
 * didFinished so that a later onExit sends nothing, and stopEventSent lets the logger's stop call
 * fire at most once per session. Most sends run in a new GlobalScope coroutine, so the callback
 * returns before the repository call finishes; sendShareEvent instead suspends its caller for the
 * send.
 */
package `is`.abide.ui.newimpl.player

import `is`.abide.analytics.Analytics
import `is`.abide.player.util.RepeatOptions
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.utils.AbideUtils
import `is`.abide.utils.UserPreferences
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Because there is a single shared instance, every player using it shares startedAt and the two
 * flags, so a second onStart restarts the clock for all of them.
 */
@Singleton
class PlayerEvents @Inject constructor(
    internal val trackRepository: TrackRepository?,
    private val userPreferences: UserPreferences
) : PlayerEventsListener {

    companion object {
        private const val ACTION_PLAYED = "played"
        private const val KIND_GUIDE = "guide"
        private const val KIND_MUSIC = "music"
        private const val ACTION_START = "enter"
        private const val ACTION_EXIT = "exit"
        private const val ACTION_FINISH = "finish"
        private const val ACTION_FINISHED = "finished"
        private const val STATE_ENTERED = "entered"
        private const val STATE_EXITED = "exited"
        private const val STATE_FINISHED = "finished"
    }

    /**
     * Wall-clock milliseconds taken at onStart; getElapsedTime measures from here.
     */
    private var startedAt = 0L

    /**
     * Stays true from onFinish until the next onStart; onExit skips its events while it is set,
     * and it is passed to playerStop.
     */
    private var didFinished = false
    /**
     * Makes playerStop run at most once between two onStart calls, even if several finish notices
     * arrive.
     */
    private var stopEventSent = false

    /**
     * Sends three things in order: an enter/entered record with zero times, the logger start call,
     * and a "played" record with an empty state.
     */
    override suspend fun onStart(playerTrackInfo: PlayerTrackInfo?, favorited: Boolean) {
        didFinished = false
        stopEventSent = false
        startedAt = System.currentTimeMillis()
        sendEvent(
            elapsedTime = 0f,
            progressTime = 0f,
            playerTrackInfo = playerTrackInfo,
            playerAction = ACTION_START,
            playerState = STATE_ENTERED,
            favorited = favorited
        )
        sendToThirdPartyAnalytics(ACTION_START, playerTrackInfo, RepeatOptions.NO_REPEAT)
        // elapsedTime is left to its default, getElapsedTime(), which gives 0 here because
        // startedAt was just reset.
        sendBasicPlayerAction(
            playerTrackInfo = playerTrackInfo,
            playerState = "",
            playerAction = ACTION_PLAYED,
            progressTime = 0f,
            favorited = favorited
        )
    }

    /**
     * Whatever elapsedTime is passed here, sendEvent replaces both elapsed and progress with the
     * track duration, because the action is ACTION_FINISH.
     */
    override suspend fun onFinish(playerTrackInfo: PlayerTrackInfo?, repeat: RepeatOptions, favorited: Boolean) {
        didFinished = true
        val elapsedTime = getElapsedTime()
        // Becomes 0 when the track, its audio or its duration is missing.
        val duration = playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0f
        sendEvent(
            elapsedTime = elapsedTime.toFloat(),
            progressTime = duration,
            playerTrackInfo = playerTrackInfo,
            playerAction = ACTION_FINISH,
            playerState = STATE_FINISHED,
            favorited = favorited
        )
        // Uses ACTION_FINISHED rather than ACTION_FINISH, since sendToThirdPartyAnalytics only
        // matches ACTION_START and ACTION_FINISHED; didFinished is already true, so the logger is
        // told the track completed.
        sendToThirdPartyAnalytics(ACTION_FINISHED, playerTrackInfo, repeat)
    }

    /**
     * Pause, resume and streaming produce no events, and startedAt keeps running, so elapsed time
     * includes paused time.
     */
    override fun onPause(playerTrackInfo: PlayerTrackInfo?) {
    }

    override fun onResume(playerTrackInfo: PlayerTrackInfo?) {
    }

    override fun setStreaming(isOn: Boolean) {
    }

    /**
     * The converted progress is sent as both elapsed and progress, for example 90500 ms becomes
     * 90.5.
     */
    override suspend fun onExit(playerTrackInfo: PlayerTrackInfo?, progressTime: Float, repeat: RepeatOptions, favorited: Boolean) {
        val elapsedTime = getElapsedTime()
        // progress arrives in milliseconds
        val progressSeconds = progressTime / 1000

        // After onFinish this sends nothing, so a finished track does not also get an exit record;
        // the logger stop runs first, with didFinished false.
        if (!didFinished) {
            sendToThirdPartyAnalytics(ACTION_FINISHED, playerTrackInfo, repeat)

            sendEvent(
                elapsedTime = progressSeconds,
                progressTime = progressSeconds,
                playerTrackInfo = playerTrackInfo,
                playerAction = ACTION_EXIT,
                playerState = STATE_EXITED,
                favorited = favorited
            )
        }
    }

    /**
     * Integer division drops the fraction, so 2999 ms after onStart gives 2.
     */
    private fun getElapsedTime(): Long {
        return (System.currentTimeMillis() - startedAt) / 1000
    }

    /**
     * Also copies sentiment and sentimentReason from the player logger; Kotlin's toString on a
     * null value gives the text "null".
     */
    private fun sendEvent(
        elapsedTime: Float,
        progressTime: Float,
        playerTrackInfo: PlayerTrackInfo?,
        playerAction: String,
        playerState: String,
        favorited: Boolean
    ) {
        // Content type 3 maps to music; any other value takes the track's own kind, and a null
        // kind becomes an empty string below.
        val fileType = when (playerTrackInfo?.contentType) {
            3 -> KIND_MUSIC //"music"
            else -> playerTrackInfo?.track?.kind
        }
        val duration = playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0f

        // repeat is trackNumber minus 1, so trackNumber 1 gives 0 and a missing trackNumber gives
        // -1; category falls back to "02m".
        val personalizedEvent = PlayerAction(
            elapsed = if (playerAction == ACTION_FINISH) duration else elapsedTime,
            progress = if (playerAction == ACTION_FINISH) duration else progressTime,
            duration = duration,
            trackKind = fileType ?: "",
            guideId = playerTrackInfo?.track?.id ?: "",
            trackListId = playerTrackInfo?.track?.trackListId,
            entryTag = playerTrackInfo?.entryTag ?: "",
            trackId = playerTrackInfo?.track?.id ?: "",
            category = playerTrackInfo?.categoryLength ?: "02m",
            action = playerAction,
            state = playerState,
            platform = "android",
            timestamp = AbideUtils.ISO8601_DATE_FORMAT.format(Date()),
            kind = "player",
            accountId = userPreferences.accountData?.id ?: "",
            deviceId = userPreferences.deviceId ?: "",
            sentiment = Analytics.instance.playerLogger?.sentiment.toString(),
            sentimentReason = Analytics.instance.playerLogger?.sentimentReason.toString(),
            favorited = if (favorited) "yes" else "no",
            repeat = (playerTrackInfo?.trackNumber ?: 0) - 1,
        )

        // The record, timestamp included, is built at call time, but it is sent in a coroutine
        // tied to no lifecycle; nothing is sent when the track id is null or empty, or when
        // trackRepository is null.
        GlobalScope.launch {

            if (!playerTrackInfo?.getTrackId().isNullOrEmpty()) {
                trackRepository?.sendPlayerEvent(personalizedEvent)
            }

        }
    }

    /**
     * Used by onStart; unlike sendEvent it also maps content type 2 to guide and leaves out the
     * sentiment fields.
     */
    private fun sendBasicPlayerAction(
        playerTrackInfo: PlayerTrackInfo?,
        playerAction: String,
        elapsedTime: Float = getElapsedTime().toFloat(),
        progressTime: Float,
        playerState: String,
        favorited: Boolean
    ) {

        val fileType = when (playerTrackInfo?.contentType) {
            2 -> KIND_GUIDE //"guide"
            3 -> KIND_MUSIC //"music"
            else -> playerTrackInfo?.track?.kind
        }
        val personalizedEvent = PlayerAction(
            deviceId = userPreferences.deviceId ?: "",
            accountId = userPreferences.accountData?.id ?: "",
            state = playerState,
            timestamp = AbideUtils.ISO8601_DATE_FORMAT.format(Date()),
            kind = "player",
            guideId = playerTrackInfo?.track?.id ?: "",
            duration = playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0f,
            elapsed = if (playerAction == ACTION_FINISH) playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0f else elapsedTime,
            progress = if (playerAction == ACTION_FINISH) playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0f else progressTime,
            trackId = playerTrackInfo?.track?.id ?: "",
            action = playerAction,
            platform = "android",
            trackKind = fileType ?: "",
            favorited = if (favorited) "yes" else "no",
            category = playerTrackInfo?.categoryLength ?: "02m",
            trackListId = playerTrackInfo?.track?.trackListId,
            entryTag = playerTrackInfo?.entryTag ?: "",
            repeat = (playerTrackInfo?.trackNumber ?: 0) - 1
        )

        GlobalScope.launch {

            if (!playerTrackInfo?.getTrackId().isNullOrEmpty()) {
                trackRepository?.sendPlayerEvent(personalizedEvent)
            }
        }
    }

    /**
     * Public variant for callers holding a GuideTrack rather than PlayerTrackInfo; category is
     * audioLength as text, and repeat is repeatCount minus 1. The default elapsedTime counts
     * seconds since the last onStart.
     */
    fun sendBasicPlayerAction(
        action: String,
        guideTrack: GuideTrack,
        elapsedTime: Float = getElapsedTime().toFloat(),
        progressTime: Float,
        playerState: String = STATE_ENTERED,
        enterfrom: String,
        entryTag: String,
        favorited: Boolean,
        repeatCount: Int
    ) {
        val duration = guideTrack?.audio?.duration?.toFloat() ?: 0f

        val personalizedEvent = PlayerAction(
            elapsed = if (action == ACTION_FINISH) duration else elapsedTime,
            progress = if (action == ACTION_FINISH) duration else progressTime,
            duration = duration,
            trackKind = guideTrack?.kind ?: "",
            guideId = guideTrack?.id ?: "",
            trackListId = guideTrack?.trackListId,
            entryTag = entryTag ?: "",
            trackId = guideTrack?.id ?: "",
            category = guideTrack?.audioLength?.toString() ?: "02m",
            action = action,
            state = playerState,
            platform = "android",
            timestamp = AbideUtils.ISO8601_DATE_FORMAT.format(Date()),
            kind = "player",
            accountId = userPreferences.accountData?.id ?: "",
            deviceId = userPreferences.deviceId ?: "",
            favorited = if (favorited) "yes" else "no",
            repeat = repeatCount - 1,
            sentiment = Analytics.instance.playerLogger?.sentiment.toString(),
            sentimentReason = Analytics.instance.playerLogger?.sentimentReason.toString()
        )

        GlobalScope.launch {

            // The guard checks the GuideTrack's own id, not a PlayerTrackInfo track id.
            if (!guideTrack.id.isNullOrEmpty()) {
                trackRepository?.sendPlayerEvent(personalizedEvent)
            }

        }
    }

    /**
     * Builds the same record as the public sendBasicPlayerAction but sends it in the caller's
     * coroutine, so the caller waits for sendPlayerEvent and receives any exception it throws.
     */
    suspend fun sendShareEvent(
        action: String,
        guideTrack: GuideTrack,
        elapsedTime: Float = getElapsedTime().toFloat(),
        progressTime: Float,
        playerState: String = STATE_ENTERED,
        enterfrom: String,
        entryTag: String,
        favorited: Boolean,
        repeatCount: Int
    ) {
        val duration = guideTrack?.audio?.duration?.toFloat() ?: 0f
        val personalizedEvent = PlayerAction(
            elapsed = if (action == ACTION_FINISH) duration else elapsedTime,
            progress = if (action == ACTION_FINISH) duration else progressTime,
            duration = duration,
            trackKind = guideTrack?.kind ?: "",
            guideId = guideTrack?.id ?: "",
            trackListId = guideTrack?.trackListId,
            entryTag = entryTag ?: "",
            trackId = guideTrack?.id ?: "",
            category = guideTrack?.audioLength?.toString() ?: "02m",
            action = action,
            state = playerState,
            platform = "android",
            timestamp = AbideUtils.ISO8601_DATE_FORMAT.format(Date()),
            kind = "player",
            accountId = userPreferences.accountData?.id ?: "",
            deviceId = userPreferences.deviceId ?: "",
            favorited = if (favorited) "yes" else "no",
            repeat = repeatCount - 1,
            sentiment = Analytics.instance.playerLogger?.sentiment.toString(),
            sentimentReason = Analytics.instance.playerLogger?.sentimentReason.toString()
        )
        if (!guideTrack.id.isNullOrEmpty()) {
            trackRepository?.sendPlayerEvent(personalizedEvent)
        }
    }

    /**
     * Any action string other than ACTION_START or ACTION_FINISHED is ignored.
     */
    private suspend fun sendToThirdPartyAnalytics(action: String, playerTrackInfo: PlayerTrackInfo?, repeat: RepeatOptions) {
        if (action == ACTION_START) {
            Analytics.instance.playerLogger?.playerStart(playerTrackInfo)
        } else if (action == ACTION_FINISHED && !stopEventSent) {
            // The flag is set before the id check, so a finish with an empty track id still uses
            // up the single stop call for this session.
            stopEventSent = true
            if (!playerTrackInfo?.getTrackId().isNullOrEmpty()) {
                // Reports whole seconds since onStart and whether onFinish was reached.
                Analytics.instance.playerLogger?.playerStop(playerTrackInfo, getElapsedTime(), didFinished, repeat)
            }
        }
    }


}
