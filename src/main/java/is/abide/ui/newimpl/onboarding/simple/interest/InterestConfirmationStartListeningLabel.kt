/*
 * Supplies the "Start Listening" caption for a RowScope content slot, in white text on the theme's
 * button typography.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * copy keeps the theme button style's other settings and only sets its size to 16sp.
 */
internal val InterestConfirmationStartListeningLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Start Listening",
        modifier = Modifier.padding(8.dp),
        color = Color.White,
        style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
    )
}
