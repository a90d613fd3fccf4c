/*
 * Holds app-wide services: one Volley request queue shared by the API client and by an image
 * loader with an in-memory bitmap cache, a lazily built Firebase Remote Config, and typed
 * accessors over several SharedPreferences files. The companion's initialize must run before
 * get(), which throws until then, and only the first initialize call builds the instance. Session
 * and account are stored as JSON strings and rebuilt through their builders on each read. Each
 * config property reads one string key from the remote config. The constructor registers the
 * object with the default EventBus, and finalize unregisters it.
 */
package `is`.abide.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import `is`.abide.R
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiNonCachingImpl
import `is`.abide.api.model.Account
import `is`.abide.api.model.Session
import `is`.abide.event.AppLaunchEvent
import `is`.abide.event.PlayerExitEvent
import `is`.abide.utils.UserPreferences
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlin.ReplaceWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * When built through initialize, mApplicationContext is the application context, so the object can
 * live as long as the process without pinning an activity.
 */
class AbideServices(private val mApplicationContext: Context, private val preferences: UserPreferences) {
    private val mRequestQueue: RequestQueue
    private var mFirebaseRemoteConfig : FirebaseRemoteConfig? = null

    var accountId: String? = null

    var abideApi: AbideApi
    val imageLoader: ImageLoader

    @Deprecated(
        message = "Prevent to use the Shared Preferences directly. From now user @UserPreferences.class to edit or read preferences."
    )
    val appSharedPreferences: SharedPreferences
        get() = mApplicationContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    val toolTipPreferences: SharedPreferences
        get() = mApplicationContext.getSharedPreferences(TOOLTIP_STATES_FILENAME, Context.MODE_PRIVATE)

    var deviceId: String
        get() {
            val prefs = appSharedPreferences
            return prefs.getString(DEVICE_IDENTIFIER_KEY, "") ?: ""
        }
        set(deviceIdentifier) {

            // Empty values are logged and dropped, so this setter cannot clear a stored
            // identifier.
            if (deviceIdentifier.isEmpty()) {
                Log.e(TAG, "Should not have attempted to device id as empty string")
                return
            }

            Log.d(TAG, "Retrieved new device identifier " + deviceIdentifier)

            val prefs = appSharedPreferences
            val editor = prefs.edit()
            editor.putString(DEVICE_IDENTIFIER_KEY, deviceIdentifier)
            editor.apply()
        }

    var session: Session
        get() {
            val prefs = appSharedPreferences
            // An absent entry defaults to "{}", so the builder gets an empty JSONObject; a stored
            // value that is not valid JSON makes the JSONObject constructor throw JSONException.
            val sessionData = prefs.getString(CURRENT_SESSION, JSONObject().toString())
            return Session.getBuilder().buildFromJson(JSONObject(sessionData))
        }
        set(s) {
            val prefs = appSharedPreferences
            val editor = prefs.edit()
            editor.putString(CURRENT_SESSION, s.toJSONObject().toString())
            editor.apply()
        }

    /**
     * Returns access token or null
     */
    var sessionAccessToken: String?
        get() = preferences.accessToken
        set(accessToken) {
            preferences.accessToken = accessToken
        }

    var account: Account
        get() {
            val prefs = appSharedPreferences
            val sessionData = prefs.getString(CURRENT_ACCOUNT, JSONObject().toString())
            return Account.getBuilder().buildFromJson(JSONObject(sessionData))
        }
        set(account) {
            val prefs = appSharedPreferences
            val editor = prefs.edit()
            editor.putString(CURRENT_ACCOUNT, account.toJSONObject().toString())
            editor.apply()
        }

