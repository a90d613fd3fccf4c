/*
 * Forwards each Float value straight to MediaBrowserManager.onProgressChange rather than to the
 * view model, with no clamping or conversion here.
 */
package `is`.abide.player.ui

import `is`.abide.player.service.playback.MediaBrowserManager

internal class UiPlayerViewModelOnProgressChange(
    private val receiver: MediaBrowserManager
): (Float) -> Unit {
    override fun invoke(p1: Float) {
        receiver.onProgressChange(p1)
    }
}
