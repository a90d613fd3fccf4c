/*
 * Updates the confirmed topics in the view model, then starts OnboardingActivity at its
 * social-proof fragment through the result launcher, so the launcher's result callback runs when
 * that screen returns.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import `is`.abide.ui.newimpl.onboarding.OnboardingActivity

class OpenSocialProofAction(
    private val viewModel: InterestViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit{
    override fun invoke() {
        // Runs before the intent is built and launched, so the update comes first.
        viewModel.updateConfirmedTopics()
        val intent = Intent(context, OnboardingActivity::class.java).apply {
            putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.TOPIC_FRAGMENT_SOCIAL_PROOF)
        }
        launcher.launch(intent)
    }
}
