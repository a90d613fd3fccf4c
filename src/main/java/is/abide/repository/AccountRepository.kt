/*
 * Keeps the user's account, anonymous or signed in, in step with the remote API and with local
 * preferences. Most calls run through apiCallHandler on the IO dispatcher and return a Resource.
 * On success, saveAccountInfo or saveRestoredAccountInfo writes the account to preferences, and
 * getLocalAccount and getAccountHref later read it back from there. Credentials go out as a Basic
 * header built from email and password. Each login, sign-up and upgrade path then passes the
 * returned account to revenueCatLogin. Streak results feed the hasGrace field and
 * showConfirmationEvent, and a device id is registered on demand before account creation or email
 * login when none is stored.
 */
package `is`.abide.repository

import android.app.Application
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import `is`.abide.analytics.Analytics
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.api.model.PickTopicEvent
import `is`.abide.api.model.Respose.PageResponseModel
import `is`.abide.api.model.Session
import `is`.abide.api.model.Device
import `is`.abide.core.AbideApp
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.AnonymousUpgrade
import `is`.abide.repository.api.model.EmailPreferenceCenterResponse
import `is`.abide.repository.api.model.FavoriteItem
import `is`.abide.repository.api.model.FreeTrialRequest
import `is`.abide.repository.api.model.GuestPass
import `is`.abide.repository.api.model.NotificationSetting
import `is`.abide.repository.api.model.PartnerOption
import `is`.abide.repository.api.model.PartnetBeliefnet
import `is`.abide.repository.api.model.Purchase
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.emptyString
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Both the API and the preferences are nullable, so when either is absent most methods make no
 * request or write nothing and return null, false or an empty href. revenueCatLogin casts app to
 * AbideApp, so the Application passed in is expected to be that type.
 */
@Singleton
class AccountRepository @Inject constructor(private val api: Endpoints?,private val preferences: UserPreferences?, val app: Application? = null) {

    companion object{
        /**
         * generatePassword picks from these 76 characters: 26 lowercase, 26 uppercase, 10 digits
         * and 14 symbols.
         */
        private const val PASSWORD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-=!@#$%^&*()_+"
        private const val FIELD_PLAY_SUBSCRIPTION = "playSubscription"
    }

    /**
     * Read by shouldShowStreaksFeature; while it is true, streaks stay hidden whatever the
     * experiment says.
     */
    var streaksErrorFlag = false
        private set
    val showShareOverlay: MutableStateFlow<Boolean> =  MutableStateFlow(false)
    val showConfirmationEvent = SingleLiveEvent<Boolean>()
    val refreshHeader = SingleLiveEvent<Streaks?>()
    /**
     * Written only by calculateIsInGracePeriod, and only when it reaches its final check. Early
     * returns leave the previous value in place.
     */
    var hasGrace = false
    /**
     * Sent as the variant of the free-trial request in starTrialWithNoPayment.
     */
    var trialVariantValue = 0

    /**
     * The experiment value must match the string exactly; any other value, including null, turns
     * the feature off.
     */
    fun shouldShowStreaksFeature(): Boolean {
        val isStreaksEnabled = AbideServices.get().experiment1Config == "streaks_enabled"

        return !streaksErrorFlag && isStreaksEnabled
    }

    /**
     * Returns true only when there are at least five dates, the last five are each at most 3 days
     * apart, and the last one lies 2 or 3 days from today. For example, five consecutive days
     * ending three days ago gives a diff of 3, so the result is true. The same run ending
     * yesterday gives 1, so the result is false.
     */
    fun calculateIsInGracePeriod(dates: List<String>?) : Boolean{
        if (dates == null) return false
        try {

            if(dates.size < 5) return false

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            // Dates must be ISO yyyy-MM-dd; a parse failure is caught below and yields false. Only
            // list order counts; the dates are not sorted.
            val localDates =  dates.takeLast(5).map { LocalDate.parse(it, formatter) }

            for (i in 0 until localDates.size - 1) {
                val diff = localDates[i].until(localDates[i+1], ChronoUnit.DAYS)
                // The absolute value lets a gap in either direction fail the check, so a
                // descending list is judged the same way.
                if (kotlin.math.abs(diff) > 3) {
                    return false
                }
            }

            val lastDate = localDates.last()

            val currentDate = LocalDate.now()

            // Returns before hasGrace is written, so a streak already extended today keeps
            // whatever grace value was set earlier.
            if (currentDate == lastDate) return false

            val diff = kotlin.math.abs(lastDate.until(currentDate, ChronoUnit.DAYS))

            hasGrace = diff in 2L..3L

            return diff in 2L..3L
        } catch (e: Exception) {
            Log.e("error", "error getting grace period")
            return false

        }
    }


