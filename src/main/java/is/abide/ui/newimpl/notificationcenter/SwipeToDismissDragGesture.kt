/*
 * Builds a pointer-input handler that lets a notification row be dragged left, then dismissed or
 * snapped back on release. Each drag step writes the clamped offset into offsetX and snaps
 * animatableOffsetX to the same value; on release, offsetX alone decides the outcome.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

import `is`.abide.repository.database.table.Notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun swipeToDismissDragGesture(
    scope: CoroutineScope,
    offsetX: MutableState<Float>,
    animatableOffsetX: Animatable<Float, AnimationVector1D>,
    onDismiss: (Notification) -> Unit,
    item: Notification,
): suspend PointerInputScope.() -> Unit = {
    detectHorizontalDragGestures(
        onDragEnd = {
            // Dragged far enough left: slide out and dismiss, otherwise spring back
            if (offsetX.value < -300f) {
                scope.launch {
                    // animateTo suspends until the slide finishes, so onDismiss runs afterwards;
                    // for example, a release at -350 passes the -300 threshold and slides to
                    // -1000.
                    animatableOffsetX.animateTo(-1000f)
                    onDismiss(item)
                }
            } else {
                scope.launch {
                    animatableOffsetX.animateTo(0f)
                    // offsetX is reset only after the spring-back ends, so a release at -200
                    // leaves it at -200 until then.
                    offsetX.value = 0f
                }
            }
        },
        onHorizontalDrag = { change, dragAmount ->
            if (change.positionChange() != Offset.Zero) change.consume()
            val newValue = (offsetX.value + dragAmount).coerceIn(-1000f, 0f)
            offsetX.value = newValue
            scope.launch { animatableOffsetX.snapTo(newValue) }
        },
    )
}
