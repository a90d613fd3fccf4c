/*
 * Forwards each Google loading-state change unchanged to the view model's onGoogleLoadingChange.
 */
package `is`.abide.ui.newimpl.onboarding

class GoogleLoadingChangeAction(private val viewModel: OnBoardingViewModel) {
    operator fun invoke(loading: Boolean) {
        viewModel.onGoogleLoadingChange(loading)
    }
}
