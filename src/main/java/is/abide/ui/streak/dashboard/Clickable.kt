package `is`.abide.ui.streak.dashboard

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.clickable as foundationClickable

/**
 * A click modifier whose ripple can be turned off (showRipple = false draws no indication).
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    showRipple: Boolean = true,
    onClick: () -> Unit,
): Modifier = if (showRipple) {
    foundationClickable(enabled = enabled, onClick = onClick)
} else {
    composed {
        foundationClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
