/*
 * Backs the settings screen. It holds two display strings for alarm time and bed time, and passes
 * email preference and account deletion requests through to the account repository.
 * createAnomAccount clears recent searches and registers the device through createDevice. It then
 * opens an anonymous session, stores that session and its access token in user preferences, and
 * rebuilds the app-wide Account from the stored session data.
 */
package `is`.abide.ui.newimpl.settings

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import `is`.abide.analytics.Analytics
import `is`.abide.api.model.Account
import `is`.abide.api.model.Device
import `is`.abide.core.AbideServices
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class SettingsPreferencesViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    private val userPreferences: UserPreferences,
    val endpoints: Endpoints,
    val searchRepository: SearchRepository
) : ViewModel() {

    /**
     * Both flows start at "Off", and nothing in this class changes them, so other code must write
     * any new value.
     */
    val alarmTime: MutableStateFlow<String> = MutableStateFlow("Off");
    val bedTime: MutableStateFlow<String> = MutableStateFlow("Off");



    /**
     * Any exception from the steps below is swallowed, so a failure leaves whatever preferences
     * and services state had been written before it.
     */
    suspend fun createAnomAccount() {
        try {
            searchRepository.deleteRecents()
            // The device is registered before the anonymous session is requested, so the device id
            // is already in preferences and AbideServices when the session is stored.
            withContext(Dispatchers.IO) {
                val quickHelpTopicList = userPreferences.quickHelpTopics
                createDevice(quickHelpTopicList)
                Analytics.getInstance().userLogger?.onBoardingSubmitTopic(quickHelpTopicList)
                val anonymousSession = accountRepository.createAnonymousSession()
                userPreferences.accountData = anonymousSession
                userPreferences.accessToken = anonymousSession?.accessToken
                // The stored account data goes through a Gson-to-JSONObject round trip because the
                // Account builder takes a JSONObject, and the cast throws if the builder returns
                // another type.
                val accountJSON = Gson().toJson(userPreferences.accountData)
                val accountJson = JSONObject(accountJSON)
                AbideServices.get().account =
                    Account.getBuilder().buildFromJson(accountJson) as Account
            }
        } catch (ignored: Exception) {
            // Failures while setting up the anonymous account are ignored
        }
    }

    /**
     * The device id is saved only when the status is SUCCESS and both the device and its id are
     * non-null; otherwise nothing is written and no error is raised.
     */
    suspend fun createDevice(topics: List<String>?) {
        val resource = accountRepository.createDevice(topics)
        if (resource.status == Status.SUCCESS) {
            val device = resource.data as Device?
            if (device != null) {
                val deviceId = device.id
                if (deviceId != null) {
                    userPreferences.deviceId = deviceId
                    AbideServices.get().deviceId = deviceId
                }
            }
        }
    }
    /**
     * Returns null when the response, its body or the url is null.
     */
    suspend fun getEmailPreferencesUrl():String? = withContext(Dispatchers.IO) { accountRepository.getEmailPreferencesUrl()?.body()?.url}

    suspend fun deleteAccount():Boolean = accountRepository.deleteAccount()
}