    /**
     * Always reports success, even when the account fetch failed; the guest pass is then null.
     * getAccount also stores the fetched account as a side effect.
     */
    suspend fun getGuestPassInfo() : Resource<GuestPass> = withContext(Dispatchers.IO){
        val response = getAccount()

        Resource.success(response.data?.guestPass)
    }

    /**
     * Uses the href given by the caller rather than the stored one, then stores the result as the
     * local account.
     */
    suspend fun getLoginAccountData(accountHref: String) : Resource<Account> {
        val localResponse = apiCallHandler(Dispatchers.IO) {
            api?.getAccountInfo(accountHref)
        }
        if (localResponse.status == Status.SUCCESS) {
            saveAccountInfo(localResponse.data)
        }
        return localResponse
    }


    /**
     * When no account is stored, the href is an empty string.
     */
    suspend fun getAccount() : Resource<Account> {


        val localResponse = apiCallHandler(Dispatchers.IO) {
            api?.getAccountInfo(getAccountHref())
        }
        if (localResponse.status == Status.SUCCESS) {
            saveAccountInfo(localResponse.data)
        }
        return localResponse
    }

    /**
     * Restores with the stored access token. On success that same token is kept on the saved copy,
     * and the user is identified to analytics and RevenueCat.
     */
    suspend fun getAccountRestored() : Resource<Account> {
        val localResponse = apiCallHandler(Dispatchers.IO) {
            api?.restoreAccount(accountHref = getAccountHref(),
                accessToken = preferences?.accessToken)
        }
        if (localResponse.status == Status.SUCCESS) {
            saveRestoredAccountInfo(localResponse.data, preferences?.accessToken)
        }
        return localResponse
    }


    /**
     * Prefers the typed account data; if that is null, it parses the older JSON copy. Gson returns
     * null when that string is null.
     */
    fun getLocalAccount(): Account? {
        return preferences?.accountData ?: Gson().fromJson(preferences?.oldAccountData, Account::class.java)
    }

    /**
     * The request is keyed by the stored account id, not its href.
     */
    suspend fun updateAccountWithPurchase(purchase: Purchase, appsFlyerId: String): Resource<Account> {
        getAccountHref()
        return apiCallHandler(Dispatchers.IO) {
                api?.updateAccountWithPurchase(id = preferences?.accountData?.id, purchase = purchase)
        }
    }

    private fun getAccountHref() = preferences?.accountData?.hrefNew ?: ""

    /**
     * Two forms are kept: oldAccountData holds the server's account unchanged as JSON, while
     * accountData holds a copy whose access token is replaced with the current session token. A
     * null account writes nothing.
     */
    fun saveAccountInfo(account: Account?) {
        if (account != null) {
            val updatedAccount = account.copy(accessToken = AbideServices.get().sessionAccessToken)

            preferences?.oldAccountData = Gson().toJson(account, Account::class.java)

            preferences?.accountData = updatedAccount
        }
    }

    /**
     * Works like saveAccountInfo, but the access token comes from the caller. It then identifies
     * the user to analytics and logs in to RevenueCat with the account.
     */
    suspend fun saveRestoredAccountInfo(account: Account?, accessToken: String?) {
        if (account != null) {
            val updatedAccount = account.copy(accessToken = accessToken)

            preferences?.oldAccountData = Gson().toJson(account, Account::class.java)

            preferences?.accountData = updatedAccount

            Analytics.getInstance().zetaAnalytics?.identify()

            revenueCatLogin(account)
        }
    }

    /**
     * A null url makes no request; the result of the call is discarded.
     */
    suspend fun sendSharedGuestPassAction(url: String?){
        url?.let {
            apiCallHandler(Dispatchers.IO) {
                api?.sendGuestPassShared(it)
            }
        }
    }



