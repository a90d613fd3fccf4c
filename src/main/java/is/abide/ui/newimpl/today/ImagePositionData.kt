/*
 * Holds an image's size and offset, all in Compose Dp units.
 */
package `is`.abide.ui.newimpl.today

import androidx.compose.ui.unit.Dp

data class ImagePositionData(
        val width: Dp,
        val height: Dp,
        val offsetX: Dp,
        val offsetY: Dp,
)
