/*
 * Wraps one private SharedPreferences file in typed Kotlin properties and functions, so callers
 * can read and write account, onboarding, playback, reminder, alarm, reading-plan and book state
 * without handling keys. Each getter reads straight from the file with its own default. Each
 * setter goes through one of the small helpers near the end, which write with apply, so the
 * in-memory view changes at once and the disk write follows later. Lists and the account object
 * are converted to and from JSON with Gson on every read and write, and nothing parsed is cached.
 * A few keys are built by appending a plan or book id to a prefix, and clear empties the whole
 * file; isAnomAccount and offlineDialogShownSession live only in memory.
 */
package `is`.abide.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import `is`.abide.repository.TopicsCataloge
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.Topic
import `is`.abide.ui.newimpl.onboarding.simple.topic.TopicOption
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Meant to exist once per app; it is built from the application context, so the instance is not
 * tied to any screen's lifetime.
 */
@Singleton
class UserPreferences(@ApplicationContext context: Context)  {

    companion object {

        // Account data
        private const val TAG = "AbideServices"
        /**
         * Name of the backing preferences file; renaming it would make every stored value read as
         * unset, since existing data stays in the file under this name.
         */
        private const val PREFERENCE_FILENAME = "ui.WelcomeActivity"
        private const val CURRENT_ACCOUNT = "is.abide.CURRENT_ACCOUNT"
        /**
         * Shared by accountData (parsed) and accountDataString (raw), so a write through either
         * changes what the other returns.
         */
        private const val ACCOUNT = "ACCOUNT"
        private const val ANONYMOUS_ACCOUNT = "ANONYMOUS_ACCOUNT"
        private const val TOPICS = "TOPICS"
        private const val TOPICS_SET = "TOPICS_SET"
        private const val NEW_TOPICS = "NEW_TOPICS"
        private const val NEW_INTEREST = "NEW_INTEREST"
        private const val GOAL = "GOAL"
        private const val ACHIEVEMENT_BULLET = "show_achievement_bullets"

        private const val PROMO_25PERCENT_OFF_ENDS_MILLIS = "25_PROMO_ENDS"

        // PLAYBACK
        private const val IS_FIRST_MEDITATION_COMPLETED = "FIRST_MEDITATION_COMPLETED"

        private const val SLEEP_REMINDER_ACTIVE = "SLEEP_REMINDER_ACTIVE"
        private const val ALARM_ACTIVE = "ALARM_ACTIVE"
        private const val SLEEP_REMINDER_HOUR = "SLEEP_REMINDER_HOUR"
        private const val SLEEP_REMINDER_MINUTES = "SLEEP_REMINDER_MINUTES"
        private const val SLEEP_REMINDER_ACTIVE_DAYS = "SLEEP_REMINDER_ACTIVE_DAYS"

        private const val ALARM_ACTIVE_DAYS = "ALARM_ACTIVE_DAYS"
        private const val ALARM_HOUR = "ALARM_HOUR"
        private const val ALARM_MINUTES = "ALARM_MINUTES"
        private const val QUICK_HELP_TOPICS = "QUICK_HELP_TOPICS"

        private const val IS_FIRST_BEDTIME_STORY_COMPLETED = "IS_FIRST_BEDTIME_STORY_COMPLETED"

        private const val LAST_SCENE_USED_POSITION = "LAST_SCENE_USED_POSITION"
        private const val PLAYER_BACKGROUND_URL = "player_background_url"

        private const val PLAYED_COMPLETED = "played_completed"


        // CONFIRMATION SCREEN
        private const val SHOW_CONFIRMATION_SCREEN = "last_confirmation_screen"
        private const val CONFIRMATION_SHOWED_DATE = "CONFIRMATION_SHOWED_DATE"

        /**
         * Preference related constants
         */
        private const val FIREBASE_ID = "firebase_id"
        /**
         * Prefix keys: an id is appended, e.g. plan id "p7" gives "plan_selected_day_p7", so each
         * plan gets its own entry.
         */
        private const val PLAN_SELECTED_DAY = "plan_selected_day_"
        private const val PLAN_DAY_CHANGED_AT = "plan_day_changed_at_"
        private const val EMAIL_CAPTURE_DIALOG = "EMAIL_CAPTURE_DIALOG"
        private const val BACKGROUND_MUSIC_VOLUMEN = "background_music_volumen"
        private const val DEVICE_ID = "AbideDeviceIdentifier"
        private const val ACCESS_TOKEN = "is.abide.PREFERENCE_SESSION_TOKEN"
        private const val LAST_RECORDED_ACTIVITY = "last_recorded_activity"
        private const val OFFLINE_MODE_ACTIVE = "offline_mode_active"
        private const val PLAYLIST_BANNER = "playlist_banner"
        /**
         * Book prefixes work the same way, one entry per book id for each of bookmark, progress
         * and page.
         */
        private const val BOOK_BOOKMARKED = "book_bookmarked_"
        private const val BOOK_READING_PROGRESS = "book_reading_progress_"
        private const val BOOK_CURRENT_PAGE = "book_current_page_"

        private const val SELECTED_PLAYER_BACKGROUND_ID = "selected_player_background_id"
        private const val LAST_TESTIMONIAL_POST_TIME = "last_testimonial_time"
        private const val LAST_SCHOLARSHIP_REQUEST_TIME = "last_scholarship_time"
        private const val SHOW_NOTIFICATION_PROMPT = "notification_prompt"

        private const val BACKGROUND_MUSIC_AT_APP_START = "background_music_at_app_start"
        private const val BACKGROUND_MUSIC_PLAYBACK = "background_music_playback"
        private const val BACKGROUND_AFTER_MUSIC_PLAYBACK = "background_music_after_playback"
        private const val BACKGROUND_ALLOW_MOTION_EFFECT = "ALLOW_MOTION_EFFECT"
        private const val ALLOW_AFTER_PLAYBACK = "ALLOW_AFTER_PLAYBACK"

        //STREAK
        private const val STREAK_STATE = "streaks_state"
        private const val START_TOOLTIPS = "start_tool_tips"
        private const val HOME_TOOLTIPS = "home_tool_tips"
        private const val BACkGROUND_MUSIC_OUTSIDE = "background_music_outside_the_app"
        private const val ACCOUNT_REGISTERED = "account_Registered"
        private const val NEW_MUSIC_INDICATOR = "music_indicator"
        private const val SHOW_GRACE_TODAY = "show_grace_today"
        private const val SHOW_GRACE_HOORAY = "show_grace_hooray"
    }



