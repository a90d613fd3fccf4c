/*
 * Draws a clickable row with a leading icon and an optional single line of text, both tinted with
 * the theme's onSurface color. The caller passes isLoading to replace the icon with a small
 * spinner, and gets the click through onItemClick.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun IconRowClickable(
    painter: Painter,
    text: String? = null,
    onItemClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Because clickable comes before padding, the 8 dp vertical padding is part of the touch
    // target. The row stays clickable while isLoading is true.
    Row(modifier = modifier
        .clickable { onItemClick() }
        .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        if (!isLoading) {
            Icon(painter = painter,
                contentDescription = null,
                tint = AppTheme.colors.onSurface)
        } else {
            // The spinner is fixed at a 24 by 24 dp square rather than the indicator's own size.
            CircularProgressIndicator(modifier = Modifier
                .height(24.dp)
                .width(24.dp))
        }
        // With null text the row holds only the icon or spinner. Long text is cut to one line and
        // ends with an ellipsis.
        text?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
