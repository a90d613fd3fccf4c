/*
 * Dismisses the dialog held in the view model's dialogUiStateFlow through dismissDialog.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.ux.compose.components.dismissDialog

class OldCreateAccountDismissDialog(private val viewModel: OnBoardingViewModel) {
    operator fun invoke() {
        viewModel.dismissDialog(viewModel.dialogUiStateFlow)
    }
}
