/*
 * Turns the shared drag offset into a horizontal-only pixel offset when invoked.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class SwipeOffset(
    private val offsetX: MutableState<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Truncates the float, so -300.7 becomes -300.
        return IntOffset(offsetX.value.toInt(), 0)
    }
}
