/*
 * Turns player activity into analytics events and fans each one out to whichever providers were
 * supplied, skipping any that are null. PlayerLogger holds the providers plus a pending sentiment
 * and reason. Callers set these before calling playerStop, which reads them into the stop event
 * and then resets them. playerStop builds one property map and sends it in two passes: first with
 * a repeat label to the third-party providers, then with a numeric repeat count to the backend.
 * The other methods send single events, such as taps, play starts and screen dismissal.
 */
package `is`.abide.analytics.logger

import `is`.abide.analytics.Analytics
import `is`.abide.analytics.provider.AmplitudeProvider
import `is`.abide.analytics.provider.AppsFlyerProvider
import `is`.abide.analytics.provider.BrazeProvider
import `is`.abide.analytics.provider.GAProvider
import `is`.abide.analytics.zeta.ZetaAnalytics
import `is`.abide.player.util.RepeatOptions
import `is`.abide.ui.newimpl.player.PlayerTrackInfo
import `is`.abide.utils.AmplitudeLogger

/**
 * The Amplitude provider is a var so it can be replaced after construction through
 * setAmplitudeProvider. The other providers are fixed for the lifetime of the logger.
 */
class PlayerLogger(
    private var amplitudeProvider: AmplitudeProvider?,
    private val brazeProvider: BrazeProvider?,
    private val appsFlyerProvider: AppsFlyerProvider?,
    private val gaProvider: GAProvider?,
    private val zetaAnalytics: ZetaAnalytics?
) {
    companion object {
        /**
         * Each constant maps to a fixed event name in playerActions, and the when there must stay
         * exhaustive over this list.
         */
        enum class PlayerActions {
            ACTION_LIKE_TAPPED,
            ACTION_DISLIKE_TAPPED,
            ACTION_FAVORITE_TAPPED,
            ACTION_SHARE_TAPPED,
            ACTION_CLOSE_TAPPED,
            ACTION_SHUFFLE_TAPPED,
            ACTION_FORWARD_TAPPED,
            ACTION_REWIND_TAPPED,
            ACTION_PLAY_OR_PAUSE_TAPPED,
            ACTION_PLAY_OR_PAUSE_TAPPED_MINI_PLAYER,
            ACTION_PLAY_ANOTHER_TAPPED,
            ACTION_RECENTLY_PLAY_THUMBNAIL_TAPPED,
            ACTION_WRITE_JOURNAL_TAPPED,
            ACTION_COMPLETION_SHARED_TAPPED,
            ACTION_COMPLETION_SUBSCRIBE_TAPPED,
            ACTION_COMPLETION_SHOWN,
            ACTION_COMPLETION_CLOSED
        }

        /**
         * The value text is what callers pass to enterFromEvent or store as a track's enteredFrom.
         */
        enum class EnterFromValues(val value: String) {
            HOME_DAILY_CAROUSEL("home screen scheduled content carousel"),
            HOME_MWJ_MODULE("home screen scheduled content mwj"),
            HOME_DAILY_MEDITATION("home screen daily cell"),
            HOME_DAILY_VIEW_PREVIOUS("previous days screen cell"),
            HOME_FEATURE_CONTENT("home screen featured content"),
            HOME_QUICK_CELL("home screen quick help cell"),
            HOME_FEATURE_BEDTIME("home screen featured bts"),
            HOME_BIBLE_READING_PLANS("home screen bible reading plan"),
            HOME_DAILY_BIBLE_READING("home screen daily bible"),
            HOME_DAILY_BIBLE_READING_PREVIOUS("previous bible reading screen"),
            HOME_RELAXING_MUSIC("home screen music"),
            HOME_MEDITATION("Meditation for "),
            HOME_RECENT_PLAYED("home screen recently played"),
            SLEEP_SCREEN("sleep screen "),
            SLEEP_MUSIC("sleep screen music"),
            SLEEP_KIDS("sleep screen kids"),
            SLEEP_NARRATOR("sleep screen narrator profile"),
            TOPIC_SCREEN("topics screen "),
            PUSH_DAILY("push"),
            PUSH_DAILY_ALARM("alarm"),
            PUSH_FEATURE_BTS("featured bts push"),
            PLAY_ANOTHER("play another from completion"),
        }
    }

    /**
     * Pending feedback for the next stop event; both fields go back to 0 and empty after every
     * playerStop.
     */
    var sentiment: Int = 0
    var sentimentReason: String = ""

    /**
     * Sends the given source under the ENTERED_FROM property to Amplitude and GA only, using the
     * AUDIO_STOPPED event name.
     */
    fun enterFromEvent(enterFromValue: String) {
        val props = HashMap<String, Any>()
        props[AmplitudeLogger.Property.ENTERED_FROM.propertyName] = enterFromValue

        amplitudeProvider?.sendEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
        gaProvider?.sendEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
    }

    /**
     * Sends listening-time metrics for a stopped track; seconds is the time listened. A null track
     * still produces every event, with empty strings and zeros in place of its fields.
     */
    suspend fun playerStop(playerTrackInfo: PlayerTrackInfo?, seconds: Long, didFinished: Boolean, repeat: RepeatOptions?) {
        val afProperties = HashMap<String, Any>()
        afProperties["af_content_type"] = playerTrackInfo?.getKind() ?: ""
        afProperties["af_content_id"] = playerTrackInfo?.getTrackId() ?: ""
        afProperties["af_content"] = playerTrackInfo?.getTitle() ?: ""
        // If the duration is missing, the elvis yields 0L rather than a Float, so the text becomes
        // "0" instead of a decimal form.
        val audioDuration = playerTrackInfo?.getDuration()?.toFloat() ?: 0L
        afProperties["media_duration"] = (audioDuration).toString()
        afProperties["language"] = "en-us"
        val secondsToEvent = seconds.toFloat()
        // Seconds are converted to fractional minutes as text, for example 90 seconds gives "1.5".
        afProperties["minutes_consumed"] = (secondsToEvent / 60).toString()
        appsFlyerProvider?.sendEvent("media_minutes", afProperties)
        zetaAnalytics?.trackEvent("media_minutes", afProperties)

        val contentTypeStop = playerTrackInfo?.getContentTypeLabel()
        val durationStop = playerTrackInfo?.getDuration() ?: 0.0
        // Content length is divided by 60 to get minutes, while the elapsed values below come from
        // the seconds argument instead.
        val minutes = (durationStop / 60).toString()
        val secondsElapsed = seconds.toInt()
        val minutesElapsed = seconds.toFloat() / 60
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val props = HashMap<String, Any>()
        props[AmplitudeLogger.Property.CONTENT_ID.propertyName] = playerTrackInfo?.getTrackId() ?: ""
        props[AmplitudeLogger.Property.CONTENT_MINUTES.propertyName] = minutes
        props[AmplitudeLogger.Property.CONTENT_TITLE.propertyName] = playerTrackInfo?.getTitle() ?: ""
        props[AmplitudeLogger.Property.CONTENT_TYPE.propertyName] = contentTypeStop ?: ""
        props[AmplitudeLogger.Property.ENTERED_FROM.propertyName] = playerTrackInfo?.enteredFrom ?: ""
        props[AmplitudeLogger.Property.ELAPSED_MINUTES.propertyName] = minutesElapsed
        props[AmplitudeLogger.Property.ELAPSED_SECONDS.propertyName] = secondsElapsed
        props[AmplitudeLogger.Property.FINISHED.propertyName] = didFinished.toString()
        // Reads whatever sentiment a caller set since the last stop; clearFeedback at the end
        // resets it.
        props[AmplitudeLogger.Property.SENTIMENT.propertyName] = sentiment
        props[AmplitudeLogger.Property.TIME_STAMP.propertyName] = timeStamp
        props[AmplitudeLogger.Property.FAVORITED.propertyName] = if (playerTrackInfo?.isFavorite == true) "yes" else "no"
        props[AmplitudeLogger.Property.REASON_FOR_SENTIMENT.propertyName] = sentimentReason
        // The repeat label is only chosen when trackNumber exceeds 1, so a first play or a null
        // track always reports "none" whatever mode is set.
        val trackNumber = playerTrackInfo?.trackNumber ?: 0
        if (trackNumber > 1) {
            // A null repeat or any other option falls to the else branch and also gives "none".
            when (repeat) {
                RepeatOptions.REPEAT_ONE -> {
                    props[AmplitudeLogger.Property.REPEAT.propertyName] = "repeat one"
                }
                RepeatOptions.REPEAT_BY_NARRATOR -> {
                    props[AmplitudeLogger.Property.REPEAT.propertyName] = "repeat all by the same narrator"
                }
                RepeatOptions.REPEAT_ANY -> {
                    props[AmplitudeLogger.Property.REPEAT.propertyName] = "repeat all by different narrators"
                }
                else -> {
                    props[AmplitudeLogger.Property.REPEAT.propertyName] = "none"
                }
            }
        } else {
            props[AmplitudeLogger.Property.REPEAT.propertyName] = "none"
        }
        playerTrackInfo?.track?.author?.let {
            props[AmplitudeLogger.Property.AUTHOR.propertyName] = it.name ?: ""
        }
        // Each contributor's credit becomes a property key. Two contributors with the same credit
        // leave only the last name, and a missing credit uses an empty key.
        playerTrackInfo?.track?.contributors?.forEach {
            props[it.credit ?: ""] = it.name ?: ""
        }
        props[AmplitudeLogger.Property.TRACK_NUMBER.propertyName] = playerTrackInfo?.trackNumber ?: 0

        // Topics are only added for a non-null track; a track without tags reports a single "None"
        // topic.
        if (playerTrackInfo != null) {
            val topic = playerTrackInfo.track?.tags ?: listOf("None")
            props[AmplitudeLogger.Property.TOPICS.propertyName] = topic.toTypedArray()
        }

        amplitudeProvider?.sendEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
        gaProvider?.sendEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
        // Zeta gets this AUDIO_STOPPED event here with the repeat label, and again below with the
        // numeric count.
        zetaAnalytics?.trackEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
        // Completion is reported separately to Braze and Zeta, each with its own freshly built map
        // of track fields.
        if (didFinished) {
            brazeProvider?.sendEvent("audio_finished", getPlayerProperties(playerTrackInfo))
            zetaAnalytics?.trackEvent("audio_finished", getPlayerProperties(playerTrackInfo))
        }

        // The same props map is changed after the sends above, so the backend and the second Zeta
        // call see a repeat count rather than a label.
        props.remove(AmplitudeLogger.Property.REPEAT.propertyName)
        // The count is trackNumber minus one, for example track 3 gives 2, and a null track gives
        // 1 - 1 = 0.
        props[AmplitudeLogger.Property.REPEAT.propertyName] = (playerTrackInfo?.trackNumber ?: 1) - 1 // NumberOfRepeat
        Analytics.instance.sendEventToBackend(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)
        zetaAnalytics?.trackEvent(AmplitudeLogger.Event.AUDIO_STOPPED.eventName, props)

        // Runs last so the sentiment reaches every event above before it is reset.
        clearFeedback()
    }

    /**
     * Reports a play start to AppsFlyer and Zeta only, reading fields directly from the track
     * rather than through PlayerTrackInfo getters.
     */
    suspend fun playerStart(playerTrackInfo: PlayerTrackInfo?) {
        val afProperties = HashMap<String, Any>()
        afProperties["af_content_type"] = playerTrackInfo?.track?.kind ?: ""
        afProperties["af_content_id"] = playerTrackInfo?.track?.id ?: ""
        afProperties["af_content"] = playerTrackInfo?.track?.title ?: ""
        // As in playerStop, a missing duration falls back to 0L and is sent as "0".
        val audioDuration = playerTrackInfo?.track?.audio?.duration?.toFloat() ?: 0L
        afProperties["media_duration"] = (audioDuration).toString()
        afProperties["language"] = "en-us"
        appsFlyerProvider?.sendEvent("media_play", afProperties)
        zetaAnalytics?.trackEvent("media_play", afProperties)
    }

    /**
     * Maps the action to an event name and forwards the optional properties, which may be null,
     * unchanged to Amplitude and GA.
     */
    fun playerActions(action: PlayerActions, properties: Map<String, String>? = null) {
        val eventName = when (action) {
            PlayerActions.ACTION_PLAY_ANOTHER_TAPPED -> "play another tapped"
            PlayerActions.ACTION_DISLIKE_TAPPED -> "dislike tapped"
            PlayerActions.ACTION_LIKE_TAPPED -> "like tapped"
            PlayerActions.ACTION_FAVORITE_TAPPED -> "favorite tapped"
            PlayerActions.ACTION_SHARE_TAPPED -> "playback screen shared"
            PlayerActions.ACTION_CLOSE_TAPPED -> "playback screen closed"
            PlayerActions.ACTION_SHUFFLE_TAPPED -> "shuffle tapped"
            PlayerActions.ACTION_FORWARD_TAPPED -> "forward tapped"
            PlayerActions.ACTION_REWIND_TAPPED -> "rewind tapped"
            PlayerActions.ACTION_PLAY_OR_PAUSE_TAPPED -> "play or pause tapped"
            PlayerActions.ACTION_RECENTLY_PLAY_THUMBNAIL_TAPPED -> "recently played thumbnail tapped"
            PlayerActions.ACTION_WRITE_JOURNAL_TAPPED -> "write in your journal tapped"
            PlayerActions.ACTION_COMPLETION_SHARED_TAPPED -> "completion screen shared"
            PlayerActions.ACTION_COMPLETION_SUBSCRIBE_TAPPED -> "subscription thumbnail tapped"
            PlayerActions.ACTION_COMPLETION_SHOWN -> "completion screen shown"
            PlayerActions.ACTION_COMPLETION_CLOSED -> "completion screen closed"
            // Shares its name with the full-player play or pause action, so both arrive under one
            // event name.
            PlayerActions.ACTION_PLAY_OR_PAUSE_TAPPED_MINI_PLAYER -> "play or pause tapped"
        }

        amplitudeProvider?.sendEvent(eventName, properties)
        gaProvider?.sendEvent(eventName, properties)
    }


    /**
     * Passing null stops all later Amplitude sends from this logger, because every call site uses
     * a safe call.
     */
    fun setAmplitudeProvider(amplitudeProvider: AmplitudeProvider?) {
        this.amplitudeProvider = amplitudeProvider
    }

    private fun enableDisableValue(enable: Boolean) = if (enable) "enabled" else "disabled"

    /**
     * Any of these values may be null when the track or field is absent, which is why the map
     * allows nullable strings.
     */
    private fun getPlayerProperties(trackInfo: PlayerTrackInfo?): MutableMap<String, String?> {
        return mutableMapOf(
            "track_id" to trackInfo?.track?.id,
            "track_title" to trackInfo?.track?.title,
            "track_kind" to trackInfo?.getContentTypeLabel(),
            "entered_from" to trackInfo?.enteredFrom,
        )
    }

    /**
     * Resets the feedback fields to their defaults so a later stop does not repeat the previous
     * sentiment.
     */
    private fun clearFeedback() {
        sentiment = 0
        sentimentReason = ""
    }

    /**
     * Sends only the track id and title to Braze; either value is null when the track is missing.
     */
    fun playerScreenDismissed(trackInfo: PlayerTrackInfo?) {
        val props = mutableMapOf(
            "track_id" to trackInfo?.track?.id,
            "track_title" to trackInfo?.track?.title,
        )
        brazeProvider?.sendEvent("player_screen_dismissed", props)
    }
}
