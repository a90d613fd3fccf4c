/*
 * Adapts the view model to a no-argument callback that calls onConfirmShare on each invocation.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnConfirmShare(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onConfirmShare()
    }
}
