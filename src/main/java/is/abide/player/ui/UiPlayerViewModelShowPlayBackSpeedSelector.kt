/*
 * Lets the view model's showPlayBackSpeedSelector be handed around as a no-argument function
 * value.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelShowPlayBackSpeedSelector(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.showPlayBackSpeedSelector()
    }
}
