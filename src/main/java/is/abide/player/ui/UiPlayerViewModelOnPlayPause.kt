/*
 * Wraps the view model so that each invocation of this function calls its onPlayPause handler.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnPlayPause(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onPlayPause()
    }
}
