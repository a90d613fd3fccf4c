/*
 * Zero-argument function object that forwards to the view model's hideDialog.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

class HideDialogAction(private val viewModel: InterestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hideDialog()
    }
}
