/*
 * Shows a centered full-screen spinner in place of the caller's content while buffering.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingScreen(isBuffering: Boolean, content: @Composable () -> Unit) {
    // When isBuffering is true, content is not composed at all. It is not just hidden.
    if (isBuffering) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
        }
    } else {
        content()
    }
}