    /**
     * Sends a new Account built only from the local name, email and notification settings, so no
     * other fields go to the server. The given channel's setting is replaced with the hour and
     * minute turned on.
     */
    suspend fun activateReminderChannel(hour: Int, minutes: Int, channel: String): Resource<Account>{
        val currentAccount = getLocalAccount()
        val updateAccount = Account(
            firstName = currentAccount?.firstName,
            lastName = currentAccount?.lastName,
            email =  currentAccount?.email,
            notificationSettings = currentAccount?.notificationSettings)
        val setting = NotificationSetting()
        setting.hour = hour
        setting.minute = minutes
        setting.isOn = true

        updateAccount.setNotificationSettingByChannel(channel, setting)
        val response = apiCallHandler(Dispatchers.IO) {
            api?.updateAccount(currentAccount?.hrefNew ?: "", updateAccount)
        }

        if(response.status == Status.SUCCESS){
            saveAccountInfo(response.data)
        }


        return response
    }


    /**
     * Like activateReminderChannel, but the channel's setting only has isOn set to false; hour and
     * minute keep NotificationSetting's defaults.
     */
    suspend fun turnReminderChannelOff(channel: String): Resource<Account>{
        val currentAccount = getLocalAccount()
        val updateAccount = Account(
            firstName = currentAccount?.firstName,
            lastName = currentAccount?.lastName,
            email =  currentAccount?.email,
            notificationSettings = currentAccount?.notificationSettings)
        val setting = NotificationSetting()
        setting.isOn = false

        updateAccount.setNotificationSettingByChannel(channel, setting)
        val response = apiCallHandler(Dispatchers.IO) {
            api?.updateAccount(currentAccount?.hrefNew ?: "", updateAccount)
        }

        if(response.status == Status.SUCCESS){
            saveAccountInfo(response.data)
        }


        return response
    }


    suspend fun updateNameAndSubscribePartner(
        name: String,
        subscribePartner: Boolean
    ): Resource<Account> {
        val href = getAccountHref()
        // Opting in sends a partner option; passing false sends null, so no opt-out value reaches
        // the server.
        val partnerOption = if (subscribePartner) PartnerOption(beliefnet = PartnetBeliefnet(optedIn = subscribePartner)) else null
        val updateAccount = Account(
            firstName = name,
            partnerOptions = partnerOption)

        val response =  apiCallHandler(Dispatchers.IO) {
            api?.updateAccount(href, updateAccount)
        }

        if(response.status == Status.SUCCESS){
            saveAccountInfo(response.data)
        }


        return response
    }

    /**
     * False when there is no local account or its flag is null.
     */
    fun hasPremiumAccess() : Boolean {
        return getLocalAccount()?.premiumAccess ?: false
    }

    /**
     * The lambda's value is the list of items from the response body, or null when the API or body
     * is missing. A missing favorites href becomes an empty string.
     */
    suspend fun getFavorites(): Resource<List<FavoriteItem>> {
        return apiCallHandler(Dispatchers.IO) {
            val href = getLocalAccount()?.favorites?.href ?: emptyString()
            val response = api?.getFavorites(href)

            response?.body()?.items
        }
    }

    suspend fun getAccountHistory(href: String): Resource<PageResponseModel<HistoryItemModel>> {
        return apiCallHandler(Dispatchers.IO) {
            api?.getAccountActivity(href)
        }
    }

    /**
     * Registers this install with the topics, the AppsFlyer id and the Firebase id, then stores
     * the returned id so getOrCreateDeviceId finds it next time.
     */
    suspend fun createDevice(topics: List<String>? = null): Resource<Device> {
        return apiCallHandler(Dispatchers.IO) {
            val extraInfo = AccountlessPayLoad(topics, Analytics.getInstance().appsFlyerUID, preferences?.firebaseId)
            val device = api?.createDevice(extraInfo)

            // Remember the id of the newly registered device
            device?.id?.let { preferences?.deviceId = it }

            device
        }
    }

