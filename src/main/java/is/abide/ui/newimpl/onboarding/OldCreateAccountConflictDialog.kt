/*
 * Handles the account-conflict dialog: closes it via dialogUiStateFlow, posts AccountConfict on
 * createAccountEvent, then resets emailErrorMessageFlow; the Unit argument is ignored.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.ux.compose.components.dismissDialog

class OldCreateAccountConflictDialog(private val viewModel: OnBoardingViewModel) {
    operator fun invoke(it: Unit) {
        viewModel.dismissDialog(viewModel.dialogUiStateFlow)
        viewModel.createAccountEvent.postValue(OnBoardingViewModel.AccountEvents.AccountConfict)
        viewModel.emailErrorMessageFlow.value = ""
    }
}
