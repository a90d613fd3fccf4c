/*
 * Sends user profile and event data to the Zeta REST API over OkHttp from a lazily created
 * singleton that holds one client, whose header-logging interceptor masks the Authorization
 * header. Callers must call initPreferences before identify or trackEvent, because both read the
 * lateinit preferences first. identify merges device details, account fields and service configs
 * into subscriber properties, while trackEvent wraps an event name, a GMT timestamp and caller
 * properties into an activity payload. Both return without a request when no account id exists,
 * run the blocking call on the IO dispatcher and swallow IOExceptions.
 */
package `is`.abide.analytics.zeta

import android.os.Build
import android.util.Base64
import android.util.Log
import `is`.abide.core.AbideServices
import `is`.abide.utils.UserPreferences
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

/**
 * The private constructor leaves the companion's instance as the only way to obtain this class.
 */
class ZetaAnalytics private constructor() {
    private val SITE_ID = "SITE_ID_PLACEHOLDER"
    private val ZETA_KEY = "ZETA_API_KEY_PLACEHOLDER"
    val abideServices = AbideServices.get()
    /**
     * With the zone set to GMT, the XXX pattern prints a zero offset as "Z", so timestamps carry
     * millisecond precision in UTC.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * HEADERS logs request and response lines plus headers but never bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("Authorization")
    }

    private val client: OkHttpClient
    /**
     * Reading this before initPreferences throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: UserPreferences

    init {
        client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first accesses still create just
         * one instance.
         */
        val instance: ZetaAnalytics by lazy { ZetaAnalytics() }
    }


    fun initPreferences(preferences: UserPreferences) {
        this.preferences = preferences
    }

    private fun machineName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "$manufacturer $model"
    }

    suspend fun identify() {
        // A null account or empty id ends the call here, so nothing is sent for anonymous users.
        val id = preferences.accountData?.id ?: ""
        if (id.isEmpty()) {
            return
        }
        val formatter = formatter
        formatter.format(Date())

        // Missing account fields become empty strings, and premium access is sent as the string
        // "true" or "false" rather than a boolean.
        val userProperties: MutableMap<String, Any> = mutableMapOf(
            "device" to machineName(),
            "os" to Build.VERSION.RELEASE,
            "timezone" to TimeZone.getDefault().id,
            "platform" to "android",
            "email" to (preferences.accountData?.email ?: ""),
            "first_name" to (preferences.accountData?.firstName ?: ""),
            "last_name" to (preferences.accountData?.lastName ?: ""),
            "device_id" to (preferences.accountData?.id ?: ""),
            "client_premium" to if (preferences.accountData?.premiumAccess == true) "true" else "false"
        )
        // abTest is merged only after every read succeeds, so an exception drops all of these keys
        // while the device properties above are still sent.
        try {
            val abTest = mutableMapOf<String, Any>()
            abTest["cohort"] = abideServices.cohortConfig
            abTest["onboarding"] = abideServices.onboarding

            // This stays false when trialEndedAt is null; it becomes true only if that date is
            // later than now.
            var trialEnd = false
            abideServices.account.trialEndedAt?.let {
                trialEnd = it.after(Date(System.currentTimeMillis()))
            }
            abTest["in_free_trial"] = trialEnd.toString()
            abTest["premium_access"] = abideServices.account.premiumAccess.toString()

            abTest["personalize"] = abideServices.personalizeConfig
            abTest["monetize"] = abideServices.monetizeConfig
            abTest["home"] = abideServices.homeConfig

            abTest["account_registered"] = preferences.accountRegistered.toString()
            abTest["retention"] =  abideServices.retentionConfig

            // goal is added only when it is non-null, so the key may be absent.
            preferences.goal?.let {
                abTest["goal"] = it
            }

            userProperties.putAll(abTest)
        } catch (e : Exception) {
            Log.e("error", "${e.message}")
        }
        // The subscriber object nests user_id beside the properties map.
        val identifyPayload = mapOf(
            "subscriber" to mapOf(
                "user_id" to id,
                "properties" to userProperties
            )
        )

        val url = "https://api.zetaglobal.net/ver2/$SITE_ID/subscribers/identify"
        // JSONObject turns the nested Kotlin maps into nested JSON objects.
        val requestBody =
            JSONObject(identifyPayload).toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", "Basic $ZETA_KEY")
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .build()

        // execute blocks the thread, so it runs on the IO dispatcher, and use closes the response
        // body.
        withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use {
                    val succ = it.isSuccessful
                }
            } catch (e: IOException) {
                // network failures are ignored
            }

        }
    }

    suspend fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
        val id = preferences.accountData?.id ?: ""
        if (id.isEmpty()) {
            return
        }
        val formatter = formatter
        val currentDate = formatter.format(Date())

        // source is inserted first, so a caller-supplied "source" key replaces it; a null
        // properties map leaves only source.
        val propertiesWithSource = mutableMapOf<String, Any?>(
            "source" to "Android"
        ).apply {
            putAll(properties ?: mapOf())
        }

        // Activities identify the subscriber by uid, whereas identify uses user_id.
        val activityPayload = mapOf(
            "activity" to mapOf(
                "subscriber" to mapOf(
                    "uid" to id
                ),
                "event" to eventName,
                "timestamp" to currentDate,
                "properties" to propertiesWithSource
            )
        )

        val credentials = "api:Basic $ZETA_KEY"
        val encodedCredentials = Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val url = "https://api.zetaglobal.net/ver2/$SITE_ID/activities"
        val requestBody =
            JSONObject(activityPayload).toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", "")
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .build()
        // Both outcomes are logged at assert level; an IOException skips the logging entirely.
        withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        Log.wtf("Zeta", "Sucess sending event to zeta")
                    } else {
                        Log.wtf("Zeta", "ERROR.... sending event to zeta")
                    }
                }
            } catch (e: IOException) {
                // network failures are ignored
            }

        }
    }


}
