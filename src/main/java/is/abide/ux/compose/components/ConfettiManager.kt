/*
 * Holds the app-wide confetti flag in Compose state, so composables that read showConfetti
 * recompose when it changes. showConfetti stores the callback, raises the flag, and launches a
 * main-dispatcher coroutine that calls hideConfetti after the delay, in place of any earlier one.
 * hideConfetti lowers the flag, then runs and drops the stored callback.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Global confetti manager for app-wide confetti animations
 */
object ConfettiManager {
    private var _showConfetti = mutableStateOf(false)
    val showConfetti: Boolean get() = _showConfetti.value
    
    private var _onComplete: (() -> Unit)? = null

    /** The pending auto-hide; a newer showConfetti replaces it, so the newer duration holds. */
    private var hideJob: Job? = null
    
    /**
     * Shows the confetti animation globally
     * @param duration Duration in milliseconds
     * @param onComplete Callback when animation completes
     */
    fun showConfetti(
        duration: Long = 3000L,
        onComplete: (() -> Unit)? = null
    ) {
        // A callback still waiting runs with the newer one when the confetti hides.
        val earlier = _onComplete
        _onComplete = if (earlier == null) onComplete else { { earlier(); onComplete?.invoke() } }
        _showConfetti.value = true
        
        // Auto-hide after duration
        hideJob?.cancel()
        hideJob = GlobalScope.launch(Dispatchers.Main) {
            delay(duration)
            hideConfetti()
        }
    }
    
    /**
     * Hides the confetti animation
     */
    fun hideConfetti() {
        _showConfetti.value = false
        _onComplete?.invoke()
        // Clearing after invoking means repeated hideConfetti calls run the callback at most once.
        _onComplete = null
    }
}
