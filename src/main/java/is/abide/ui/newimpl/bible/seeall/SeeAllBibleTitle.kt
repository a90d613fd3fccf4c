/*
 * Composable that shows a State-backed title as one line of medium-weight 16sp text in the theme's
 * onBackground color.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun SeeAllBibleTitle(title: State<String>) {
    // Reading title.value here makes this text recompose whenever that State changes.
    Text(
        text = title.value,
        color = AppTheme.colors.onBackground,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = mainFontFamilly,
        maxLines = 1,
    )
}