    /**
     * Opened once in the constructor with MODE_PRIVATE, so only this app can read it; every
     * accessor below uses this same instance.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    /**
     * Starts at false on each launch and is not stored in the file; no accessor in this class
     * writes it, so callers both set and observe it.
     */
    val isAnomAccount: MutableStateFlow<Boolean> = MutableStateFlow(false)


    // The setter only keeps the value in memory; the getter reads the stored flag
    var areTopicsSet: Boolean = false
        get() = preferences.getString(TOPICS_SET, null) != null

    /**
     * Marks topics as chosen by storing a non-null marker; areTopicsSet only checks that the key
     * is present, so the text itself does not matter. commit writes to disk before returning,
     * unlike the apply used by most setters.
     */
    fun setTopics() {
        val e: SharedPreferences.Editor = preferences.edit()
        e.putString(TOPICS_SET, "SET")
        e.commit()
    }

     /**
      * False until the dialog is recorded as shown.
      */
     var isEmailCaptureDialogShown: Boolean
         get() = preferences.getBoolean(EMAIL_CAPTURE_DIALOG, false)
         set(value) {
             setBooleanValue(EMAIL_CAPTURE_DIALOG,value)
         }

    /**
     * Writing null with putString removes the key, so areTopicsSet reads false afterwards; commit
     * makes the removal synchronous.
     */
    fun resetTopics() {
        val e: SharedPreferences.Editor = preferences.edit()
        e.putString(TOPICS_SET, null)
        e.commit()
    }

    /**
     * Null until an id has been stored; writing null removes it.
     */
    var firebaseId: String?
        get() = preferences.getString(FIREBASE_ID, null)
        set(firebaseId) {
            setStringValue(FIREBASE_ID, firebaseId)
        }

