/*
 * Wraps the view model so that invoking this callback calls its onShare method.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnShare(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onShare()
    }
}
