/*
 * Draws a confetti burst on a full-area canvas, driven by one Animatable that runs linearly from 0
 * to 1 over the given duration. Each of the 80 remembered pieces turns that shared progress into
 * its own fall fraction, sideways drift and spin, so the random layout holds steady across
 * recompositions while visible. The sized variant only adds a square size to the modifier and
 * delegates.
 */
package `is`.abide.ux.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import kotlin.random.Random

/**
 * Pieces take these colours in turn by index modulo the list size, so with five colours piece 7
 * gets the third.
 */
private val confettiColors = listOf(
    Color(0xFF2BABD9), Color(0xFF249494), Color(0xFFF2C94C), Color(0xFFEB5757), Color(0xFF9B51E0)
)

/**
 * x is a fraction of the width, delay a fraction of total progress from 0 to 0.4, drift from -0.5
 * to 0.5, and spin up to 720 degrees.
 */
private class Piece(val x: Float, val delay: Float, val drift: Float, val spin: Float, val color: Color)

/**
 * Confetti falling over the whole area while [isVisible]; after [duration] ms it calls
 * [onAnimationComplete] (the caller lowers its flag there).
 */
@Composable
fun ConfettiAnimation(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onAnimationComplete: () -> Unit = {},
    duration: Long = 3000L,
) {
    // Returning before the remember calls drops their state while hidden, so the next show starts
    // with new pieces and progress from zero.
    if (!isVisible) return
    val progress = remember { Animatable(0f) }
    val pieces = remember {
        List(80) {
            Piece(Random.nextFloat(), Random.nextFloat() * .4f, Random.nextFloat() - .5f,
                Random.nextFloat() * 720f, confettiColors[it % confettiColors.size])
        }
    }
    // Keyed on Unit, the effect runs once each time it enters composition; the completion callback
    // fires only after the animation ends, not if the effect is cancelled first.
    LaunchedEffect(Unit) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(duration.toInt(), easing = LinearEasing))
        onAnimationComplete()
    }
    Canvas(modifier = modifier.fillMaxSize()) {
        val t = progress.value
        pieces.forEach { p ->
            val fall = ((t - p.delay) / (1f - p.delay)).coerceIn(0f, 1f)
            if (fall <= 0f) return@forEach
            // At fall 1 a piece sits at 1.1 times the height minus 20 px, past the bottom edge;
            // drift shifts x by up to 0.5 × 0.3 = 15% of the width.
            val center = Offset((p.x + p.drift * fall * .3f) * size.width, fall * size.height * 1.1f - 20f)
            rotate(p.spin * fall, center) {
                drawRect(p.color, center - Offset(6f, 3f), Size(12f, 6f))
            }
        }
    }
}

/** [ConfettiAnimation] in a square of the given [size]. */
@Composable
fun ConfettiAnimationWithSize(
    isVisible: Boolean,
    size: Dp,
    modifier: Modifier = Modifier,
    onAnimationComplete: () -> Unit = {},
    duration: Long = 3000L,
) {
    ConfettiAnimation(isVisible, modifier.size(size), onAnimationComplete, duration)
}