    /**
     * Returns the account only when the call succeeded and carried data, and links it to
     * RevenueCat first. Nothing is written to preferences here.
     */
    suspend fun createAnonymousSession() : Account? {
        val extraInfo = AccountlessPayLoad(analyticsLibVersion = Analytics.getInstance().appsFlyerUID, firebaseInstanceId = preferences?.firebaseId)
        val response = apiCallHandler(Dispatchers.IO) {
            api?.createAnonymousSession(extraInfo)
        }

        val result = response.data
        if(result != null && response.status == Status.SUCCESS) {
            revenueCatLogin(result)
            return result
        }

        return null
    }

    /**
     * The Resource the call returns is discarded.
     */
    suspend fun sendPickTopicEvent(event: PickTopicEvent, account: Account?) {
        apiCallHandler(Dispatchers.IO) {
            api?.sendPickUpEvent(event)
        }
    }



    /**
     * Registers a device only when the stored id is null or empty. It then reads preferences again
     * because createDevice stores the new id there. Returns an empty string if registration left
     * no id.
     */
    suspend fun getOrCreateDeviceId(): String  {
        var deviceId = preferences?.deviceId
        if (deviceId.isNullOrEmpty()) {
            createDevice(preferences?.quickHelpTopics)
            deviceId = preferences?.deviceId
        }
        return deviceId ?: ""
    }

    /**
     * When local account data exists, it first tries to upgrade that anonymous account; a non-null
     * result is returned at once. Otherwise it registers a device, but only when the id is null
     * rather than empty, and signs up by email with the same Basic header.
     */
    suspend fun createAccount(email: String, password: String) : Account? {
        preferences?.accountData?.let { accountData ->
            val account = api?.createAccountFromAnonymous("Basic %s".format(getAuthorizationString(email, password)), accountData.id, AnonymousUpgrade(email))
            revenueCatLogin(account)
            if (account != null) {
                return account
            }
        }

        if (null == preferences?.deviceId) {
            getOrCreateDeviceId()
        }

        val jsonObject = JSONObject()

        val account = api?.signUpWithEmail("Basic %s".format(getAuthorizationString(email, password)) , EmailRequest(email))
        revenueCatLogin(account)

        return account
    }


    /**
     * Each of the 25 characters is drawn from SecureRandom with an index from 0 to 75.
     */
    private fun generatePassword(): String {
        val length = PASSWORD_CHARS.length
        val random = SecureRandom()

        val password = StringBuilder()

        for (i in 0 until 25) {
            password.append(PASSWORD_CHARS[random.nextInt(length)])
        }

        return password.toString()
    }

    data class EmailRequest(val email: String)

