/*
 * Lets the view model's onFavorite be passed wherever a no-argument callback is expected.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnFavorite(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.onFavorite()
    }
}