    /**
     * Both time properties store a Long and read 0 when never set; the value is kept exactly as
     * the caller writes it.
     */
    var lastTestimonialTime: Long
        get() = preferences.getLong(LAST_TESTIMONIAL_POST_TIME, 0)
        set(lastTestimonialTime) {
            setLongValue(LAST_TESTIMONIAL_POST_TIME, lastTestimonialTime)
        }

    var lastScholarshipTime: Long
        get() = preferences.getLong(LAST_SCHOLARSHIP_REQUEST_TIME, 0)
        set(lastScholarshipTime) {
            setLongValue(LAST_SCHOLARSHIP_REQUEST_TIME, lastScholarshipTime)
        }

    /**
     * Defaults to true until changed, as do the other background-music and motion flags below;
     * allowAfterPlayBack is the one that defaults to false.
     */
    var backgroundMusicAtStart: Boolean
        get() = preferences.getBoolean(BACKGROUND_MUSIC_AT_APP_START, true)
        set(backgroundMusicAtStart) {
            setBooleanValue(BACKGROUND_MUSIC_AT_APP_START, backgroundMusicAtStart)
        }

    var backgroundMusicPlayBack: Boolean
        get() = preferences.getBoolean(BACKGROUND_MUSIC_PLAYBACK, true)
        set(backgroundMusicPlayBack) {
            setBooleanValue(BACKGROUND_MUSIC_PLAYBACK, backgroundMusicPlayBack)
        }

    var backgroundMusicAfterPlayBack: Boolean
        get() = preferences.getBoolean(BACKGROUND_AFTER_MUSIC_PLAYBACK, true)
        set(backgroundMusicAfterPlayBack) {
            setBooleanValue(BACKGROUND_AFTER_MUSIC_PLAYBACK, backgroundMusicAfterPlayBack)
        }

    var allowMotionEffect: Boolean
        get() = preferences.getBoolean(BACKGROUND_ALLOW_MOTION_EFFECT, true)
        set(allowMotion) {
            setBooleanValue(BACKGROUND_ALLOW_MOTION_EFFECT, allowMotion)
        }

    var allowAfterPlayBack: Boolean
        get() = preferences.getBoolean(ALLOW_AFTER_PLAYBACK, false)
        set(allowPlay) {
            setBooleanValue(ALLOW_AFTER_PLAYBACK, allowPlay)
        }

    //STREAK
    var enableStreakState: Boolean
        get() = preferences.getBoolean(STREAK_STATE, true)
        set(streakStatus) {
            // On by default until the user turns it off.
            setBooleanValue(STREAK_STATE, streakStatus)
        }

    /**
     * Kept under the CONFIRMATION_SHOWED_DATE key as an Int, reading 0 when unset.
     */
    var lastStreakCount: Int
        get() = preferences.getInt(CONFIRMATION_SHOWED_DATE, 0)
        set(streakCount) {
            setIntValue(CONFIRMATION_SHOWED_DATE, streakCount)
        }


    /**
     * Reads and writes the same key as backgroundMusicAtStart, so the two properties always hold
     * one value and setting either changes both.
     */
    var backgroundMusicAtOpen: Boolean
        get() = preferences.getBoolean(BACKGROUND_MUSIC_AT_APP_START, true)
        set(musicAtOpen) {
            setBooleanValue(BACKGROUND_MUSIC_AT_APP_START, musicAtOpen)
        }

    /**
     * Both tooltip flags read true until set to false.
     */
    var showToolTips: Boolean
        get() = preferences.getBoolean(START_TOOLTIPS, true)
        set(showToolTip) {
            setBooleanValue(START_TOOLTIPS, showToolTip)
        }

    var homeToolTips: Boolean
        get() = preferences.getBoolean(HOME_TOOLTIPS, true)
        set(homeToolTip) {
            setBooleanValue(HOME_TOOLTIPS, homeToolTip)
        }
    var backgroundMusicOutSide: Boolean
        get() = preferences.getBoolean(BACkGROUND_MUSIC_OUTSIDE, true)
        set(musicOutSide) {
            setBooleanValue(BACkGROUND_MUSIC_OUTSIDE, musicOutSide)
        }


