/*
 * Decides, when a drag ends, whether a notification is dismissed or springs back, based on how far
 * left it was dragged.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import `is`.abide.repository.database.table.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragEndHandler(
    private val scope: CoroutineScope,
    private val offsetX: MutableState<Float>,
    private val animatableOffsetX: Animatable<Float, AnimationVector1D>,
    private val onDismiss: (Notification) -> Unit,
    private val item: Notification
) : () -> Unit {
    override fun invoke() {
        // Only a drag beyond 300 units left dismisses: -450 dismisses, while -200 or any rightward
        // drag resets.
        if (offsetX.value < -300f) {
            // Launched in the scope so that invoke returns at once while the animation runs.
            scope.launch { animateDismiss(animatableOffsetX, onDismiss, item) }
        } else {
            scope.launch { resetOffset(animatableOffsetX, offsetX) }
        }
    }
}
