/*
 * Debounces work. Each runDelayed call cancels the pending job and schedules its block msDelay ms
 * later in the given scope, so only the last call of a quick burst runs. With isUnitTest set, the
 * block runs immediately on the caller's thread.
 */
package `is`.abide.player.service.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Settler(
    private val scope: CoroutineScope,
    private val msDelay: Int = DEFAULT_DELAY_MS,
    private val isUnitTest: Boolean = false
) {

    private var job: Job? = null

    fun runDelayed(block: () -> Unit) {
        if (isUnitTest) block() else {
            job?.cancel()
            job = scope.launch {
                delay(msDelay.toLong())
                // Skip the block if this delayed run was cancelled meanwhile
                if (isActive) {
                    block()
                }
            }
        }

    }

    companion object {
        const val DEFAULT_DELAY_MS = 250
    }
}
