/*
 * Merges the okay-click and dismiss callbacks into one function object that always runs the click
 * callback first, then dismiss.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

private class OfflineDialogOkayAction(
    private val onOkayClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOkayClick()
        onDismiss()
    }
}
