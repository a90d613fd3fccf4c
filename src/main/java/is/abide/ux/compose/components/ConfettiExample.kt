/*
 * Shows three ways to trigger confetti. A global request goes through ConfettiManager and is drawn
 * by the ConfettiOverlay placed at the end. Two local animations are each driven by their own
 * remembered Boolean flag. A local button sets its flag to true, the matching animation becomes
 * visible, and its completion callback sets the flag back to false so the button can fire it
 * again. Every completion is reported by printing a message to standard output.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Example usage of the confetti animation
 */
@Composable
fun ConfettiExample() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text("Confetti Animation Examples")
        
        // Example 1: Using ConfettiManager (Global Overlay)
        // Add ConfettiOverlay() to your root composable for global confetti
        Button(
            onClick = {
                ConfettiManager.showConfetti(
                    duration = 3000L,
                    onComplete = { println("Confetti animation completed!") }
                )
            }
        ) {
            Text("Show Global Confetti")
        }
        
        // Example 2: Using Local Confetti Animation
        var showLocalConfetti by remember { mutableStateOf(false) }
        
        // Only sets the remembered flag; the ConfettiAnimation below picks it up on the next
        // recomposition.
        Button(
            onClick = { showLocalConfetti = true }
        ) {
            Text("Show Local Confetti")
        }
        
        // Visibility follows showLocalConfetti. Resetting the flag in onAnimationComplete lets a
        // later press work, because setting true when it is already true is no change and does not
        // recompose.
        ConfettiAnimation(
            isVisible = showLocalConfetti,
            onAnimationComplete = {
                showLocalConfetti = false
                println("Local confetti animation completed!")
            },
            duration = 2000L
        )
        
        // Example 3: Custom Size Confetti Animation
        var showCustomConfetti by remember { mutableStateOf(false) }
        
        Button(
            onClick = { showCustomConfetti = true }
        ) {
            Text("Show Custom Size Confetti")
        }
        
        // Same pattern as the local example, with its own flag, a 2500 ms duration and a 150 dp
        // size.
        ConfettiAnimationWithSize(
            isVisible = showCustomConfetti,
            onAnimationComplete = {
                showCustomConfetti = false
                println("Custom size confetti animation completed!")
            },
            duration = 2500L,
            size = 150.dp
        )
    }
    
    // Global overlay - this will show confetti when ConfettiManager.showConfetti is called
    ConfettiOverlay()
}
