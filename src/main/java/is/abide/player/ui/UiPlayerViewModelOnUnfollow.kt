/*
 * Adapts onUnfollow to a String callback and passes the received string through unchanged.
 */
package `is`.abide.player.ui

internal class UiPlayerViewModelOnUnfollow(
    private val receiver: UiPlayerViewModel
): (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onUnfollow(p1)
    }
}
