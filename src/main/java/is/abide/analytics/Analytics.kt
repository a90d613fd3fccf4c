/*
 * Sends analytics events and user attributes to AmplitudeProvider, AppsFlyerProvider,
 * BrazeProvider, GAProvider, SegmentProvider and ZetaAnalytics, and posts share events to
 * TrackRepository. Callers share one Analytics object through the companion. prepare must run
 * first: every provider field starts null, and each send or attribute method skips any provider
 * that is still null. prepare builds the providers and hands them to PlayerLogger and UserLogger.
 * The share path converts names with camelized and posts a flat map through the TrackRepository
 * supplied by setTrackRepository.
 */
package `is`.abide.analytics

import android.app.Application
import android.util.Log

import com.revenuecat.purchases.Purchases

import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.analytics.logger.UserLogger
import `is`.abide.analytics.provider.AmplitudeProvider
import `is`.abide.analytics.provider.AppsFlyerProvider
import `is`.abide.analytics.provider.BrazeProvider
import `is`.abide.analytics.provider.GAProvider
import `is`.abide.analytics.provider.SegmentProvider
import `is`.abide.analytics.zeta.ZetaAnalytics
import `is`.abide.core.AbideServices
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.AnalyticsRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.utils.UserPreferences

/**
 * Holds one nullable reference per provider. prepare assigns all of them except segmentProvider,
 * which is assigned later inside the remote config callback.
 */
class Analytics {

    /**
     * Assigned in prepare only when preferences are passed. Otherwise it stays null, and Zeta
     * tracking in the send methods and in PlayerLogger is skipped.
     */
    var zetaAnalytics: ZetaAnalytics? = null

    /**
     * Holds only strings used as event names, property keys and attribute keys. They are sent
     * exactly as written, so changing a value changes what the receiving service records.
     */
    class KEYS {
        companion object {

            // AccountFeatures Default
            const val PROP_CONTENT_ID = "track_id"
            const val PROP_CONTENT_TYPE = "track_kind"
            const val PROP_CONTENT_TITLE = "track_title"
            const val PROP_APP = "app"
            const val SELECTED_CONTENT_TYPE = "selected_content_types"
            const val PROP_BRAZE = "braze"
            const val PROP_ENTERED_FROM = "entered_from"
            const val ATTR_SOURCE = "source"
            const val ATTR_HOME = "home"
            const val ATTR_COHORT = "cohort"
            const val ATTR_ONBOARDING = "onboarding"
            const val ATTR_IN_FREE_TRIAL = "in_free_trial" //true, false
            const val ATTR_PREMIUM_ACCESS = "premium_access" // true, false
            const val ATTR_PERSONALIZE = "personalize"
            const val ATTR_MONETIZE = "monetize"
            const val ATTR_ACCOUNT_REGISTERED = "account_registered" // true, false
            const val ATTR_TRIAL_STARTED = "trial_started"
            const val ATTR_USER_SIGNED_UP = "user_signed_up"
            const val ATTR_GOAL = "goal"
            const val ATTR_RETENTION = "retention"
            const val SUBSCRIPTION_VIEWED = "subscription viewed"
            const val SUBSCRIPTION_VIEWED_NEW = "in_App_Purchase_Subscription_View"
            const val FREE_TRIAL_REDEEMED = "free trial redeemed"

        }

        class PLAYER {
            companion object {
                const val ENTER_FROM_PLAYER = "player"

                //Events
                const val ACTION_AUDIO_FINISHED = "audio_finished"
                const val ACTION_SCREEN_DISMISSED = "player_screen_dismissed"
            }
        }

        class BRAZE {
            companion object {
                const val SHOW_REMOTE_SUBSCRIPTION = "show_remote_subcription_screen"
                const val GOALS_ATTRIBUTE = "goal"
                const val NEW_GOALS_ATTRIBUTE = "new_goals"
            }
        }

        class Appflyer {
            companion object {
                const val ACCOUNT_CREATED = "account_created"
            }
        }

