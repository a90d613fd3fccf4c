package `is`.abide.player.ui

/**
 * Calls showTimerOptions on the view model; keeps it referenced while alive.
 */
private class UiPlayerViewModelShowTimerOptions(
    private val receiver: UiPlayerViewModel
): () -> Unit {
    override fun invoke() {
        receiver.showTimerOptions()
    }
}
