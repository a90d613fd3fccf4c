/*
 * Drives ConfettiAnimation from one remembered boolean. The button sets the flag to true, and the
 * flag is passed in as isPlaying. The onAnimationEnd callback sets it back to false, so a later
 * click can start another run. Column centers the title, the button and the animation on a padded
 * full-screen layout.
 */
package `is`.abide.ui.streak.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ConfettiExample(
    // Este ejemplo muestra cómo se podría utilizar el ConfettiAnimation
    // en una pantalla real
    // No es un uso directo, sino una implementación de referencia
) {
    // Kept with remember so the flag survives recomposition; without it every recomposition would
    // reset it to false and stop the animation.
    var showConfetti by remember { mutableStateOf(false) }
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text("Ejemplo de Confetti Animation")
        
        // Botón para activar la animación
        Button(onClick = { showConfetti = true }) {
        }
        
        // Mostrar la animación cuando showConfetti es true
        ConfettiAnimation(
            isPlaying = showConfetti,
            durationMillis = 3000,
            onAnimationEnd = {
                showConfetti = false
                // Aquí se podría ejecutar código adicional al terminar la animación
                println("¡Confetti completado!")
            }
        )
    }
}
