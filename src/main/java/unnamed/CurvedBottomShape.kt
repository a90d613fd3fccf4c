package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CurvedBottomShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            moveTo(0f, 0f) // Top-left corner
            lineTo(size.width, 0f) // Top-right corner

            // Sides stop at 80% height; the curve's controls at full height pull its midpoint to
            // 95%, e.g. 237.5 of 250.
            lineTo(size.width, size.height * 0.8f) // Slightly before the bottom-right

            // Curved bottom
            cubicTo(
                size.width * 0.75f,
                size.height, // First control point (right side)
                size.width * 0.25f, size.height, // Second control point (left side)
                0f, size.height * 0.8f // End on the left edge at 80% of the height
            )

            // Closing draws the left edge back up to the top-left corner.
            close()
        }
        return Outline.Generic(path)
    }
}
