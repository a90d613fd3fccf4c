/*
 * Holds two ready-made label contents for the streak confirmation continue button, typed as
 * RowScope composable lambdas so they fit the content slot that Material3 buttons take.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

object StreakConfirmationButtonLabels {
    /**
     * Plain variant: the text takes its size from the current LocalTextStyle and adds medium
     * weight, the app font and 4 dp of vertical padding.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.button_continue),
            Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly
        )
    }

    /**
     * Same as lambda_1, except the text uses the theme's bodyMedium style, so its size no longer
     * depends on the style the surrounding button provides.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.button_continue),
            Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