    /**
     * A JSON array of topic names, with a built-in list when nothing is stored.
     */
    var quickHelpTopics: List<String>
        get() {
            val defaultTopics = arrayOf("sleep", "anxiety", "emotions")
            // Gson returns null for a null string, so a missing key falls through to the defaults
            // via the elvis operator.
            val topics = Gson().fromJson(preferences.getString(QUICK_HELP_TOPICS, null), Array<String>::class.java)
                ?: defaultTopics
            // Builds a new list on each read; changing it has no effect on the file until it is
            // passed back to the setter.
            return ArrayList(listOf(* topics))
        }
        set(topics) {
            // Stored as a JSON array, e.g. listOf("sleep") becomes ["sleep"].
            setStringValue(QUICK_HELP_TOPICS, Gson().toJson(topics))
        }


    /**
     * The persisted json data for the authenticated user, stored in
     * the preference file.
     */
    @Deprecated("User new account data model")
    var oldAccountData: String
        get() = preferences.getString(CURRENT_ACCOUNT, "")!!
        set(value) {
            // Reads give an empty string when the key is absent.
            setStringValue(CURRENT_ACCOUNT, value)
        }

     var accountData: Account?
         get() {
             // A missing key returns null early; otherwise the JSON is parsed into a new Account
             // on every read.
             val accountData = preferences.getString(ACCOUNT, null)
                 ?: return null
             return Gson().fromJson(
                 accountData,
                 Account::class.java
             )
         }
         set(accountData) {
             // A null account serializes to the JSON text null, which parses back to null on the
             // next read.
             val json = Gson().toJson(accountData, Account::class.java)

             // Save the access token when the account data changes
             accessToken = accountData?.accessToken
             // The access token is written before the account JSON; a null account also clears the
             // token, since writing null removes the key.
             setStringValue(ACCOUNT, json)
         }

    /**
     * Determines whether the current authenticated account has a premium subscription
     * or not.
     */
    fun isPremiumUser(): Boolean {
        // Parses the stored account on each call; no stored account counts as not premium.
        return accountData?.premiumAccess ?: false
    }

     /**
      * Raw JSON under the same key as accountData, an empty string when unset; writing here skips
      * the access-token update that the accountData setter makes.
      */
     var accountDataString: String?
         get() = preferences?.getString(ACCOUNT, "")
         set(accountData) {
             setStringValue(ACCOUNT, accountData)
         }

     var topics: List<Topic>
         get() {
             var userTopics: List<Topic> = emptyList()
             val userTopicsString = preferences.getString(TOPICS, null)
             if (userTopicsString != null) {
                 // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
                 // Topic objects rather than generic maps.
                 val accountTopicsType = object : TypeToken<List<Topic>>() {}.type
                 userTopics = Gson().fromJson(userTopicsString, accountTopicsType)
             }
             // Empty when nothing has been stored under TOPICS.
             return userTopics
         }
         set(topics) {
             val accountTopicsType = object : TypeToken<List<Topic>>() {}.type
             setStringValue(TOPICS, Gson().toJson(topics, accountTopicsType))
         }

     /**
      * Same JSON round trip as topics, under its own key and for TopicsCataloge entries; empty
      * when unset.
      */
     var newtopics: List<TopicsCataloge>
         get() {
             var userTopics: List<TopicsCataloge> = emptyList()
             val userTopicsString = preferences.getString(NEW_TOPICS, null)
             if (userTopicsString != null) {
                 val accountTopicsType = object : TypeToken<List<TopicsCataloge>>() {}.type
                 userTopics = Gson().fromJson(userTopicsString, accountTopicsType)
             }
             return userTopics
         }
         set(newtopics) {
             val accountTopicsType = object : TypeToken<List<TopicsCataloge>>() {}.type
             setStringValue(NEW_TOPICS, Gson().toJson(newtopics, accountTopicsType))
         }

        /**
         * Same JSON round trip again, for TopicOption entries under NEW_INTEREST.
         */
        var newInterest: List<TopicOption>
         get() {
             var newInterest: List<TopicOption> = emptyList()
             val interestNewIds = preferences.getString(NEW_INTEREST, null)
             if (interestNewIds != null) {
                 val accountTopicsType = object : TypeToken<List<TopicOption>>() {}.type
                 newInterest = Gson().fromJson(interestNewIds, accountTopicsType)
             }
             return newInterest
         }
         set(newInterest) {
             val newInterestType = object : TypeToken<List<TopicOption>>() {}.type
             setStringValue(NEW_INTEREST, Gson().toJson(newInterest, newInterestType))
         }


