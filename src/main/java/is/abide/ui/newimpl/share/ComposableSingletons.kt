/*
 * Holds two stored composable lambdas for a top bar: a one-line title and a back-arrow icon. Both
 * are tinted with the theme's onBackground color so they match each other.
 */
package `is`.abide.ui.newimpl.share

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme

/** Collection of singleton `Composable` lambdas/functions. */
internal object ShareFragmentSingletons {

    /**
     * Title text in the app's font at 16sp medium weight; maxLines = 1 keeps a long translated
     * title to a single line.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.share_abide_title),
            color = AppTheme.colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            maxLines = 1
        )
    }

    /**
     * Drawable back arrow; "Back" is the label that accessibility services announce for it.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_navigation_back),
            contentDescription = "Back",
            tint = AppTheme.colors.onBackground
        )
    }
}
