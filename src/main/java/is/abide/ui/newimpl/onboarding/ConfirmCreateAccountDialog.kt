/*
 * Closes the dialog held in dialogUiStateFlow, then sets shouldNavigateToLoginFlow to true; the
 * Unit argument is ignored.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.ux.compose.components.dismissDialog

class ConfirmCreateAccountDialog(private val viewModel: OnBoardingViewModel) {
    operator fun invoke(it: Unit) {
        viewModel.dismissDialog(viewModel.dialogUiStateFlow)
        viewModel.shouldNavigateToLoginFlow.value = true
    }
}