     var goal: String?
         get() = preferences.getString(GOAL, null)
         set(goal) {
             var goal = goal
             // Square brackets are removed wherever they occur, so "[Peace, Rest]" is stored as
             // "Peace, Rest"; a null goal removes the key.
             if (goal != null) {
                 goal = goal.replace("[", "")
             }
             if (goal != null) {
                 goal = goal.replace("]", "")
             }
             setStringValue(GOAL, goal)
         }

     /**
      * Reads 0 when no end has been stored.
      */
     var subscribe25PromoEnd: Long
         get() = preferences.getLong(PROMO_25PERCENT_OFF_ENDS_MILLIS, 0)
         set(subscribe25PromoEnd) {
             setLongValue(PROMO_25PERCENT_OFF_ENDS_MILLIS, subscribe25PromoEnd)
         }


     var isFirstMeditationCompleted: Boolean
         get() = preferences.getBoolean(IS_FIRST_MEDITATION_COMPLETED, false)
         set(firstMeditationCompleted) {
             setBooleanValue(
                 IS_FIRST_MEDITATION_COMPLETED,
                 firstMeditationCompleted
             )
         }

     /**
      * Both reminder switches read off until turned on.
      */
     var isSleepReminderActive: Boolean
         get() = preferences.getBoolean(SLEEP_REMINDER_ACTIVE, false)
         set(active) {
             setBooleanValue(SLEEP_REMINDER_ACTIVE, active)
         }

     var isAlarmActive: Boolean
         get() = preferences.getBoolean(ALARM_ACTIVE, false)
         set(active) {
             setBooleanValue(ALARM_ACTIVE, active)
         }

     /**
      * Defaults to 22 hours and 0 minutes when nothing is stored.
      */
     var sleepReminderTimeHour: Int
         get() = preferences.getInt(SLEEP_REMINDER_HOUR, 22)
         set(hour) {
             setIntValue(SLEEP_REMINDER_HOUR, hour)
         }

     var sleepReminderTimeMinutes: Int
         get() = preferences.getInt(SLEEP_REMINDER_MINUTES, 0)
         set(minutes) {
             setIntValue(SLEEP_REMINDER_MINUTES, minutes)
         }

     var sleepReminderDays: List<Int>
         get() {
             var days: List<Int> = mutableListOf()
             val intJson = preferences.getString(SLEEP_REMINDER_ACTIVE_DAYS, null)
             if (intJson != null) {
                 val listType = object : TypeToken<List<Int?>?>() {}.type
                 // A missing key and a stored empty list both give the default [0, 1, 2, 3, 4], so
                 // saving emptyList() reads back as that default.
                 days = Gson().fromJson(intJson, listType)
                 // return the default days if none was set
                 if (days.isNullOrEmpty()) return listOf(0, 1, 2, 3, 4)

             } else return listOf(0, 1, 2, 3, 4)
             return days
         }
         set(days) {
             val listType = object : TypeToken<List<Int?>?>() {}.type
             // The list is stored as JSON, e.g. [1,3] for those two entries.
             setStringValue(SLEEP_REMINDER_ACTIVE_DAYS, Gson().toJson(days, listType))
         }

     var alarmDays: List<Int>
         get() {
             var days: List<Int> = mutableListOf()
             val intJson = preferences.getString(ALARM_ACTIVE_DAYS, null)
             if (intJson != null) {
                 val listType = object : TypeToken<List<Int?>?>() {}.type
                 // Same rule as sleepReminderDays, but the default is [1, 2, 3, 4, 5].
                 days = Gson().fromJson(intJson, listType)

                 // return the default days if none was set
                 if (days.isNullOrEmpty()) return listOf(1, 2, 3, 4, 5)

             } else return listOf(1, 2, 3, 4, 5)
             return days
         }
         set(days) {
             val listType = object : TypeToken<List<Int?>?>() {}.type
             setStringValue(ALARM_ACTIVE_DAYS, Gson().toJson(days, listType))
         }

