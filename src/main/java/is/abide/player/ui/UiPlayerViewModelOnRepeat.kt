/*
 * Exposes the view model's onRepeat as a no-argument function value for callers.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnRepeat(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onRepeat()
    }
}
