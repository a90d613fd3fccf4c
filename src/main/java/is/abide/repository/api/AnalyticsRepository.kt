package `is`.abide.repository.api

import `is`.abide.utils.UserPreferences
import timber.log.Timber

/**
 * Reports the user's last activity to the backend; without endpoints nothing is sent.
 */
class AnalyticsRepository(private val endpoints: Endpoints?, private val preferences: UserPreferences?) {

    suspend fun recordLastActivity(appVersion: String, deviceId: String, token: String, timeOffset: String, timeZone: String) {
        try {
            endpoints?.recordLastActivity(appVersion, deviceId, token, timeOffset, timeZone)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