     /**
      * Defaults to 8 hours and 0 minutes when nothing is stored.
      */
     var alarmTimeHour: Int
         get() = preferences.getInt(ALARM_HOUR, 8)
         set(hour) {
             setIntValue(ALARM_HOUR, hour)
         }

     var alarmTimeMinutes: Int
         get() = preferences.getInt(ALARM_MINUTES, 0)
         set(minutes) {
             setIntValue(ALARM_MINUTES, minutes)
         }

     /**
      * Reads true when nothing is stored.
      */
     var isFirstBedtimeStoryCompleted: Boolean
         get() = preferences.getBoolean(IS_FIRST_BEDTIME_STORY_COMPLETED, true)
         set(completed) {
             setBooleanValue(
                 IS_FIRST_BEDTIME_STORY_COMPLETED,
                 completed
             )
         }

    /**
     * Position of the last used scene.
     */
     var lastSceneUsedPosition: Int
         get() = preferences.getInt(LAST_SCENE_USED_POSITION, 0)
         set(scene) {
             // Reads 0 when never set.
             setIntValue(LAST_SCENE_USED_POSITION, scene)
         }

     /**
      * Kept as text with default "0.5"; the getter uses the literal key, which must stay equal to
      * BACKGROUND_MUSIC_VOLUMEN for reads to see writes, as with the other literal keys below.
      */
     var backgroundMusicVolume: String?
         get() = preferences.getString("background_music_volumen", "0.5")
         set(value) {
             setStringValue(BACKGROUND_MUSIC_VOLUMEN, value)
         }

     /**
      * The literal key in the getter matches DEVICE_ID; null until an id is stored.
      */
     var deviceId: String?
         get() = preferences.getString("AbideDeviceIdentifier", null)
         set(deviceId) {
             setStringValue(DEVICE_ID, deviceId)
         }

     /**
      * Also written by the accountData setter; setting it directly leaves the stored account JSON
      * as it was.
      */
     var accessToken: String?
         get() = preferences.getString("is.abide.PREFERENCE_SESSION_TOKEN", null)
         set(accessToken) {
             setStringValue(ACCESS_TOKEN, accessToken)
         }

     /**
      * Never yields null: the getter falls back to 0 and the setter stores 0 for null.
      */
     var lastRecordedActivity: Long?
         get() = preferences.getLong("last_recorded_activity", 0)
         set(value) {
             setLongValue(LAST_RECORDED_ACTIVITY, value ?: 0L)
         }

     /**
      * Likewise never null: absence and a null write both give false.
      */
     var offlineModeActive: Boolean?
         get()  = preferences.getBoolean(OFFLINE_MODE_ACTIVE, false)
         set(value) {
             setBooleanValue(OFFLINE_MODE_ACTIVE, value ?: false)
         }

    // Reading state of a book, kept per book id; a book never opened reads as not bookmarked, at
    // progress 0 and on no page.
    fun isBookmarked(bookId: String): Boolean = preferences.getBoolean(BOOK_BOOKMARKED + bookId, false)
    /**
     * Progress is a Float per book, 0 when never stored.
     */
    fun getReadingProgress(bookId: String): Float = preferences.getFloat(BOOK_READING_PROGRESS + bookId, 0f)
    /**
     * contains tells a page never saved (null) apart from a saved page 0.
     */
    fun getCurrentPage(bookId: String): Int? =
        if (preferences.contains(BOOK_CURRENT_PAGE + bookId)) preferences.getInt(BOOK_CURRENT_PAGE + bookId, 0) else null

    // The profile's playlist banner shows until the user closes it.
    var playListBanner: Boolean
        get() = preferences.getBoolean(PLAYLIST_BANNER, true)
        set(value) = setBooleanValue(PLAYLIST_BANNER, value)

    // Held in memory only, so the offline dialog shows at most once per app session.
    var offlineDialogShownSession: Boolean = false

     /**
      * Null until a background is chosen.
      */
     var selectedPlayerBackgroundId: String?
         get() = preferences.getString(SELECTED_PLAYER_BACKGROUND_ID, null)
         set(selectedId) {
             setStringValue(SELECTED_PLAYER_BACKGROUND_ID, selectedId)
         }

