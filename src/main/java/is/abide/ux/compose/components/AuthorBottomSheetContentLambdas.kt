/*
 * Provides two composable slots that each draw the close drawable as an icon, tinted with the
 * theme's onSurface color.
 */
package `is`.abide.ux.compose.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Screen readers announce the "Close" description for this icon, because the icon carries no
 * visible text.
 */
internal val authorCloseIcon1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "Close",
        tint = AppTheme.colors.onSurface,
    )
}

internal val authorCloseIcon2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "Close",
        tint = AppTheme.colors.onSurface,
    )
}
