/*
 * Turns user actions in the app into named analytics events and sends them to some mix of the
 * Amplitude, Braze and GA providers and the backend, which is reached through the shared Analytics
 * singleton. It also sends a last-activity report to the analytics repository, throttled to one
 * per hour. Methods that carry properties build one map and hand that same map to every
 * destination they target, so keys and values match across them. The only state kept between calls
 * is the last-activity timestamp stored in user preferences.
 */
package `is`.abide.analytics.logger

import `is`.abide.analytics.Analytics
import `is`.abide.analytics.provider.AmplitudeProvider
import `is`.abide.analytics.provider.AppsFlyerProvider
import `is`.abide.analytics.provider.BrazeProvider
import `is`.abide.analytics.provider.GAProvider
import `is`.abide.repository.api.AnalyticsRepository
import `is`.abide.ui.newimpl.onboarding.simple.topic.TopicOption
import `is`.abide.ui.newimpl.reminder.ReminderUtils
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every collaborator is nullable and reached through safe calls. If one provider is missing, that
 * destination is silently skipped and the others still receive the event.
 */
class UserLogger(
    private var amplitudeProvider: AmplitudeProvider?,
    private val brazeProvider: BrazeProvider?,
    private val appsFlyerProvider: AppsFlyerProvider?,
    private val gaProvider: GAProvider?,
    private val analyticsRepository: AnalyticsRepository?,
    private val userPreferences: UserPreferences?,
) {
    fun subscriptionStarted(isBrazeScreen: Boolean, enteredFrom: String) {
        val params = mapOf(
            "entered from" to enteredFrom,
            AmplitudeLogger.Property.FEATURE.propertyName to "simplified onboarding",
            "source" to if (isBrazeScreen) "braze" else "app"
        )
    }

    fun subscriptionViewed(
        isBrazeScreen: Boolean,
        enteredFrom: String,
        variant: String,
        fromOnboarding: Boolean
    ) {
        val params = mapOf(
            AmplitudeLogger.Property.ENTERED_FROM.propertyName to enteredFrom,
            AmplitudeLogger.Property.VARIANT.propertyName to variant,
            "source" to if (isBrazeScreen) "braze" else "app"
        ).toMutableMap()
        // The put reuses the entered-from key, so "onboarding" replaces whatever enteredFrom the
        // caller passed rather than adding a second entry.
        if(fromOnboarding){
            params.put(AmplitudeLogger.Property.ENTERED_FROM.propertyName,"onboarding")
        }
        // Braze and Amplitude get the event as "subscription viewed", while GA and the backend get
        // a different event name with the same map.
        brazeProvider?.sendEvent("subscription viewed", params)
        amplitudeProvider?.sendEvent("subscription viewed", params)
        gaProvider?.sendEvent("in_App_Purchase_Subscription_View", params)
        Analytics.getInstance()  .sendEventToBackend("in_App_Purchase_Subscription_View", params)
    }

    fun onBoardingSubmitTopic(topics: List<String>){
        // The list is flattened with List.toString, so ["a", "b"] is stored as the single
        // attribute string "[a, b]".
        brazeProvider?.setCustomAttributes(hashMapOf("new_goals" to topics.toString()))
    }
    fun sendSelectContentTypeToBraze(topics : List<TopicOption>) {
        // Only each option's brazeValue is sent, and it is flattened into the same bracketed
        // string form as in onBoardingSubmitTopic.
        val topicList = topics.map { it.brazeValue }
        val params = mapOf("source" to "braze", "topics" to topicList.toString())
        brazeProvider?.sendEvent("selected_content_types", params)
    }

    fun playerStopped(screenName: String) {
        val params = hashMapOf<String, Any>()
        params[AmplitudeLogger.Property.MODULE_SCREEN.propertyName] = screenName
        amplitudeProvider?.sendEvent("audio stopped", params)
        gaProvider?.sendEvent("audio stopped", params)
    }

    fun recordLasActivity() {
        // The timestamp is saved before the request is launched. A failing or slow request
        // therefore still blocks another report for an hour.
        if (shouldRecordActivity()) {
            userPreferences?.lastRecordedActivity = System.currentTimeMillis()
            // A missing device id or access token is sent as an empty string; the report is not
            // skipped.
            val deviceId = userPreferences?.deviceId ?: ""
            val timeOffset = getTimeOffset()
            val authToken = userPreferences?.accountData?.accessToken ?: ""
            val timeZone = java.util.TimeZone.getDefault().id
            // The call is fire-and-forget: it returns at once, and nothing here observes the
            // repository result or its exceptions.
            GlobalScope.launch {
                analyticsRepository?.recordLastActivity(
                    "android 3.37.5",
                    deviceId,
                    authToken,
                    timeOffset,
                    timeZone

                )
            }
        }
    }

    fun alarmSet(selectedDays: List<Int>, time: String) {
        val params = mapOf(
            "reminder time" to time,
            "reminder days" to selectedDays.size.toString(),
            "entered_from" to "settings"
        )
        amplitudeProvider?.sendEvent("reminder alarm set", params)
        gaProvider?.sendEvent("reminder alarm set", params)
    }


    fun onScreenShown(screen: String) {
        // The screen argument itself is used as the event name, with no properties.
        amplitudeProvider?.sendEvent(screen, null)
        gaProvider?.sendEvent(screen, null)

    }

    fun onBoardingIntroScreen() {
        amplitudeProvider?.sendEvent("onboarding intro screen shown", null)
        gaProvider?.sendEvent("onboarding intro screen shown", null)
        Analytics.getInstance().sendEventToBackend("onboarding intro screen shown", HashMap())


    }

    fun subscribeTapperFromCompletionTrack() {
        amplitudeProvider?.sendEvent("subscribe tapped", null)

        gaProvider?.sendEvent("in_App_Purchase_Cta_Tapped", null)
        Analytics.getInstance().sendEventToBackend("inAppPurchaseCtaTapped", HashMap())

    }

    fun shareButtonTapped(enteredFrom: String) {
        val params = mapOf(
            "entered from" to enteredFrom,
            AmplitudeLogger.Property.FEATURE.propertyName to "simplified onboarding"
        )
        amplitudeProvider?.sendEvent("share button tapped", params)

        gaProvider?.sendEvent("share button tapped", params)
        Analytics.getInstance().sendEventToBackend("share button tapped", params)

    }

    fun shareSucceeded() {
        amplitudeProvider?.sendEvent("share succeeded", null)

        gaProvider?.sendEvent("share succeeded", null)
        Analytics.getInstance().sendEventToBackend("share succeeded", HashMap())

    }

    fun homeScreenFromOnboardingShown() {
        val paramsForHomeScreenEvent = mapOf(
            AmplitudeLogger.Property.FEATURE.propertyName to "simplified onboarding"
        )
        amplitudeProvider?.sendEvent("home screen shown", paramsForHomeScreenEvent)

        gaProvider?.sendEvent("home screen shown", paramsForHomeScreenEvent)
        Analytics.getInstance().sendEventToBackend("home screen shown", paramsForHomeScreenEvent)

    }

    fun guestPassShown(enteredFrom: String) {
        val paramsForHomeScreenEvent = mapOf(
            "entered from" to enteredFrom
        )
        amplitudeProvider?.sendEvent("Referral", paramsForHomeScreenEvent)

        gaProvider?.sendEvent("Referral", paramsForHomeScreenEvent)
        Analytics.getInstance().sendEventToBackend("Referral", paramsForHomeScreenEvent)

    }

    fun journalEntryCreated() {
        amplitudeProvider?.sendEvent("journal entry created", null)

        gaProvider?.sendEvent("journal entry created", null)
        Analytics.getInstance().sendEventToBackend("journal entry created", HashMap())

    }

    /**
     * Unlike the other methods, this goes only through the Analytics singleton, and it must be
     * called from a coroutine.
     */
    suspend fun sendGenericEvent(event: String) {
        Analytics.getInstance().setEventWithAmplitude(event, HashMap())
    }

    /**
     * Returns the device's standard UTC offset in minutes, without daylight saving. rawOffset is
     * in milliseconds. Treating it as minutes and converting to hours divides it by 60, and the
     * final division by 1000 leaves minutes. For UTC+5:30, 19,800,000 becomes 330,000 and then
     * "330". For UTC-5, -18,000,000 becomes "-300".
     */
    private fun getTimeOffset(): String {
        val rawOffset =
            TimeZone.getDefault().rawOffset.toLong() //Get device raw offset and remove any dls this is constant
        val seconds = TimeUnit.HOURS.convert(rawOffset, TimeUnit.MINUTES)
        return (seconds / 1000).toString()
    }

    /**
     * Limits recordLasActivity to one report per hour. A stored value of 0, or no preferences
     * object at all, counts as never recorded and returns true. With no preferences, every call
     * passes, because the timestamp can't be saved.
     */
    private fun shouldRecordActivity(): Boolean {
        val lastActiveTime = userPreferences?.lastRecordedActivity ?: 0
        val currentTime = System.currentTimeMillis()

        return lastActiveTime == 0L || (currentTime - lastActiveTime) > (TimeUnit.HOURS.toMillis(1))
    }

    fun sendBrazeGenericEvent(event: String, properties: Map<String, Any>? = null) {
        brazeProvider?.sendEvent(event, properties)
    }

    fun sendTrialWithNoPaymentEvent(variant: Int) {
        val paramsForTrialEvent = mapOf(
            AmplitudeLogger.Property.VARIANT.propertyName to variant.toString()
        )
        brazeProvider?.sendEvent("free trial redeemed", paramsForTrialEvent)
    }

    fun sendPurchaseKindEvent(purchaseType: String) {
        // The purchase type string is used directly as the Braze event name.
        brazeProvider?.sendEvent(purchaseType, null)
    }

    fun alarmShown(action: String) {
        val params = mutableMapOf(
            "actions" to action
        )
        amplitudeProvider?.sendEvent("alarm screen shown", params)
        gaProvider?.sendEvent("alarm screen shown", params)
    }

    fun setAlarmScreenShown(
        enteredFrom: String,
        action: String?, days: List<Int>?,
        hour: Int?,
        minutes: Int
    ) {
        val params = mutableMapOf(
            "entered from" to enteredFrom
        )
        action?.let {
            params["actions"] = it
        }
        // Day numbers 0 to 6 map to sunday through saturday, and any other value is dropped. [1,
        // 3] becomes "monday, wednesday" through joinToString's default separator. If no day maps,
        // the key is left out.
        days?.let {
            val list = mutableListOf<String>()

            for (day in it) {
                when (day) {
                    0 -> {list.add("sunday")}
                    1 -> {list.add("monday")}
                    2 -> {list.add("tuesday")}
                    3 -> {list.add("wednesday")}
                    4 -> {list.add("thursday")}
                    5 -> {list.add("friday")}
                    6 -> {list.add("saturday")}
                }
            }

            if (!list.isNullOrEmpty()) {
                params["set reminder day config"] = list.joinToString()
            }
        }

        // Without an hour no time is reported, and minutes is ignored.
        hour?.let {
            params["set reminder time config"] = ReminderUtils.getAnalyticsFormatTime(it, minutes)
        }
        amplitudeProvider?.sendEvent("alarm setup screen shown", params)
        gaProvider?.sendEvent("alarm setup screen shown", params)
    }

    fun accountSignup(from: String) {
        val params = mapOf(
            AmplitudeLogger.Property.FEATURE.propertyName to "simplified onboarding",
            AmplitudeLogger.Property.ENTERED_FROM.propertyName to from,
        )
        // Only Amplitude receives this event.
        amplitudeProvider?.sendEvent("account signup", params)
    }
}
