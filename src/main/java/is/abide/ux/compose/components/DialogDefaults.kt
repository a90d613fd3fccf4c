/*
 * Shared dialog styling: 28 dp rounded corners, and 24 dp padding except 18 dp at the bottom.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object DialogDefaults {
    val DefaultCorner = RoundedCornerShape(28.dp)
    val DialogPadding = PaddingValues(24.dp, 24.dp, 24.dp, 18.dp)
}