     /**
      * Shows by default; its literal key must match SHOW_NOTIFICATION_PROMPT.
      */
     var showNotificationPrompt: Boolean
         get() = preferences.getBoolean("notification_prompt", true)
         set(showPrompt) {
             setBooleanValue(SHOW_NOTIFICATION_PROMPT, showPrompt)
         }

     /**
      * False until registration is recorded.
      */
     var accountRegistered: Boolean
         get() = preferences.getBoolean("account_Registered", false)
         set(registered) {
             setBooleanValue(ACCOUNT_REGISTERED, registered)
         }


     /**
      * The indicator shows until set to false.
      */
     var showNewMusicIndicator: Boolean
         get() = preferences.getBoolean("music_indicator", true)
         set(showIndicator) {
             setBooleanValue(NEW_MUSIC_INDICATOR, showIndicator)
         }

     /**
      * Falls back to a fixed date string when nothing is stored.
      */
     var lastGraceDate: String?
        get() = preferences.getString("show_grace_today", "1999-01-01")
        set(lastDate) {
            setStringValue(SHOW_GRACE_TODAY, lastDate)
        }

     /**
      * False until set; the key matches SHOW_GRACE_HOORAY.
      */
     var showHooray: Boolean
        get() = preferences.getBoolean("show_grace_hooray", false)
        set(lastDate) {
            setBooleanValue(SHOW_GRACE_HOORAY, lastDate)
        }

     /**
      * Shows by default; the key matches ACHIEVEMENT_BULLET.
      */
     var achievementBullet: Boolean
        get() = preferences.getBoolean("show_achievement_bullets", true)
        set(achievementBullet) {
            setBooleanValue(ACHIEVEMENT_BULLET, achievementBullet)
        }

    /**
     * General method that is used to store string values to the
     * preferences file.
     *
     * @param key to be stored in the preference.
     * @param value to be stored in the preference file.
     */
    private fun setStringValue(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * General method that is used to store long values to the
     * preferences file.
     *
     * @param key to be stored in the preference.
     * @param value to be stored in the preference file.
     */
    private fun setLongValue(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * General method that is used to store boolean values in
     * the preferences file.
     *
     * @param key to be stored in the preference.
     * @param value to be stored in the preference file.
     */
    private fun setBooleanValue(key: String, value: Boolean) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * General method that is used to store int values in
     * the preferences file.
     *
     * @param key to be stored in the preference.
     * @param value to be stored in the preference file.
     */
    fun setIntValue(key: String, value: Int) {
        // Public, unlike the other helpers, so callers can write any int key as given, without a
        // prefix.
        preferences.edit().putInt(key, value).apply()
    }

    /** The day last shown in a reading plan, or -1 before the plan is first opened. */
    fun getLastSelectedDayForPlan(planId: String): Int = preferences.getInt(PLAN_SELECTED_DAY + planId, -1)

    fun setLastSelectedDayForPlan(planId: String, day: Int) {
        // Each plan keeps its own day, e.g. plan "p7" and day 3 store 3 under
        // "plan_selected_day_p7".
        preferences.edit().putInt(PLAN_SELECTED_DAY + planId, day).apply()
    }

    /** When the plan's day last changed, by hand or by the daily advance; 0 if never. */
    fun getLastDayChangeTimestampForPlan(planId: String): Long = preferences.getLong(PLAN_DAY_CHANGED_AT + planId, 0L)

    fun setLastDayChangeTimestampForPlan(planId: String, timestamp: Long) {
        // Stored per plan under its own prefixed key; reads give 0 until this is first called.
        preferences.edit().putLong(PLAN_DAY_CHANGED_AT + planId, timestamp).apply()
    }

    fun clear() {
        // Removes every key in the file, including account, token, per-plan and per-book entries;
        // in-memory fields such as isAnomAccount and offlineDialogShownSession keep their values.
        preferences.edit().clear().apply()
        // Removes the topics marker once more, this time with a synchronous commit.
        resetTopics()
    }
}

/** The stored account, for the Kotlin callers that ask for it as a getter (the older sleep screen). */
fun UserPreferences.getAccountData(): Account? = accountData
