/*
 * Keeps a single composable RowScope lambda that draws the continue label as button content, in
 * the main font at 20sp medium weight.
 */
package `is`.abide.ui.streak.grace

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * Every caller shares this one lambda instance. Its 4dp vertical padding and 20sp size match the
 * quick help label in the grace screen singletons.
 */
object ComposableSingletonsHoorayStreaksScreen {
    // Content of the continue button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_continue),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly
        )
    }
}
