/*
 * Exposes the process lifecycle's coroutine scope, fetched again from ProcessLifecycleOwner on
 * every read.
 */
package `is`.abide.player.service.util

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

val processScope: CoroutineScope get() = ProcessLifecycleOwner.get().lifecycleScope
