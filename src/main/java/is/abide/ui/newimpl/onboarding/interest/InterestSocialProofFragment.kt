/*
 * Shows the social proof page for the user's first saved interest, then moves onboarding on to the
 * email step when the user continues.
 */
package `is`.abide.ui.newimpl.onboarding.interest

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class InterestSocialProofFragment : Hilt_InterestSocialProofFragment(), AnalyticsScreen {

    @Inject
    lateinit var preferences: UserPreferences

    @Composable
    override fun ComposeScreen() {
        // Only the first saved interest counts. With an empty list this is null, and the lookup
        // below falls back to MEDITATION, which also happens for any interest that no option maps
        // to.
        val selectedOption = preferences.newInterest.firstOrNull()
        // The fragment must be hosted by OnboardingActivity, because the continue callback casts
        // its activity to that type before it navigates.
        InterestSocialProofScreen(
            InterestSocialProofOption.entries.firstOrNull { it.interest ==  selectedOption} ?: InterestSocialProofOption.MEDITATION,
            onContinue = {
                val socialActivity = requireActivity() as OnboardingActivity
                socialActivity.onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_EMAIL)
            },
        )
    }

    /**
     * This fixed name identifies the screen for analytics.
     */
    override fun getScreenName(): String  = "Interest Social Proof Screen"
}
