/*
 * Waits one second, then calls showConfirmationFragment; cancelling the coroutine during the delay
 * skips the call.
 */
package `is`.abide.player.ui

import kotlinx.coroutines.delay

private suspend fun showConfirmationAfterDelay(showConfirmationFragment: () -> Unit) {
  delay(1000L)
  showConfirmationFragment()
}
