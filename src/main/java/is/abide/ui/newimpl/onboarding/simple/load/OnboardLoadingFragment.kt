/*
 * Shows OnboardLoadingScreen and, when it exits, tells the host activity the onboarding flow is
 * complete. The screen is reported to analytics as onboard_loading_screen.
 */
package `is`.abide.ui.newimpl.onboarding.simple.load

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.onboarding.OnboardingFragmentInteractionListener
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/** The "all set" step at the end of onboarding; leaving it completes the flow. */
@AndroidEntryPoint
class OnboardLoadingFragment : Hilt_OnboardLoadingFragment(), AnalyticsScreen {

    @Inject
    lateinit var preferences: UserPreferences

    @Composable
    override fun ComposeScreen() {
        // The cast throws unless the host activity implements
        // OnboardingFragmentInteractionListener.
        OnboardLoadingScreen(exit = {
            (requireActivity() as OnboardingFragmentInteractionListener).onFlowComplete()
        })
    }

    override fun getScreenName(): String = "onboard_loading_screen"
}
