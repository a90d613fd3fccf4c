/*
 * Adapts onFollow to a one-argument callback and passes the given string through unchanged.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnFollow(
    private val receiver: UiPlayerViewModel
): (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onFollow(p1)
    }
}
