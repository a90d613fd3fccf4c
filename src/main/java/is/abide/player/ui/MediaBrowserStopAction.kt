/*
 * Wraps a stop call on the media browser manager as a no-argument callback.
 */
package `is`.abide.player.ui

import `is`.abide.player.service.playback.MediaBrowserManager

internal class MediaBrowserStopAction(private val receiver: MediaBrowserManager) : () -> Unit {
    override fun invoke() {
        receiver.stop()
    }
}