        class AMPLITUDE {
            companion object {
                // AccountFeatures Events
                const val ACCOUNT_SIGNUP = "account signup"
                const val PROP_REMINDER_TIME = "reminder time"
                const val PROP_ALARM_TIME_CONFIG = "set reminder time config"
                const val PROP_ALARM_DAYS_CONFIG = "set reminder day config"
                const val DONATE_CLICKED = "Donate button tapped"
                const val DONATE_WEB_PAGE_CLICKED = "Donate webpage tapped"
                //Milestones Analytics
                const val JOURNAL_CREATED = "journal entry created"
                const val WRITE_JOURNAL_TAPPED = "write in your journal tapped"
                const val CREATE_ACCOUNT_PROMPT_SHOW = "create account screen shown"

                //Player
                const val ENTERED_FROM = "entered from"
                const val ENTERED_FROM_HOME_SCREEN = "today_screen"
                /**
                 * Has the same value as ENTERED_FROM_HOME_SCREEN, so events using either constant
                 * carry the identical string.
                 */
                const val ENTERED_FROM_HOME_SCREEN_DAILY_CELL = "today_screen"
                const val ENTERED_FROM_DEEPLINK = "deep link"
                const val ENTERED_FROM_SETTINGS = "settings"
                const val  HOME_SCREEN = "home screen"
                //Screens
                const val ONBOARDING_INTRO_SCREN_SHOWN = "onboarding intro screen shown"
                const val HOME_SCREEN_SHOWN = "home screen shown"
                const val HOME_SCREEN_FROM_ONBOARDING_SHOWN = "home screen from onboarding shown"
                const val FULL_SCREEN_PLAYER = "full screen player"
                const val MINI_PLAYER = "mini player"
                const val COMPLETION_SHOWN = "completion screen shown"
                const val COMPLETION_CLOSED = "completion screen closed"
                const val COMPLETION_SUBSCRIBE_TAPPED = "subscription thumbnail tapped"
                const val USER_ALARM_SHOWN = "alarm screen shown"
                const val USER_SET_ALARM = "reminder alarm set"
                const val USER_CREATE_BEDTIME_REMINDER = "bedtime reminder set"
                const val USER_SET_ALARM_SHOWN = "alarm setup screen shown"
                //Player screen actions
                const val PUSH_NOTIFICATION = "push notification"
                const val PLAY_OR_PAUSE_TAPPED = "play or pause tapped"
                const val FAVORITE_TAPPED = "favorite tapped"
                const val AUDIO_STOPPED = "audio stopped"
                const val PLAY_ANOTHER_TAPPED = "play another tapped"
                const val FORWARD_TAPPED = "forward tapped"
                const val REWIND_TAPPED = "rewind tapped"
                const val DISLIKE_TAPPED = "dislike tapped"
                const val LIKE_TAPPED = "like tapped"
                const val SUBSCRIBE_TAPPED = "subscribe tapped"

                //Complete screen actions
                const val GUEST_PASS_SHOWN = "Referral"
                const val SHARE_TAPPED = "playback screen shared"
                const val CLOSE_TAPPED = "playback screen closed"
                const val COMPLETION_SHARED_TAPPED = "completion screen shared"
                const val SHARE_BUTTON_TAPPED = "share button tapped"
                const val SHARED_SUCCEEDED = "share succeeded"
                const val SHUFFLE_TAPPED = "shuffle tapped"
                const val RECENTLY_PLAYER_THUMBNAIL_TAPPED = "recently played thumbnail tapped"

                const val PROP_ACTIONS = "actions"
                const val PROP_ACTION_ALARM_SET = "set reminder"
                const val PROP_ACTION_ALARM_CLEAR = "clear reminder"
                const val PROP_ACTION_ALARM_START_MEDITATION = "start"
                const val PROP_ACTION_ALARM_DISMISS = "dismiss"
                const val PROP_ACTION_ALARM_SNOOZE = "snooze"
                const val ON = "on"
            }
        }
    }

    /**
     * Only sendEventToBackendForShare reads this field. Until setTrackRepository is called, share
     * events go nowhere.
     */
    private var trackRepository: TrackRepository? = null

    fun setTrackRepository(trackRepository: TrackRepository) {
        this.trackRepository = trackRepository
    }

