/*
 * Animates a notification back to its resting position and clears its drag offset.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal suspend fun resetOffset(
    animatableOffsetX: Animatable<Float, AnimationVector1D>,
    offsetX: MutableState<Float>
) {
    animatableOffsetX.animateTo(0f)
    // Zeroed only once the animation has completed.
    offsetX.value = 0f
}
