/*
 * Sends named analytics events to the shared Amplitude client, optionally attributed to a user id
 * or carrying a map of properties. Each event and property is an enum entry whose string, not the
 * constant name, is what reaches Amplitude. Changing a string changes what reports record, while
 * renaming a constant does not. The client comes from Amplitude.getInstance(), so every logger
 * talks to the same default instance. A user id set through one logger stays on that instance and
 * affects events sent later from any logger, including through the plain logEvent overload.
 */
package `is`.abide.utils

import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

class AmplitudeLogger {
    /**
     * Held for the logger's lifetime; the user id state it keeps persists between calls, so the
     * single-argument logEvent reuses whatever id the last call left set.
     */
    private val amplitude: AmplitudeClient = Amplitude.getInstance()

    fun logEvent(event: Event) {
        amplitude.logEvent(event.eventName)
    }

    /**
     * Call order differs per branch on purpose. With a null id the event is logged before the id
     * is cleared, so this event still carries the previously set id. With a non-null id the id is
     * set first, so the event is attributed to it.
     */
    fun logEvent(event: Event, userId: String?) {
        if (userId == null) {
            amplitude.logEvent(event.eventName)
            amplitude.setUserId(null)
        } else {
            amplitude.setUserId(userId)
            amplitude.logEvent(event.eventName)
        }
    }

    /**
     * Each property key becomes its propertyName string. An empty map sends an empty JSON object.
     * JSONObject.put throws JSONException for values it rejects, such as a non-finite Double.
     */
    fun logEvent(event: Event, properties: Map<Property, Any>) {
        val jsonBuilder = JSONObject()
        val entries = properties.entries
        for ((key, value) in entries) {
            jsonBuilder.put(key.propertyName, value)
        }
        // Runs on every property event, printing for example "rate content---->{"sentiment":...}"
        // under the tag ANALYTICS.
        Log.wtf("ANALYTICS", event.eventName + "---->" + jsonBuilder)

        amplitude.logEvent(event.eventName, jsonBuilder)
    }

    /**
     * Constant names do not always match the sent strings. WELCOME_SCREEN_SHOWN sends "create
     * account screen shown", and SUBSCRIPTION_TAPPED_NEW uses a differently styled name, so search
     * reports by the string.
     */
    enum class Event(val eventName: String) {

        AUDIO_STOPPED("audio stopped"),
        EMAIL_INPUT_SCREEN_SHOWN("email input screen shown"),
        GOALS_CTA_TAPPED("goals cta tapped"),
        GOALS_SCREEN_SHOWN("goals screen shown"),
        NAME_SCREEN_SHOWN("name screen shown"),
        NOTIFICATION_SETUP_SCREEN_SHOWN("notification screen shown"),
        PLAYER_BUTTON_TAPPED("player button tapped"),
        PUSH_OPENED("push opened"),
        QUERY_SEARCHED("query searched"),
        QUICK_HELP_TAPPED("quick help tapped"),
        RATE_CONTENT("rate content"),
        SUBSCRIBE_RESPONSE("subscribe response"),
        SUBSCRIPTION_TAPPED("subscription tapped"),
        SUBSCRIPTION_TAPPED_NEW("in_App_Purchase_Cta_Tapped"),
        TOPIC_SELECTED("topic selected"),
        USER_LOGGED_OUT("user logged out"),
        USER_SIGNED_UP("user signed up"),
        WELCOME_SCREEN_SHOWN("create account screen shown"),
        DAILY_MEDITATION_SET("daily reminder set"),
        INITIAL_CREATE_ACCOUNT_SHOWN("initial create account screen shown"),
        NEXT_TRACK_BY_GESTURE("next track by gesture"),
        NEXT_TRACK_BY_BUTTON("next track by button"),
        NEXT_TRACK_BY_COMPLETION_SCREEN("next track by completion screen"),
        NEXT_TRACK_BY_REPEAT_ONE("next track by repeat one"),
        NEXT_TRACK_BY_REPEAT_ALL("next track by repeat all");
    }

    /**
     * Names a place in the app where an action started. propertyName is a var, so assigning it
     * changes the string for every reader of that constant for the rest of the process.
     */
    enum class EventLocation(var propertyName: String) {
        UNKNOWN("unknown"),
        AUTHOR_DETAIL_SCREEN_CELL("author detail screen cell"),
        DEEP_LINK("deep link"),
        FAVORITES_SCREEN_CELL("favorites screen cell"),
        GUIDE_DETAIL_SCREEN_STEP_CELL("guide detail screen step cell"),
        HISTORY_SCREEN_CELL("history screen cell"),
        HOME_SCREEN_DAILY("home screen daily cell"),
        HOME_SCREEN_GUIDE("home screen guide cell"),
        HOME_SCREEN_QUICK_HELP("home screen quick help cell"),
        INFO_DIALOG_BUTTON("info dialog button"),
        JOURNAL_DETAIL_SCREEN_PLAY_BUTTON("journal detail screen play button"),
        SEARCH_RESULTS_SCREEN_CELL("search results screen cell"),
        SLEEP_SCREEN_CELL("sleep screen cell"),
        SLEEP_SCREEN_CELL_LATEST("sleep screen Latest"),
        NARRATOR_DETAIL_TRACK_ITEM("narrator detail track cell"),
        TOPIC_DETAIL_SCREEN_CELL("topic detail screen cell"),
        TOPIC_SCREEN_LATEST("topics screen Latest"),
        TOPIC_DETAIL_STREAM_BUTTON("topic detail stream button"),
        COMPLETION_SCREEN_PLAY_AGAIN("completion screen play again"),
        COMPLETION_SCREEN_PLAY_NEXT("completion screen play next step"),
        COMPLETION_SCREEN_PLAY_ANOTHER("completion screen play another"),
        COMPLETION_UNLOCK_PREMIUM("share screen"),
        PREVIOUS_MEDITATION_SCREEN("previous days screen cell"),
        OFFLINE_SCREEN("download screen"),
        ALARM("alarm"),
        DONATION_CONFIRMATION_SCREEN("donation confirmation screen"),
    }

    /**
     * The strings become JSON keys verbatim, so their mixed styles (spaces versus underscores,
     * "track_id" for CONTENT_ID) are what appear in the analytics backend.
     */
    enum class Property(val propertyName: String) {
        BUTTON("button"),
        CONTENT_ID("track_id"),
        CONTENT_MINUTES("content minutes"),
        CONTENT_LIST_TITLE("tracklist_title"),
        CONTENT_TITLE("track_title"),
        CONTENT_TYPE("content type"),
        ELAPSED_MINUTES("elapsed minutes"),
        ELAPSED_SECONDS("elapsed sec"),
        ENTERED_FROM("entered from"),
        FINISHED("finished"),
        GOAL_SELECTED("goal selected"),
        REASON("reason"),
        RESPONSE("response"),
        SENTIMENT("sentiment"),
        REASON_FOR_SENTIMENT("sentiment_reason"),
        TOPICS("topics"),
        TOPIC("topic"),
        VARIANT("variant"),
        REMINDER_TIME("reminder time"),
        FEATURE("feature"),
        MODULE_SCREEN("module screen"),
        AUTHOR("author"),
        TRACK_NUMBER("track"),
        REPEAT("repeat"),
        TIME_STAMP("timestamp"),
        FAVORITED("favorited");
    }
}