    private var amplitudeProvider: AmplitudeProvider? = null
    private var appsFlyerProvider: AppsFlyerProvider? = null
    private var brazeProvider: BrazeProvider? = null
    private var gaProvider: GAProvider? = null
    var userLogger: UserLogger? = null
    var playerLogger: PlayerLogger? = null
    private var segmentProvider: SegmentProvider? = null
    /**
     * Read from AppsFlyerProvider once in prepare and also passed to Purchases and
     * AmplitudeProvider, so they all get the ID as it was at that moment.
     */
    var appsFlyerUID: String? = null

    companion object {
        /**
         * Created eagerly and exposed to Java as a static field. Because it is a var, any caller
         * can replace the shared object, and getInstance returns whatever is stored at the time of
         * the call.
         */
        @JvmField var instance: Analytics = Analytics()
        @JvmStatic
        fun getInstance(): Analytics {
            if (instance == null) {
                instance = Analytics()
            }
            return instance!!
        }
    }

    /**
     * Order matters here. AppsFlyerProvider is configured first because its UID is needed by
     * Purchases and AmplitudeProvider. The loggers get the provider references as they stand at
     * the end of this method, and neither logger is given a SegmentProvider. Calling prepare again
     * builds new providers and new loggers.
     */
    fun prepare(app: Application, endpoints: Endpoints?, preferences: UserPreferences?) {
        if (preferences != null) {
            zetaAnalytics = ZetaAnalytics.instance
            zetaAnalytics?.initPreferences(preferences)
        }

        appsFlyerProvider = AppsFlyerProvider().apply {
            configure(app)
        }
        appsFlyerUID = appsFlyerProvider?.getAppsFlyerUID(app)

        // Links the RevenueCat purchaser to the AppsFlyer ID read just above, even when that ID is
        // null.
        Purchases.sharedInstance.setAppsflyerID(appsFlyerUID)

        amplitudeProvider = AmplitudeProvider(appsFlyerUID).apply {
            configure(app)
        }

        // SegmentProvider is created only when this callback runs. Until then segmentProvider is
        // null, and setUserAttributes skips Segment.
        AbideServices.get().fetchRemoteConfig {
            segmentProvider = SegmentProvider().apply {
                configure(app)
            }
        }
        brazeProvider = BrazeProvider().apply {
            configure(app)
        }

        gaProvider = GAProvider().apply {
            configure(app)
        }

        // Only UserLogger uses this repository. Both endpoints and preferences may be null at this
        // point.
        val analyticsRepository = AnalyticsRepository(endpoints, preferences)
        playerLogger = PlayerLogger(amplitudeProvider, brazeProvider, appsFlyerProvider, gaProvider, zetaAnalytics)
        userLogger = UserLogger(amplitudeProvider, brazeProvider, appsFlyerProvider, gaProvider, analyticsRepository, preferences)


    }

    /**
     * Attribute values come from abideServices and its account, not from the account parameter.
     * That parameter only goes to each provider's setUserAttributes, and when it is null no
     * provider receives anything. An exception from any provider stops the providers after it.
     */
    fun setUserAttributes(abideServices: AbideServices, account: Account?, registered: Boolean, goal: String? = null) {
        try {
            val attributes = mutableMapOf<String, String>()
            attributes[KEYS.ATTR_COHORT] = abideServices.cohortConfig
            attributes[KEYS.ATTR_ONBOARDING] = abideServices.onboarding
            // A missing trial end date becomes 0, which makes inFreeTrial false. For example, an
            // end of 1000 ms with the clock at 2000 ms also gives false.
            val endDate = abideServices.account.trialEndedAt?.time ?: 0
            val inFreeTrial = endDate > System.currentTimeMillis()
            attributes[KEYS.ATTR_IN_FREE_TRIAL] = inFreeTrial.toString()
            attributes[KEYS.ATTR_PREMIUM_ACCESS] = abideServices.account.premiumAccess.toString()
            attributes[KEYS.ATTR_PERSONALIZE] = abideServices.personalizeConfig
            attributes[KEYS.ATTR_MONETIZE] = abideServices.monetizeConfig
            attributes[KEYS.ATTR_HOME] = abideServices.homeConfig
            attributes[KEYS.ATTR_ACCOUNT_REGISTERED] = registered.toString()
            attributes[KEYS.ATTR_RETENTION] = abideServices.retentionConfig
            // When goal is null, the map has no ATTR_GOAL key at all.
            goal?.let {
                attributes[KEYS.ATTR_GOAL] = goal
            }

            amplitudeProvider?.let {
                if (account != null) {
                    it.setUserAttributes(account)
                    it.setCustomAttributes(attributes)
                }
            }
            brazeProvider?.let {
                if (account != null) {
                    it.setUserAttributes(account)
                    it.setCustomAttributes(attributes)
                }
            }
            segmentProvider?.let {
                if (account != null) {
                    it.setUserAttributes(account)
                    it.setCustomAttributes(attributes)
                }
            }
            gaProvider?.let {
                if (account != null) {
                    it.setUserAttributes(account)
                    it.setCustomAttributes(attributes)
                }
            }
        } catch (e: Exception) {
            // Only the message is logged, not the stack trace. A null message is logged as the
            // text "null".
            Log.e("error", e.message.toString())
        }
    }

