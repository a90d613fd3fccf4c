/*
 * Wraps the view model so that invoking this function value calls its onForward method.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnForward(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onForward()
    }
}
