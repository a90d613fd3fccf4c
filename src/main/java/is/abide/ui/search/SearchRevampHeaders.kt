/*
 * Small composables for the search screen: a fixed-height spacer and the section titles over
 * recent and trending suggestions. Both titles share one text style through SuggestionHeader.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

/** Room for the home screen's bottom bar. */
@Composable
fun BottomNavigationSpacer() {
    Spacer(modifier = Modifier.height(56.dp))
}

@Composable
internal fun RecentHeader() = SuggestionHeader(stringResource(R.string.search_recent))

@Composable
internal fun TrendingHeader() = SuggestionHeader(stringResource(R.string.search_trending))

@Composable
private fun SuggestionHeader(title: String) {
    // The padding is 16dp at the start and end, 16dp above and 8dp below, so the title sits closer
    // to the list it heads than to what comes before it.
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        color = colorResource(R.color.neutral_text_low_contrast),
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        fontFamily = mainFontFamilly
    )
}
