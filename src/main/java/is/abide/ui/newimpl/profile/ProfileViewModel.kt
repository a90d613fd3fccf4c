/*
 * Backs the profile screen: it creates an anonymous account, refreshes the stored account, and
 * counts downloaded tracks and completed badges. createAnomAccount runs on the IO dispatcher. It
 * resets the network, registers the device with the stored quick-help topics, logs those topics,
 * resets the network again, then opens an anonymous session. Account data, token and device id are
 * shared through UserPreferences and AbideServices. getAccountData reads them back and logs the
 * account in to RevenueCat.
 */
package `is`.abide.ui.newimpl.profile

import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.Gson

import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.core.AbideApp
import `is`.abide.core.AbideServices
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.utils.UserPreferences

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ProfileViewModel @Inject constructor(
    val app: Application,
    private val trackRepository: TrackRepository,
    val userPreferences: UserPreferences,
    val accountRepository: AccountRepository,
    val searchRepository: SearchRepository,
    val endpoints: Endpoints,
) : BaseViewModel(app) {

    fun downloadedTrackCount(): LiveData<Int> {
        return trackRepository.getDownloadCount()
    }

    suspend fun createAnomAccount() {
        withContext(Dispatchers.IO) {

            (app as AbideApp).resetNetwork()
            val topics = userPreferences.quickHelpTopics
            createDevice(topics)

            val userLogger = Analytics.instance.userLogger
            userLogger?.onBoardingSubmitTopic(topics)
            (app as AbideApp).resetNetwork()
            val accountsData = accountRepository.createAnonymousSession()
            // The session result may be null, and it is still written to both preferences.
            userPreferences.accountData = accountsData
            userPreferences.accessToken = accountsData?.accessToken

            // Mirror the stored account into the API-layer account model
            if (accountsData != null) {
                // Converts between the two Account types by round-tripping through JSON: Gson
                // serializes the repository model and the API-layer builder parses it, so the
                // conversion depends on both models sharing JSON field names.
                val string = Gson().toJson(userPreferences.accountData)
                val jObject = JSONObject(string)
                AbideServices.get().account = `is`.abide.api.model.Account.getBuilder().buildFromJson(jObject) as `is`.abide.api.model.Account
            }
        }
    }

    /**
     * Refreshes the stored account data from the server and logs the account in to RevenueCat.
     */
    suspend fun getAccountData(): Account? {
        // Starts as the stored value, so that value is returned unchanged when nothing is stored,
        // hrefNew is null, or the fetch does not succeed.
        var accountData = userPreferences.accountData
        val storedAccount = userPreferences.accountData
        if (storedAccount != null) {
            val hrefNew = storedAccount.hrefNew ?: return accountData
            val accountdata: Resource<Account> =
                accountRepository.getLoginAccountData(hrefNew)

            val status = accountdata.status
            when (status) {
                Status.SUCCESS -> {
                    // On success the fetched data replaces the returned value and may be null. It
                    // is only returned; this method does not write it to userPreferences.
                    accountData = accountdata.data

                    if (accountData?.id != null) {
                        val revenueCat = (app as AbideApp).revenueCat
                        if (revenueCat != null) {
                            // Runs only when the fetched account has an id and the app holds a
                            // RevenueCat instance. The id was checked above, so the empty-string
                            // fallback is not reached.
                            revenueCat.logIn(accountData?.id ?: "", RevenueCatLogInCallback())
                        }
                    }
                }
                else -> {
                }
            }
        }
        return accountData
    }

    suspend fun getBadgesCount(): Int {
        // apiCallHandler runs the call on the IO dispatcher and wraps the outcome in a Resource. A
        // null account id is passed to the endpoint as it is.
        val resource = apiCallHandler(Dispatchers.IO) {
            endpoints.fetchCompleteBadges(userPreferences.accountData?.id)
        }
        return when (resource.status) {
            Status.SUCCESS -> {
                var size = 0
                val badges = resource.data
                // Counts only a List payload. For example, three badges give 3, while any other
                // payload type, null data or a non-success status gives 0.
                if (badges is List<*>) {
                    size = badges.size
                }
                size
            }
            else -> {
                0
            }
        }
    }


    /**
     * On success with a non-null id, the id is stored in both preferences and AbideServices. Any
     * other outcome leaves both unchanged.
     */
    suspend fun createDevice(topics: List<String>) {
        val createDevice = accountRepository.createDevice(topics)
        val status1 = createDevice.status
        when (status1) {
            Status.SUCCESS -> {
                val data1 = createDevice.data
                val deviceId = data1?.id
                if (deviceId != null) {
                    userPreferences.deviceId = deviceId
                    AbideServices.get().deviceId = deviceId
                }
            }
            else -> {
            }
        }
    }
}
