/*
 * Click handler that shows loading and asks the view model to save the current selection, handing
 * it an OpenSocialProofAction built from the same view model, context and launcher.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class ConfirmTopicsAction(
    private val viewModel: InterestViewModel,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // Loading is set before the save call, and this class never sets it back to false.
        isLoading.value = true
        viewModel.saveSelection(OpenSocialProofAction(
            viewModel = viewModel,
            context = context,
            launcher = launcher
        ))
    }
}