    /**
     * Matches any character outside ASCII letters and digits, so spaces, underscores and accented
     * letters all split words.
     */
    private val badChars = Regex("[^a-zA-Z0-9]")

    /**
     * Traced examples: "track_id" becomes "TrackID" and "share succeeded" becomes
     * "ShareSUCCEEDED". Consecutive separators produce empty words, which add nothing, so "a  b"
     * becomes "AB". Because this is a member extension, it is only callable where an Analytics
     * receiver is in scope.
     */
    fun String.camelized(): String {
        if (this.isEmpty()) return ""

        // split on every non-alphanumeric character
        val words = this.split(badChars)

        // first word lowercased with its first character title-cased,
        // every following word upper-cased
        val camelCaseWords = listOf(words.first().lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        }) +
                words.drop(1).map { word ->
                    word.uppercase().replaceFirstChar {
                        if (it.isUpperCase()) it.titlecase() else it.toString()
                    }
                }
        return camelCaseWords.joinToString("")
    }

    /**
     * Despite the name, this also forwards to GAProvider and ZetaAnalytics. Each step is skipped
     * while its provider is null.
     */
    suspend fun setEventWithAmplitude(event: String, properties: Map<String, Any>? = null) {
        amplitudeProvider?.sendEvent(event, properties)
        gaProvider?.sendEvent(event, properties)
        zetaAnalytics?.trackEvent(event, properties)
    }

    /**
     * Goes only to AppsFlyerProvider and ZetaAnalytics.
     */
    suspend fun sendAppFlyerEvent(event: String, properties: Map<String, Any>? = null) {
        appsFlyerProvider?.sendEvent(event, properties)
        zetaAnalytics?.trackEvent(event, properties)
    }

    /**
     * Goes to Braze only. Unlike the two methods above, ZetaAnalytics does not receive these
     * events.
     */
    suspend fun sendBrazeEvent(event: String, properties: Map<String, Any>? = null) {
        brazeProvider?.sendEvent(event, properties)
    }

    fun sendSegmentEvent(event: String, properties: Map<String, Any>? = null) {
    }

    fun sendEventToBackend(event: String, properties: Map<String, Any>? = null) {
    }

    /**
     * Every property key is camelized. Arrays are joined with commas, Int and Float stay numeric,
     * and any other value is stored as its toString. Two keys that camelize alike overwrite each
     * other, and the later one wins. Example: event "share succeeded" with "entered from" mapped
     * to arrayOf("a","b") gives kind "ShareSUCCEEDED" and "EnteredFROM" mapped to "a,b".
     */
    suspend fun sendEventToBackendForShare(event: String, properties: Map<String, Any>? = null) {
        // the event name is sent under the "kind" key
        val contentMap = HashMap<String, Any>()
        contentMap["kind"] = event.camelized()
        properties?.forEach { property ->
            when (property.value) {
                is Array<*> -> {
                    contentMap[property.key.camelized()] = (property.value as Array<String>).joinToString(
                        ","
                    )
                }
                is Int -> {
                    contentMap[property.key.camelized()] = (property.value as Int)
                }
                is Float -> {
                    contentMap[property.key.camelized()] = (property.value as Float)
                }
                else -> {
                    contentMap[property.key.camelized()] = property.value.toString()
                }
            }

        }
        // Nothing is sent when no repository has been set.
        trackRepository?.sendGenericEvent(contentMap)
    }
}
