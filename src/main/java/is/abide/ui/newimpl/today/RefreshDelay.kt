/*
 * Suspends the caller for 500 ms without blocking its thread.
 */
package `is`.abide.ui.newimpl.today

import kotlinx.coroutines.delay

suspend fun awaitRefreshDelay() {
            delay(500L)
        }
