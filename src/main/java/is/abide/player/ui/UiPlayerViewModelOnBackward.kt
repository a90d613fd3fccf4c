/*
 * Wraps the view model as a no-argument function that forwards each call to onBackward.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnBackward(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onBackward()
    }
}
