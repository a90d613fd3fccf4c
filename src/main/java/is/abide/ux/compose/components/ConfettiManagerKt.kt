/*
 * Mirrors ConfettiManager's global flag into local state and shows a ConfettiAnimation from it.
 * Reading the flag during composition subscribes to it, and the LaunchedEffect keyed on that value
 * relaunches on each change to copy it across.
 */
@file:JvmName("ConfettiManagerKt")

package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Global confetti overlay that can be placed at the root of your app
 */
@Composable
fun ConfettiOverlay(
    modifier: Modifier = Modifier
) {
    val showConfetti = remember { mutableStateOf(false) }
    
    // Observe the global confetti state
    LaunchedEffect(ConfettiManager.showConfetti) {
        showConfetti.value = ConfettiManager.showConfetti
    }
    
    ConfettiAnimation(
        isVisible = showConfetti.value,
        modifier = modifier
    )
}
