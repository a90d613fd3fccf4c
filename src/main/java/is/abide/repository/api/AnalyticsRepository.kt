package `is`.abide.repository.api

import android.util.Log
import `is`.abide.utils.UserPreferences

/** Analytics calls to the app's own backend. */
class AnalyticsRepository(private val endpoints: Endpoints?, private val preferences: UserPreferences?) {

    /** Tells the backend when the user was last active; a failure is only logged. */
    suspend fun recordLastActivity(appVersion: String, deviceId: String, authToken: String, timeOffset: String, timeZone: String) {
        try {
            endpoints?.recordLastActivity(
                authToken,
                mapOf("appVersion" to appVersion, "deviceId" to deviceId, "timeOffset" to timeOffset, "timeZone" to timeZone)
            )
        } catch (e: Exception) {
            Log.e("AnalyticsRepository", "recordLastActivity failed: ${e.message}")
        }
    }
}