    /**
     * Upgrades the stored anonymous account with a generated password the user never sees, and
     * returns early if no account data is stored. If the server returns no access token, it logs
     * in by email with that password instead. The free trial starts only if neither step throws.
     */
    suspend fun upgradeAccountWithStartTrial(email: String)
    {
        val password = generatePassword()
        val userPreferences = preferences ?: return
        val accountData = userPreferences.accountData ?: return

        try {
            val account = api?.createAccountFromAnonymous("Basic %s".format(getAuthorizationString(email, password)), accountData.id, AnonymousUpgrade(email))
            revenueCatLogin(account)

            if (userPreferences.accountData != null) {
                // jObject is serialised from the account data read before the upgrade call, and
                // the session and account services are rebuilt from it.
                val jsonString = Gson().toJson(accountData)
                val jObject = JSONObject(jsonString)
                userPreferences.accountData = account
                userPreferences.accountDataString = Gson().toJson(account)
                AbideServices.get().session = Session.getBuilder().buildFromJson(jObject) as Session
                AbideServices.get().account = `is`.abide.api.model.Account.getBuilder().buildFromJson(jObject) as `is`.abide.api.model.Account
                AbideServices.get().sessionAccessToken = account?.accessToken
                Analytics.getInstance().zetaAnalytics?.identify()
            }

            val accessToken = account?.accessToken
            // With a token, the account is saved and linked as a restored account; without one,
            // oldLogin fetches it using the same credentials.
            if (!accessToken.isNullOrEmpty()) {
                saveRestoredAccountInfo(account, accessToken)
            } else {
                oldLogin(email, password)
            }
        } catch (e: Exception) {
            // Returning here skips the free-trial request whenever the upgrade fails.
            Timber.e(e)
            return
        }

        try {
            starTrialWithNoPayment()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Requests a no-payment trial with the current trialVariantValue, but only when account data
     * is stored; the response is ignored.
     */
    suspend fun starTrialWithNoPayment(){
        preferences?.accountData?.let {
            val trial = FreeTrialRequest(variant = trialVariantValue)
            api?.initFreeTrialRequest(trial)
        }
    }

    /**
     * Logs in with the Basic header and the stored anonymous id, which may be null, then links the
     * result to RevenueCat.
     */
    suspend fun loginAccount(email: String, password: String) : Account? {
        val account = api?.loginFromAnonymous("Basic %s".format(getAuthorizationString(email, password)), preferences?.accountData?.id)
        revenueCatLogin(account)
        return account
    }

    /**
     * Returns null when there is no API.
     */
    suspend fun getEmailPreferencesUrl() : Response<EmailPreferenceCenterResponse>?{
        val response = api?.getEmailPreferenceUrl(preferences?.accountData?.id) ?: return null

        return response
    }

    /**
     * Counts 201, 202 and 409 as done and other codes as failure. A missing API returns true, and
     * a thrown exception returns false.
     */
    suspend fun deleteAccount() : Boolean {

        try{
            val response = api?.deleteAccount(preferences?.accountData?.hrefNew ?: "") ?: return true

            if(response.code() == 202 || response.code() == 201 || response.code() == 409){
                return true
            }

            return false
        }catch (e: Exception){
            return false
        }


    }

    suspend fun oldLogin(email: String, password: String) : Account? {
        val api = this.api
        val preferences = this.preferences

        // Registers a device by calling the API directly rather than through apiCallHandler, and
        // stores the id even when it is null.
        if (preferences != null && preferences.deviceId == null) {
            val newDevice = api?.let {
                val extraInfo = AccountlessPayLoad(null, Analytics.getInstance().appsFlyerUID, preferences.firebaseId)
                val deviceModel = it.createDevice(extraInfo)

                deviceModel?.id
            }

            preferences.deviceId = newDevice
        }

        if (api == null){
            revenueCatLogin(null)
            return null
        }

        val authenticationHeader = "Basic %s".format(getAuthorizationString(email, password))
        val response =  api.loginWithEmail(authenticationHeader)

        // An unsuccessful response has no body, so the result is null and revenueCatLogin does
        // nothing.
        val result = response?.body()

        revenueCatLogin(result)


        return result
    }

    /**
     * Uses only the first streak in the body and returns null on a failed or missing response.
     * Computing the grace period updates hasGrace as a side effect.
     */
    suspend fun getStreaks() : Streaks? {

        val response = api?.getStreaks()

        return if (response != null && response.isSuccessful) {
            val streaks = response.body()?.firstOrNull()

            if(streaks?.dates != null){
                try {
                    calculateIsInGracePeriod(streaks.dates)
                }catch (e : Exception){
                    Log.e("error", "exception calculating grace period")
                }
            }
            // Today's day is still open: the next completed track confirms it (CompletionTrackActivity).
            if (streaks?.dates?.contains(LocalDate.now().toString()) == false) showConfirmationEvent.postValue(false)

            return streaks
        } else {
            null
        }
    }


    /**
     * Does nothing without the RevenueCat service, an account or an account id. Both outcomes of
     * the login are ignored.
     */
    fun revenueCatLogin(account: Account?){
        val revenueServices = (app as AbideApp).revenueCat

        if(revenueServices != null && account != null){
            val id = account.id
            if (id != null) {
                revenueServices.logIn(id, object : LogInCallback {
                    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {}

                    override fun onError(error: PurchasesError) {}
                })
            }
        }
    }

    /**
     * Encodes email and password joined by a colon, so a and b become YTpi. NO_WRAP keeps the
     * result on one line so it stays valid as a header value.
     */
    private fun getAuthorizationString(email: String , password: String): String{
        val regularString = "%s:%s".format(email, password)

       return Base64.encodeToString(regularString.toByteArray(), Base64.NO_WRAP)
    }
}
