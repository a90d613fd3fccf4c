/*
 * Turns the view model's onNext into a no-argument callback that keeps the view model as its
 * receiver.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnNext(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onNext()
    }
}
