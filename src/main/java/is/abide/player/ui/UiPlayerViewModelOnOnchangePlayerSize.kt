/*
 * Forwards each call of this no-argument function to the view model's onOnchangePlayerSize.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnOnchangePlayerSize(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onOnchangePlayerSize()
    }
}
