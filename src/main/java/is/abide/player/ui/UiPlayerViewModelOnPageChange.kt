/*
 * Adapts onPageChange to a String callback and hands the received string straight to the view
 * model.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnPageChange(
    private val receiver: UiPlayerViewModel
): (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onPageChange(p1)
    }
}
