/*
 * Invoking this delegates straight to the view model's oldCreateAccount, passing nothing.
 */
package `is`.abide.ui.newimpl.onboarding

class OldCreateAccountAction(private val viewModel: OnBoardingViewModel) {
    operator fun invoke() {
        viewModel.oldCreateAccount()
    }
}
