/*
 * Turns the stored horizontal drag offset into a pixel IntOffset with no vertical shift,
 * truncating toward zero, so -350.7 becomes -350.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class SwipeToDismissOffsetLambda(private val offsetX: MutableState<Float>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(offsetX.value.toInt(), 0)
}