    @Deprecated(
        message = "Prevent to use the Shared Preferences directly. From now use UserPreferences class to edit or read preferences.",
        replaceWith = ReplaceWith("quickHelpTopics", "`is`.abide.utils.UserPreferences")
    )
    var quickHelpTopics: List<String>
        get() {
            val def = arrayOf("sleep", "anxiety", "emotions")
            val prefs = appSharedPreferences
            val topicsString = prefs.getString(QUICK_HELP_TOPICS, null)
            // When nothing is stored, topicsString is null and Gson returns null for it, so the
            // three defaults are used.
            val topics = Gson().fromJson<Array<String>>(topicsString, Array<String>::class.java)
            // Returns a new mutable list on each call, so editing it does not change what is
            // stored.
            return ArrayList(Arrays.asList(*topics ?: def))
        }
        set(topics) {
            // A list of four or more topics is logged and ignored, leaving the previously stored
            // list in place.
            if (topics.size > 3) {
                Log.e(TAG, "Can have at most 3 topics")
                return
            }

            val prefs = appSharedPreferences
            val editor = prefs.edit()
            val topicsArr = ArrayList<String>()
            topicsArr.addAll(topics)
            val topicsString = Gson().toJson(topicsArr)
            editor.putString(QUICK_HELP_TOPICS, topicsString)
            editor.apply()
        }

    val isLoggedIn: Boolean
        get() {
            val sessionAccessToken = sessionAccessToken
            // A null or empty token both count as logged out.
            return !(sessionAccessToken == null || sessionAccessToken.isEmpty())
        }

