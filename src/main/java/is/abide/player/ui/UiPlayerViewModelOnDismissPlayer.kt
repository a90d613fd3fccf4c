/*
 * Exposes the held view model's onDismissPlayer as a () -> Unit function value.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnDismissPlayer(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onDismissPlayer()
    }
}
