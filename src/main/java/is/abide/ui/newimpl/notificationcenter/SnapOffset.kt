/*
 * Jumps the animated offset straight to a given value without animating, which cancels any
 * animation already running on it.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapOffset(
    animatableOffsetX: Animatable<Float, AnimationVector1D>,
    newOffsetX: Float
) {
    animatableOffsetX.snapTo(newOffsetX)
}
