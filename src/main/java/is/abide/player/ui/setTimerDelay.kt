/*
 * Pauses both browsers, waits 500 ms, then posts a new Any so observers see a change.
 */
package `is`.abide.player.ui

import kotlinx.coroutines.delay

internal suspend fun UiPlayerViewModel.setTimerDelay() {
	mediaBrowserManager.pause()
	backgroundMediaBrowserManager.pause()

	delay(500)

	removePlayerView.value = Any()
}
