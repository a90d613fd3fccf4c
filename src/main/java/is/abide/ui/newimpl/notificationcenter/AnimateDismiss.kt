/*
 * Animates a notification's offset off-screen to the left, then dismisses it.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import `is`.abide.repository.database.table.Notification

internal suspend fun animateDismiss(
    animatableOffsetX: Animatable<Float, AnimationVector1D>,
    onDismiss: (Notification) -> Unit,
    item: Notification
) {
    animatableOffsetX.animateTo(-1000f)
    // Reached only after animateTo finishes; if the animation is cancelled, the notification is
    // not dismissed.
    onDismiss(item)
}
