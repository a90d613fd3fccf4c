/*
 * Shows an onboarding social-proof screen chosen from the user's first stored topic. On continue,
 * it hands navigation to the hosting onboarding activity, which opens the topics section.
 */
package `is`.abide.ui.newimpl.onboarding.topic

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.base.compose.ComposeFragment
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class TopicSocialProofFragment : Hilt_TopicSocialProofFragment(), AnalyticsScreen {

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * The continue callback casts the host activity to OnboardingActivity, so hosting this
     * fragment anywhere else throws ClassCastException on tap.
     */
    @Composable
    override fun ComposeScreen() {
        // An empty newtopics list yields null here, so no entry matches and the fallback below is
        // used.
        val topic = preferences.newtopics.firstOrNull()
        val social = TopicSocialProof.entries.firstOrNull { it.catalogItem == topic }
        // Falls back to the anxiety variant when no topic matches
        TopicSocialProofScreen(social ?: TopicSocialProof.ANXIETY) {
            (requireActivity() as OnboardingActivity).onNavigateTo(OnboardingActivity.FRAGMENT_TOPICS_SECTION)
        }
    }

    override fun getScreenName(): String = "Social_Proof_screen"
}
