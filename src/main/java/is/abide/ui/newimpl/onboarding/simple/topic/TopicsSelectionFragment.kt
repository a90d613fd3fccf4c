/*
 * Shows the topic selection screen from the view model's UI state and, when the user completes it,
 * picks the next onboarding step from the stored account data. Completion either opens the social
 * proof step or closes the host activity. The screen reports itself under a fixed analytics name.
 */
package `is`.abide.ui.newimpl.onboarding.simple.topic

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class TopicsSelectionFragment : Hilt_TopicsSelectionFragment(), AnalyticsScreen {

    override fun getScreenName() = "TOPIC_SELECTION_TEST"

    @Inject
    lateinit var preferences: UserPreferences

    private val viewmodel: TopicSectionViewmodel by viewModels()

    @Composable
    override fun ComposeScreen() {
        TopicsScreen(
            uiState = viewmodel.uiState,
            onComplete = {
                // Users without an account e-mail continue to the social proof step
                if (preferences.accountData?.email == null) {
                    // The branch is also taken when accountData itself is null, since the safe
                    // call then yields null; the host must be an OnboardingActivity or the cast
                    // throws.
                    val activity = (requireActivity() as OnboardingActivity)
                    activity.onNavigateTo(OnboardingActivity.INTEREST_FRAGMENT_SOCIAL_PROOF)
                    (requireActivity() as OnboardingActivity).createAccountTest = true
                } else {
                    // An account with an e-mail skips the remaining steps, and finishing the host
                    // activity ends the flow here.
                    requireActivity().finish()
                }
            },
        )
    }
}
