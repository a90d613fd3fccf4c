/*
 * Holds the screen's state and runs the trial-start request. Three state flows, seeded from stored
 * account data, reach the UI through uiState along with two callbacks. On a complete click it
 * raises the loading flag and calls the repository on the IO dispatcher. It then sends analytics,
 * posts the completion and list-refresh events, and clears the loading flag.
 */
package `is`.abide.ui.newimpl.subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.analytics.Analytics
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class TrialWithNoPaymentViewModel @Inject constructor(
    userPreferences: UserPreferences,
    private val accountRepository: AccountRepository,
    private val analytics: Analytics,
    private var playbackBrowserManager: MediaBrowserManager
): ViewModel() {

    /**
     * Computed once at construction from stored account data; the email the user types never
     * changes it.
     */
    private val hasEmailFlow = MutableStateFlow(!userPreferences.accountData?.email.isNullOrEmpty())
    /**
     * Starts empty when there is no account data or no stored email.
     */
    private val emailFlow = MutableStateFlow(userPreferences.accountData?.email ?: "")
    private val isLoading = MutableStateFlow(false)

    /**
     * The fragment dismisses the dialog when this posts.
     */
    val onCompleteLiveData = SingleLiveEvent<Boolean>()

    private fun onEmailChanged(newValue: String) {
        emailFlow.value = newValue
    }

    private fun onCompleteClick() {
        isLoading.value = true
        // Runs off the main thread, so the LiveData updates below use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Accounts without an email are upgraded with the entered one and reported as newly created
            if(hasEmailFlow.value) {
                accountRepository.starTrialWithNoPayment()
            } else {
                accountRepository.upgradeAccountWithStartTrial(emailFlow.value)
                analytics.sendAppFlyerEvent("account_created")
                analytics.sendBrazeEvent("account_created")
            }
            analytics.userLogger?.sendTrialWithNoPaymentEvent(accountRepository.trialVariantValue)
            onCompleteLiveData.postValue(true)
            playbackBrowserManager.refreshListEvent.postValue(true)
            isLoading.value = false
        }
    }

    /**
     * Built once with references to the flows above, so the UI sees each change made through the
     * callbacks.
     */
    val uiState = TrialWithNoPaymentUiState(
        hasEmailState = hasEmailFlow,
        emailValue = emailFlow,
        isLoading = isLoading,
        onCompleteClick = ::onCompleteClick,
        onEmailChanged = ::onEmailChanged
    )

}
