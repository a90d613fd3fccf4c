package `is`.abide.ui.newimpl.splash

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Start screen state: the onboarding intro shows while no device is registered; otherwise the
 * splash leads home.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val topicRepository: TopicRepository,
    private val accountRepository: AccountRepository,
    private val preferences: UserPreferences,
    private val app: Application
) : AndroidViewModel(app) {

    val showOnboardFlow: Boolean
        get() = preferences.deviceId.isNullOrEmpty()

    /** True once the topic list has loaded from the server. */
    var topicReady: Boolean = false
        private set

    fun startSplash() {
        viewModelScope.launch {
            topicReady = topicRepository.getTopics().status == Status.SUCCESS
        }
    }

    /**
     * Registers a device with the stored topics and opens an anonymous session, as the topic
     * picker does, for a user who picked topics before a device existed.
     */
    suspend fun createDeviceAndAccount() {
        accountRepository.createDevice(preferences.quickHelpTopics)
        val account = accountRepository.createAnonymousSession() ?: return
        preferences.accountData = account
        preferences.accessToken = account.accessToken
    }

    /** A first start picks topics first; that step registers the device and the anonymous account. */
    fun onBoardingActivity(): Intent = Intent(app, OnboardingActivity::class.java)
        .putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_TOPIC_SELECTION)

    /** Refreshes the stored account, so home reads the current premium access, then leads home. */
    suspend fun onHomeActivity(): Intent {
        if (preferences.accountData != null) {
            accountRepository.getAccount()
        }
        return Intent(app, HomeActivity::class.java)
    }
}
