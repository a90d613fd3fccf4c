/*
 * Wraps a dismiss callback in a function object that forwards each call.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

private class OfflineDialogDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
