/*
 * Holds one shared composable lambda that draws the back-navigation icon from a drawable resource,
 * choosing its tint from AppTheme.colors.isLight.
 */
package `is`.abide.ui.newimpl.player.music

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object BackgroundMusicScreenSingletons {
    // Back navigation icon, tinted by the current theme
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_navigation_back),
            contentDescription = "Back",
            tint = if (AppTheme.colors.isLight) {
                // On light themes, copy keeps the inherited content color's hue and replaces only
                // its alpha with the current LocalContentAlpha.
                LocalContentColor.current.copy(
                    alpha = LocalContentAlpha.current,
                )
            } else {
                // On dark themes, a fixed color resource is used as is, ignoring the local content
                // color and alpha.
                colorResource(
                    id = R.color.primary_action_constant_onDark,
                )
            },
        )
    }
}
