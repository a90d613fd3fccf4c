/*
 * Shows the interest screen in Compose and turns its callbacks into onboarding navigation through
 * the host activity. Login goes to the welcome step, onLoading to FRAGMENT_ALL_SET and onContinue
 * to TOPIC_FRAGMENT_SOCIAL_PROOF, while onNoInternet starts the offline downloads activity.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.downloads.DownloadsActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingFragmentInteractionListener
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The onboarding topic picker. Confirming the topics leads to the "all set" step; the offline
 * dialog's OK opens the downloads offline.
 */
@AndroidEntryPoint
class InterestFragment : Hilt_InterestFragment(), AnalyticsScreen {

    @Inject
    lateinit var preferences: UserPreferences

    private val viewModel: InterestViewModel by viewModels()

    /**
     * A getter, so the activity is looked up each time a callback runs. It throws if the fragment
     * is detached or the host does not implement the listener.
     */
    private val listener: OnboardingFragmentInteractionListener
        get() = requireActivity() as OnboardingFragmentInteractionListener

    @Composable
    override fun ComposeScreen() {
        // accountData is read when this composes; a non-null value counts as an open account.
        InterestScreen(
            viewModel,
            accountOpen = preferences.accountData != null,
            onLogin = { listener.onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_WELCOME) },
            onLoading = { listener.onNavigateTo(OnboardingActivity.FRAGMENT_ALL_SET) },
            onNoInternet = { startActivity(DownloadsActivity.getIntentOffline(requireContext())) },
            onContinue = { listener.onNavigateTo(OnboardingActivity.TOPIC_FRAGMENT_SOCIAL_PROOF) },
        )
    }

    override fun getScreenName(): String = "interest_screen"
}
