/*
 * Draws the back-navigation drawable as an icon tinted with the theme's onBackground colour,
 * described as "Back" for accessibility.
 */
package `is`.abide.ui.newimpl.devotional

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun DevotionalSeeAllBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_navigation_back),
        contentDescription = "Back",
        tint = AppTheme.colors.onBackground
    )
}