    val remoteConfig: FirebaseRemoteConfig
        get() {
            // The instance is built on first access; the settings and XML defaults are applied
            // asynchronously, so an immediate read may still return built-in defaults.
            if (mFirebaseRemoteConfig == null) {
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(4200) /// 70 minutes
                    .build()
                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
                    setConfigSettingsAsync(configSettings)
                    setDefaultsAsync(R.xml.remote_config)
                }
            }
            return mFirebaseRemoteConfig!!
        }

    fun fetchRemoteConfig(listener: OnFetchRemoteConfig?) {
        val config = remoteConfig
        // The listener is called only when fetch-and-activate succeeds; on failure only a log line
        // is written, and the listener never hears of it.
        config.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                listener?.onFetchRemoteConfig(config)
            } else {
                Log.e(TAG, "Remote config fetch failed")
            }
        }
    }

    var lastUsedEmail: String
        get() {
            return appSharedPreferences.getString(LAST_USED_EMAIL, "") ?: ""
        }
        set(value) {
            appSharedPreferences.edit().putString(LAST_USED_EMAIL, value).apply()
        }

    var selectedSleepGoal: Boolean
        get() {
            return appSharedPreferences.getBoolean(SELECTED_SLEEP_GOAL, false)
        }
        set(value) {
            appSharedPreferences.edit().putBoolean(SELECTED_SLEEP_GOAL, value).apply()
        }

    // The night tab is shown when the sleep goal was selected.
    val hasSleepTabAtNight: Boolean get() = selectedSleepGoal

   val personalizeConfig: String
       get() = remoteConfig.getString("personalize") ?: ""

    val cohortConfig: String
        get() = remoteConfig.getString("cohort")

    val monetizeConfig: String
        get() = remoteConfig.getString("monetize")

    val onboarding: String
        get() = remoteConfig.getString("onboarding")

    fun setNotificationOn(channelName: String, isOn: Boolean) {
        // Notification flags live in their own preferences file, keyed by the channel name itself.
        val prefs = mApplicationContext.getSharedPreferences(NOTIFICATION_PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(channelName, isOn)
        editor.apply()
    }

    fun hasNotificationOn(notificationSettingName: String): Boolean {
        val prefs = mApplicationContext.getSharedPreferences(NOTIFICATION_PREFS_FILENAME, Context.MODE_PRIVATE)
        // A channel that was never set counts as on.
        return prefs.getBoolean(notificationSettingName, true)
    }

    fun setLastPresented() {
        val prefs = mApplicationContext.getSharedPreferences(NOTIFICATION_PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // The key is "featured" plus the suffix that hasLastPresentedRecently builds, so only a
        // lookup with the name "featured" sees this timestamp.
        editor.putLong("featuredlastPresentedAt", Date().time)
        editor.apply()
    }

    val homeConfig: String
        get() = remoteConfig.getString("home")

    val featuredConfig: String
        get() = remoteConfig.getString("featured")

    fun hasLastPresentedRecently(notificationSettingName: String): Boolean {
        val prefs = mApplicationContext.getSharedPreferences(NOTIFICATION_PREFS_FILENAME, Context.MODE_PRIVATE)
        // With no stored time this is 0, so the deadline falls two days after the epoch, which is
        // past, and the result is false.
        val lastPreskMilli = prefs.getLong("${notificationSettingName}lastPresentedAt", 0L)

        val lastPres = Date(lastPreskMilli)
        val calendar = Calendar.getInstance()
        calendar.time = lastPres
        // Example: a time stored on the 10th at 09:00 gives a deadline of the 12th at 09:00, and
        // the method returns true only while the current time is before it.
        calendar.add(Calendar.DAY_OF_MONTH, 2) /// 2 days
        val twoDaysAfterDate = calendar.time

        return twoDaysAfterDate.after(Date())
    }

    val retentionConfig: String
        get() = remoteConfig.getString("retention")

    val remoteSubscriptionConfig: String
        get() = remoteConfig.getString("remote_subscription")

    val sectionsConfig: String
        get() = remoteConfig.getString("sections")

    val experiment1Config: String
        get() = remoteConfig.getString("experiment_1")

    val experiment2Config: String
        get() = remoteConfig.getString("experiment_2")

    val playbackConfig: String
        get() = remoteConfig.getString("playback")

    val shuffleConfig: String
        get() = remoteConfig.getString("shuffle")

    val subscriptionExperiment: String
        get() = remoteConfig.getString("subscription")
    
    @Throws(Throwable::class)
    protected fun finalize() {
        EventBus.getDefault().unregister(this)
    }

    init {
        // The queue must exist before the API client and image loader, since both are built on it.
        mRequestQueue = Volley.newRequestQueue(mApplicationContext)
        abideApi = AbideApiNonCachingImpl(mRequestQueue,  preferences)
        imageLoader = ImageLoader(mRequestQueue,  ImageLoaderCache())
        // EventBus.register throws if a class declares no @Subscribe methods, so the two handlers
        // below keep registration valid.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLaunchEvent(event: AppLaunchEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerExitEvent(event: PlayerExitEvent) {
    }

    private class ImageLoaderCache : ImageLoader.ImageCache {
        /**
         * The default LruCache sizeOf counts each entry as 1, so this holds up to 64 bitmaps
         * whatever their byte size and evicts the least recently used entry.
         */
        private val mCache = LruCache<String, Bitmap>(MAX_SIZE)

        override fun getBitmap(url: String): Bitmap? {
            return mCache.get(url)
        }

        override fun putBitmap(url: String, bitmap: Bitmap) {
            mCache.put(url, bitmap)
        }

        companion object {
            private const val MAX_SIZE = 64
        }
    }

    companion object {
        val TAG = "AbideServices"
        const val DEVICE_IDENTIFIER_KEY = "AbideDeviceIdentifier"
        @Deprecated(
            message = "Prevent to use the Shared Preferences directly. From now user @UserPreferences.class to edit or read preferences."
        )
        const val PREFERENCE_FILENAME = "ui.WelcomeActivity"
        const val TOOLTIP_STATES_FILENAME = "TOOLTIP_STATES"
        const val NOTIFICATION_PREFS_FILENAME = "NOTIFICATION_PREFS"
        const val USER_TARGETING_FILENAME = "USER_TARGETING_EVENTS"
        private const val CURRENT_SESSION = "is.abide.CURRENT_SESSION"
        private const val CURRENT_ACCOUNT = "is.abide.CURRENT_ACCOUNT"

        private const val LAST_USED_EMAIL = "LAST_USED_EMAIL"

        private const val LAST_PLAYER_SESSION = "LAST_PLAYER_SESSION"
        private const val QUICK_HELP_TOPICS = "QUICK_HELP_TOPICS"

        private const val SELECTED_SLEEP_GOAL = "SELECTED_SLEEP_GOAL"

        private var instance: AbideServices? = null

        /**
         * Synchronized so concurrent first calls build one instance; later calls, even with
         * different preferences, change nothing.
         */
        @Synchronized
        fun initialize(context: Context, preferences: UserPreferences) {
            if (instance == null) {
                val appContext = context.applicationContext
                instance = AbideServices(appContext, preferences)
            }
        }

        @JvmStatic
        fun get(): AbideServices {
            if (instance == null) {
                // Thrown when get() is called before initialize.
                throw IllegalStateException("AbideServices has not been initialized")
            }
            return instance!!
        }
    }
}
