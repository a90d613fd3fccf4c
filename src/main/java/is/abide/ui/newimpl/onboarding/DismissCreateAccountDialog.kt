/*
 * Dismisses the create-account dialog by passing the view model's dialogUiStateFlow to
 * dismissDialog.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.ux.compose.components.dismissDialog

class DismissCreateAccountDialog(private val viewModel: OnBoardingViewModel) {
    operator fun invoke() {
        viewModel.dismissDialog(viewModel.dialogUiStateFlow)
    }
}
