/*
 * Drives the onboarding screens: saving a goal, creating an account from an email, logging in with
 * email and password, and signing in with Google. Three UI-state holders share the same email,
 * error, dialog and loading flows, so a value typed on one screen is what the others see. Each
 * account path runs its network call off the main thread and reports the outcome through
 * createAccountEvent and loadingObservable. Successful responses go through prepareAccount, or an
 * inline copy of it in loginAccount, which writes the session, account and token into
 * AbideServices and userPreferences.
 */
package `is`.abide.ui.newimpl.onboarding

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.api.model.GoogleCredentialModel
import `is`.abide.api.model.Session
import `is`.abide.base.BaseViewModel
import `is`.abide.core.AbideServices
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.InternalNavigationRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.components.DialogUiState
import `is`.abide.ux.compose.components.MessageDialogUiState

import java.net.HttpURLConnection
import java.security.SecureRandom

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Hilt supplies every dependency. api is nullable, and the Google paths use safe calls on it, so a
 * null api reaches a GenericError branch, for example null googleCall gives isSuccessful == true
 * false and code() == 404 false.
 */
@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    app: Application,
    private val api: Endpoints?,
    private val topicRepository: TopicRepository,
    internal val accountRepository: AccountRepository,
    val userPreferences: UserPreferences,
    val networkUtil: NetworkUtil,
    val internalNavigationRepository: InternalNavigationRepository,
    val analytics: Analytics,
    @ApplicationContext
    private val context: Context
) : BaseViewModel(app) {

    companion object {
        /**
         * 26 lower-case, 26 upper-case, 10 digits and 14 symbols give 76 characters;
         * generatePassword draws from this set.
         */
        private const val PASSWORD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-=!@#\$%^&*()_+"
    }

    /**
     * Offline, the goal is not kept for later; the only effect is a posted request to show the
     * offline dialog.
     */
    fun saveGoal(topic: String?) {
        if (networkUtil.isConnected()) {
            topicRepository.saveGoal(topic)
        } else {
            shouldShowOffLineDialog.postValue(true)
        }
    }

    /**
     * Fire-and-forget: the result of getAccount is not read here, so any effect comes from the
     * repository itself.
     */
    fun getProfile() {
        viewModelScope.launch {
            accountRepository.getAccount()
        }
    }

    /**
     * A null href is sent to the repository as an empty string.
     */
    suspend fun getLoginAccount(href: String?): Resource<Account?> {
        return accountRepository.getLoginAccountData(href.orEmpty())
    }

    /**
     * A blank name such as "   " skips the network call but still fires accountUpdatedEvent, so
     * the screen can move on either way; the subscribe flag comes from subscribeToBeliefnet.
     */
    fun updateAccountName(firstName: String) {
        if (firstName.trim().isNotEmpty()) {
            viewModelScope.launch {
                accountRepository.updateNameAndSubscribePartner(
                    firstName,
                    subscribeToBeliefnet
                )
                // Set only after the update call returns inside the coroutine.
                accountUpdatedEvent.value = true
            }
        } else
            accountUpdatedEvent.value = true
    }

    /**
     * onSuccess runs only after the account is saved and the event is posted;
     * onAccountConflictAction runs only on HTTP 409.
     */
    fun createAccount(
        fromEmailCapture: Boolean? = false,
        email: String,
        password: String,
        onSuccess: () -> Unit = {},
        onAccountConflictAction: () -> Unit
    ) {
        // Marked before the request is sent, so the flag stays set even when creation fails.
        if (fromEmailCapture == true) userPreferences.accountData?.emailUpDialogShown =
            true
        // Runs on Main, with the request moved to IO, so the flow writes in the catch blocks
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val account = withContext(Dispatchers.IO) {
                    accountRepository.createAccount(email, password)
                }
                // The access token comes from the response itself; a null account passes null for
                // both arguments.
                accountRepository.saveRestoredAccountInfo(account, account?.accessToken)
                createAccountEvent.postValue(AccountEvents.CreateSucess(account))
                onSuccess()
            } catch (httpException: HttpException) {
                // On 409 the caller's action runs first and, for email capture, this dialog then
                // replaces whatever that action set in dialogUiStateFlow.
                if (httpException.code() == HttpURLConnection.HTTP_CONFLICT) {
                    emailErrorMessageFlow.value = "Email already exists for an account"
                    loadingObservable.postValue(false)
                    onAccountConflictAction()
                    if (fromEmailCapture == true) {
                        dialogUiStateFlow.value =
                            MessageDialogUiState(
                                primaryButtonText = { "Yes, this is my email" },
                                message = { "The email, $email, is associated with an existing account. Are you sure you entered the correct email? Here’s what you can do:" },
                                secondaryButtonText = { "Log in" },
                                onPrimaryButtonClick = {
                                    oldInternalNavigation(InternalRoutes.Login(email))
                                },
                                onSecondaryButtonClick = {
                                    oldInternalNavigation(InternalRoutes.Login(email))
                                }
                            )
                    }
                } else if (httpException.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    // 400 shows the same text both inline under the email field and as a posted
                    // message.
                    loadingObservable.postValue(false)
                    emailErrorMessageFlow.value = "Please enter a valid email"
                    showErrorMessage.postValue("Please enter a valid email")
                } else {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.CreateError)
                }
                // Every HttpException branch ends with loading hidden, whichever code was
                // returned.
                loadingObservable.postValue(false)
            } catch (exception: Exception) {
                loadingObservable.postValue(false)
                createAccountEvent.postValue(AccountEvents.CreateError)
            }
        }
    }

    /**
     * The newer login path, chosen by attemptToLogin when an access token is already stored.
     */
    fun loginAccount(email: String, password: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val account = withContext(Dispatchers.IO) {
                    accountRepository.loginAccount(email, password)
                }
                // Gson writes a null account as "null", which JSONObject cannot parse; the
                // resulting exception lands in the generic catch and posts LoginError.
                val json = Gson().toJson(account)
                val loginObj = JSONObject(json)
                userPreferences.accountData = account
                analytics.zetaAnalytics?.identify()
                userPreferences.accountDataString = Gson().toJson(account)
                // The session and account builders read the same JSONObject, so both objects come
                // from one response.
                AbideServices.get().session =
                    Session.getBuilder().buildFromJson(loginObj) as Session
                AbideServices.get().account =
                    `is`.abide.api.model.Account.getBuilder().buildFromJson(
                        loginObj
                    ) as `is`.abide.api.model.Account
                AbideServices.get().sessionAccessToken = account?.accessToken

                createAccountEvent.postValue(AccountEvents.LoginSuccess(account))
            } catch (httpException: HttpException) {
                // Every failure here posts LoginError except HTTP 400, which posts a text message
                // instead.
                if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.LoginError)
                } else if (httpException.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    loadingObservable.postValue(false)
                    showErrorMessage.postValue("Please enter a valid emial")
                } else if (httpException.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.LoginError)
                } else {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.LoginError)
                }
            } catch (exception: Exception) {
                loadingObservable.postValue(false)
                createAccountEvent.postValue(AccountEvents.LoginError)
            }
        }
    }

    /**
     * fromCreate is not read in the body; on success this path posts CreateSucess rather than
     * LoginSuccess.
     */
    fun oldLogin(email: String, password: String, fromCreate: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val account = withContext(Dispatchers.IO) {
                    accountRepository.oldLogin(email, password)
                }
                // Runs on Main after the IO call, so the session and preferences are written
                // before the success event is posted.
                prepareAccount(account)
                createAccountEvent.postValue(AccountEvents.CreateSucess(account = account))
            } catch (httpException: HttpException) {
                if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.LoginError)
                } else {
                    loadingObservable.postValue(false)
                    createAccountEvent.postValue(AccountEvents.LoginError)
                }
            } catch (exception: Exception) {
                createAccountEvent.postValue(AccountEvents.LoginError)
                loadingObservable.postValue(false)
            }
        }
    }

    var topicSelected: String = ""
    /**
     * Read by updateAccountName when it calls the repository.
     */
    var subscribeToBeliefnet: Boolean = false
    val accountUpdatedEvent = SingleLiveEvent<Boolean?>()
    val shouldShowOffLineDialog = SingleLiveEvent<Boolean?>()
    /**
     * Posted by every account path: CreateSucess, CreateError, LoginSuccess, LoginError or
     * GenericError, depending on the path and the outcome.
     */
    val createAccountEvent = SingleLiveEvent<AccountEvents?>()

    sealed class AccountEvents {
        data class CreateSucess(val account: Account?) : AccountEvents()
        object CreateError : AccountEvents()

        data class LoginSuccess(val account: Account?) : AccountEvents()
        data class OldLoginSuccess(val session: Session?) : AccountEvents()
        object LoginError : AccountEvents()
        object AccountConfict : AccountEvents()

        object CreateSuccessAndEditName : AccountEvents()

        object GenericError : AccountEvents()
    }

    /**
     * Set by the UI through onChangeGoogleLoadingState and cleared in the finally block of
     * onSuccessGoogleSignIn.
     */
    private val googleLoading = MutableStateFlow(false)

    val loadingObservable = SingleLiveEvent<Boolean?>()
    val showErrorMessage = SingleLiveEvent<String?>()
    val showPassword = MutableStateFlow(false)

    /**
     * These flows must stay declared above the UI-state properties that take them, since property
     * initializers run top to bottom and a later declaration would still be null when passed.
     */
    private val emailFlow = MutableStateFlow("")
    internal val emailErrorMessageFlow = MutableStateFlow("")
    private val passwordFlow = MutableStateFlow("")
    private val passwordErrorMessageFlow = MutableStateFlow("")
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * onChangeEmail clears the error before storing the new text, so a stale message disappears on
     * the first keystroke.
     */
    val emailScreenUiState = EmailScreenUiState(
        emailFlow = emailFlow,
        emailErrorMessageFlow = emailErrorMessageFlow,
        dialogUiState = dialogUiStateFlow,
        isGoogleIconLoading = googleLoading,
        onChangeEmail = {
            emailErrorMessageFlow.value = ""
            emailFlow.value = it
        },
        onCreate = ::oldCreateAccount,
        onSuccessGoogleSignIn = { token -> onSuccessGoogleSignIn(token) },
        onChangeGoogleLoadingState = ::onGoogleLoadingChange,
    )
    /**
     * Cleared by dismissNavigation in emailCaptureUiSate.
     */
    internal val shouldNavigateToLoginFlow = MutableStateFlow(false)
    val emailCaptureUiSate = EmailCaptureUiSate(
        emailFlow = emailFlow,
        emailErrorMessage = emailErrorMessageFlow,
        onChangeEmail = {
            emailFlow.value = it
            emailErrorMessageFlow.value = ""
        },
        shouldNavigateToLogin = shouldNavigateToLoginFlow,
        dismissNavigation = { shouldNavigateToLoginFlow.value = false },
        dialogUiState = dialogUiStateFlow,
    )

    /**
     * onPasswordVisibilityChange flips the current value each time it is called, so two calls
     * restore it.
     */
    val welcomeScreenUiState = WelcomeScreenUiState(
        emailFlow = emailFlow,
        passwordFlow = passwordFlow,
        showPasswordFlow = showPassword,
        passwordErrorMessageFlow = passwordErrorMessageFlow,
        emailErrorMessageFlow = emailErrorMessageFlow,
        isGoogleIconLoading = googleLoading,
        onEmailChange = {
            emailFlow.value = it
            emailErrorMessageFlow.value = ""
        },
        onPasswordChange = {
            passwordFlow.value = it
            passwordErrorMessageFlow.value = ""
        },
        onLoginClicked = { attemptToLogin() },
        onPasswordVisibilityChange = { showPassword.value = !showPassword.value },
        onSuccessGoogleSignIn = { onSuccessGoogleSignIn(it) },
        onChangeGoogleLoadingState = ::onGoogleLoadingChange
    )

    private fun attemptToLogin() {
        val hasValidEmail = emailFlow.value.isNotEmpty()
        val hasValidPassword = passwordFlow.value.isNotEmpty()
        if (!hasValidEmail) {
            emailErrorMessageFlow.value = context.resources.getString(R.string.donation_error_email)
        }
        if (!hasValidPassword){
            passwordErrorMessageFlow.value = context.resources.getString(R.string.login_password_error_text)
        }
        if (hasValidEmail && hasValidPassword)
            // A stored non-empty token such as "abc" selects loginAccount; a null or empty token
            // falls back to oldLogin.
            if (userPreferences.accessToken?.isNotEmpty() == true)
                loginAccount(emailFlow.value, password = passwordFlow.value)
            else
                oldLogin(
                    emailFlow.value,
                    password = passwordFlow.value,
                    false
                )
    }

    private fun onSuccessGoogleSignIn(token: String) {
        // Without a stored account id the Google account is posted as a new user;
        // a stored account without an email gets the Google account linked to its id
        viewModelScope.launch(Dispatchers.IO) {
            try {
            // Called for its side effect of storing a device id; the returned string is not used.
            getOrCreateDeviceId()
            // With an id and a stored email, neither branch runs, so no event is posted and only
            // the finally block clears loading.
            if (userPreferences.accountData?.id != null) {
                if (userPreferences.accountData?.id != null && userPreferences.accountData?.email.isNullOrEmpty()) {
                    val googleAccountCall = api?.postGoogleAccountWithId(
                        GoogleCredentialModel(token),
                        userPreferences.accountData?.id
                    )
                    if (googleAccountCall?.isSuccessful == true) {
                        val account = googleAccountCall.body()
                        prepareAccount(account)
                        analytics.sendAppFlyerEvent("account_created")
                        analytics.sendBrazeEvent("account_created")
                        createAccountEvent.postValue(AccountEvents.CreateSucess(account))
                    } else {
                        // 409 on the POST with an id retries as a PUT with the same id and token.
                        if (googleAccountCall?.code() == HttpURLConnection.HTTP_CONFLICT) {
                            val putGoogleCall = api?.putGoogleAccountWithId(
                                GoogleCredentialModel(token),
                                userPreferences.accountData?.id
                            )
                            if (putGoogleCall?.isSuccessful == true) {
                                val account = putGoogleCall.body()
                                prepareAccount(account)
                                createAccountEvent.postValue(AccountEvents.CreateSucess(account))
                            } else {
                                createAccountEvent.postValue(AccountEvents.GenericError)
                            }
                        } else {
                            createAccountEvent.postValue(AccountEvents.GenericError)
                        }
                    }
                }
            } else {
                // Runs on IO, so events go out through postValue and prepareAccount runs off the
                // main thread.
                val googleCall = api?.postGoogleAccount(GoogleCredentialModel(token))
                if (googleCall?.isSuccessful == true) {
                    val response = googleCall.body()
                    prepareAccount(response)
                    createAccountEvent.postValue(AccountEvents.CreateSucess(response))
                } else if (googleCall?.code() == 404) {
                    val putGoogleCall = api?.putGoogleAccount(GoogleCredentialModel(token))
                    if (putGoogleCall?.isSuccessful == true) {
                        val p1 = putGoogleCall.body()
                        analytics.sendAppFlyerEvent("account_created")
                        analytics.sendBrazeEvent("account_created")
                        prepareAccount(p1)
                        createAccountEvent.postValue(AccountEvents.CreateSucess(p1))
                    } else {
                        createAccountEvent.postValue(AccountEvents.GenericError)
                    }
                } else {
                    createAccountEvent.postValue(AccountEvents.GenericError)
                }
            }
            } catch (exception: Exception) {
                createAccountEvent.postValue(AccountEvents.GenericError)
            } finally {
                // This runs after the Google requests finish or fail, so the loading flag stays
                // set while the requests are in flight.
                googleLoading.value = false
            }
        }
    }

    /**
     * MutableStateFlow accepts writes from any thread, which lets the IO coroutine above clear
     * this flag.
     */
    internal fun onGoogleLoadingChange(state: Boolean) {
        googleLoading.value = state
    }

    /**
     * Converts a response into a Session through JSON and stores the session, account and token in
     * AbideServices and userPreferences; a null result serializes to "null" and makes JSONObject
     * throw, which the callers' catch blocks turn into an error event.
     */
    private fun prepareAccount(result: Account?) {
        val json = Gson().toJson(result)
        val loginObj = JSONObject(json)
        val session = Session.getBuilder().buildFromJson(loginObj) as Session
        AbideServices.get().session = session
        // get Account Object from the response JSON
        val parsedAccount = Gson().fromJson(
            json,
            Account::class.java
        )
        val account = parsedAccount.copy(
            id = parsedAccount.id,
            accessToken = parsedAccount.accessToken
        )
        // The string form and the object are both written from the same copy, so they match.
        userPreferences.accountDataString = Gson().toJson(account)
        userPreferences.accountData = account
        // AbideServices takes the account and token from the built session, not from the
        // Gson-parsed account.
        AbideServices.get().account = session.account
        AbideServices.get().sessionAccessToken = session.accessToken
        userPreferences.accessToken = session.accessToken
        // Launched separately on the scope's default dispatcher, so this method returns without
        // waiting for identify.
        viewModelScope.launch {
            analytics.zetaAnalytics?.identify()
        }
        // Runs last, after preferences already hold the new account.
        accountRepository.revenueCatLogin(account)
    }

    /**
     * Used as the email screen's onCreate; the conflict action shows the same log-in dialog for
     * any caller.
     */
    internal fun oldCreateAccount() {
        val email = emailFlow.value
        // The password is generated here and never stored or shown, so the account is created from
        // the email alone. Each call builds a new password.
        createAccount(
            email = emailFlow.value,
            password = generatePassword(),
            onAccountConflictAction = {
                dialogUiStateFlow.value = MessageDialogUiState(
                    primaryButtonText = { "Yes, this is my email" },
                    message = { "The email, $email, is associated with an existing account. Are you sure you entered the correct email? Here’s what you can do:" },
                    secondaryButtonText = { "Log in" },
                    onPrimaryButtonClick = {
                        oldInternalNavigation(InternalRoutes.Login(email))
                    },
                    onSecondaryButtonClick = {
                        oldInternalNavigation(InternalRoutes.Login(email))
                    }
                )
            }
        )
    }

    private fun generatePassword(): String {
        val random = SecureRandom()
        val sb = StringBuilder()
        val size = PASSWORD_CHARS.length
        // Draws 25 indexes in 0..75; index 0 gives 'a' and index 26 gives 'A'.
        for (i in 0 until 25) sb.append(PASSWORD_CHARS[random.nextInt(size)])
        return sb.toString()
    }

    /**
     * @return the stored device id, creating a device first when none is stored; empty if there is still none
     */
    suspend fun getOrCreateDeviceId(): String {
        var deviceId = userPreferences.deviceId
        // The id is read again after createDevice because that call stores one only on SUCCESS
        // with a non-null id.
        if (userPreferences.deviceId.isNullOrEmpty()) {
            createDevice(userPreferences.quickHelpTopics)
            deviceId = userPreferences.deviceId
        }
        return deviceId ?: ""
    }

    /**
     * Failure or a missing id leaves both stores unchanged, so the next call to
     * getOrCreateDeviceId tries again.
     */
    private suspend fun createDevice(topics: List<String>) {
        val resource = accountRepository.createDevice(topics)
        if (resource.status == Status.SUCCESS) {
            resource.data?.id?.let {
                userPreferences.deviceId =
                    it
                // Kept in AbideServices as well as in preferences, so both hold the same id.
                AbideServices.get().deviceId = it
            }
        }
    }
}
