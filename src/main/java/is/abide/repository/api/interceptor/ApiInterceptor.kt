/*
 * Adds a fixed set of headers to every outgoing OkHttp request before passing it down the chain.
 * The app version, device profile, session token, time-zone offset and experiment string are read
 * from AbideServices on each call to intercept. A changed token or remote config therefore shows
 * up on the next request without rebuilding the client. A caller can leave out the session token
 * by sending a removeAuthorization header set to "true". That marker header is consumed here and
 * is not sent onward.
 */
package `is`.abide.repository.api.interceptor

import `is`.abide.api.AbideApi
import `is`.abide.core.AbideServices
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor(private val abideServices: AbideServices) : Interceptor {

    companion object {
        private const val EXPERIMENT = "Experiment"
        private const val PRAYER_ACCESS_HEADER_NAME = "Prayer-Access"
        private const val TIME_OFFSET_HEADER_NAME = "Time-Offset"
        private const val ABIDE_DEVICE_PROFILE_HEADER_NAME = "Abide-Device-Profile"
        private const val ABIDE_APP_VERSION_HEADER_NAME = "Abide-App-Version"

        /**
         * Built once when the companion is initialised: the logged-by constant and the version
         * string joined by one space. Locale.US keeps the formatted text the same whatever the
         * device locale is.
         */
        private val ABIDE_APP_VERSION_HEADER_VALUE = String.format(
            Locale.US,
            "%s %s",
            AbideApi.LOG_LOGGED_BY_ANDROID,
            "3.37.5"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        var experimentHeader = buildExperimentHeader()
        // Read from the original request, not the builder, so the check sees only what the caller
        // set.
        val removeAuthorizationHeader = request.headers["removeAuthorization"] == "true"

        newRequest.addHeader(ABIDE_APP_VERSION_HEADER_NAME, ABIDE_APP_VERSION_HEADER_VALUE)
        newRequest.addHeader(ABIDE_DEVICE_PROFILE_HEADER_NAME, abideServices.deviceId)
        val sessionAccessToken = abideServices.sessionAccessToken
        // With no session token, the Prayer-Access header is left out entirely rather than sent
        // empty.
        if (sessionAccessToken != null) {
            newRequest.addHeader(PRAYER_ACCESS_HEADER_NAME, sessionAccessToken)
        }
        newRequest.addHeader(TIME_OFFSET_HEADER_NAME, offsetTime.toString())
        newRequest.addHeader(EXPERIMENT, experimentHeader)

        // Runs after all headers are added, so it also strips the Prayer-Access header added just
        // above. The marker header is removed as well so it does not reach the server.
        if (removeAuthorizationHeader) {
            newRequest.removeHeader("removeAuthorization")
            newRequest.removeHeader(PRAYER_ACCESS_HEADER_NAME)
        }

        // Unlike addHeader, header() replaces any Connection value the caller set, and "close"
        // asks that the connection not be kept open. The method and body are carried over
        // unchanged from the original request.
        newRequest.header("Connection", "close").method(request.method, request.body)

        return chain.proceed(newRequest.build())
    }

    // Offset of the default time zone from UTC, in minutes
    private val offsetTime: Int
        get() {
            val tz = TimeZone.getDefault()
            val cal = GregorianCalendar.getInstance(tz)
            // getOffset at the current instant includes daylight saving, so the value shifts when
            // DST starts or ends. For example, UTC+5:30 gives 19800000 ms, and dividing by 60000
            // gives 330; UTC-3 gives -180.
            return Math.floor(tz.getOffset(cal.getTimeInMillis()).toDouble() / 60000).toInt()
        }

    /**
     * Each getter below reads its value from AbideServices on every access, and nothing is cached
     * here.
     */
    private val personalizeRemoteValue: String
        get() {
            return abideServices.personalizeConfig
        }

    private val cohortRemoteValue: String
        get() {
            return abideServices.cohortConfig
        }

    private val monetizeRemoteValue: String
        get() {
            return abideServices.monetizeConfig
        }

    private val onBoardingRemoteValue: String
        get() {
            return abideServices.onboarding
        }

    private val homeRemoteValue: String
        get() {
            return abideServices.homeConfig
        }

    private val featuredRemoteValue: String
        get() {
            return abideServices.featuredConfig
        }

    private val retentionValue: String
        get() {
            return abideServices.retentionConfig
        }

    private val remoteSubscriptionValue: String
        get() {
            return abideServices.remoteSubscriptionConfig
        }

    private val sectionsValue: String
        get() {
            return abideServices.sectionsConfig
        }

    private val experiment1Value: String
        get() {
            return abideServices.experiment1Config
        }

    private val experiment2Value: String
        get() {
            return abideServices.experiment2Config
        }

    private val playbackValue: String
        get() {
            return abideServices.playbackConfig
        }

    private val shuffleValue: String
        get() {
            return abideServices.shuffleConfig
        }

    /**
     * Builds one string of key=value segments from the config getters, which are read fresh on
     * each call. The segments are joined in the fixed order below, with no separator other than
     * the semicolons written inside the segments themselves.
     */
    private fun buildExperimentHeader(): String {
        val personalizeRemoteValue = "personalize=${this.personalizeRemoteValue};"
        val cohortRemoteValue = "cohort=${this.cohortRemoteValue};"
        val monetizeRemoteValue = "monetize=${this.monetizeRemoteValue};"
        val onBoardingRemoteValue = "onboarding=${this.onBoardingRemoteValue};"
        val homeRemoteValue = "home=${this.homeRemoteValue};"
        val featuredRemoteValue = "featured=${this.featuredRemoteValue}"
        val retentionValue = "retention=${this.retentionValue}"
        val remoteSubscriptionValue = "remote_subscription=${this.remoteSubscriptionValue}"
        val sectionsValue = "sections=${this.sectionsValue}"
        val experiment1Value = "experiment_1=${this.experiment1Value}"
        val experiment2Value = "experiment_2=${this.experiment2Value}"
        val playbackValue = "playback=${this.playbackValue}"
        val shuffleValue = "shuffle=${this.shuffleValue}"
        val featuredRemoteValueNext = "featured=${this.featuredRemoteValue};"
        val retentionValueNext = "retention=${this.retentionValue};"
        val remoteSubscriptionValueNext = "remote_subscription=${this.remoteSubscriptionValue};"
        val sectionsValueNext = "sections=${this.sectionsValue};"
        val experiment1ValueNext = "experiment_1=${this.experiment1Value};"
        val experiment2ValueNext = "experiment_2=${this.experiment2Value};"
        val playbackValueNext = "playback=${this.playbackValue};"
        val shuffleValueNext = "shuffle=${this.shuffleValue};"

        return personalizeRemoteValue +
                cohortRemoteValue +
                monetizeRemoteValue +
                onBoardingRemoteValue +
                homeRemoteValue +
                featuredRemoteValue +
                retentionValue +
                remoteSubscriptionValue +
                sectionsValue +
                experiment1Value +
                experiment2Value +
                playbackValue +
                shuffleValue +
                featuredRemoteValueNext +
                retentionValueNext +
                remoteSubscriptionValueNext +
                sectionsValueNext +
                experiment1ValueNext +
                experiment2ValueNext +
                playbackValueNext +
                shuffleValueNext
    }
}
