/*
 * Wraps the view model so that invoking this callback calls its showTimerOptions method.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelShowTimerOptions(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.showTimerOptions()
    }
}
