/*
 * Keeps two composable RowScope lambdas as single shared instances. Each draws one Text label from
 * a string resource in the app's main font. Because they are vals in an object, callers reuse the
 * same lambda rather than building a new one on each composition.
 */
package `is`.abide.ui.streak.grace

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * Both labels use zero horizontal padding, so horizontal spacing comes from the hosting row. Only
 * the first sets a font size, and only the second sets its own color.
 */
object ComposableSingletonsGraceStreaksScreen {
    // Content of the quick help action button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.topic_quick_help_section_action_button_text),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly
        )
    }

    // Content of the "maybe later" text button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.streak_grace_maybe_later),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = colorResource(R.color.neutral_text_high_contrast),
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly
        )
    }
}
