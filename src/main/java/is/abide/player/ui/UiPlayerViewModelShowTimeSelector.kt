/*
 * Forwards each call of this no-argument function to the view model's showTimeSelector.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelShowTimeSelector(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.showTimeSelector()
    }
}
