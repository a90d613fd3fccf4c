/*
 * Draws the search entry as a row, centred vertically: the icon, an 8 dp gap, then the localized
 * search label.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.abide.R

/**
 * The search button's content at the top of the list: a search icon and the word "Search".
 */
@Composable
fun SearchContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // No content description: the text beside it names the control, so the icon stays
        // decorative for accessibility.
        Icon(
            painter = painterResource(R.drawable.ic_search_black_24dp),
            contentDescription = null,
            tint = colorResource(R.color.neutral_text_medium_contrast)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The icon tint and the text share one colour resource, so they change together.
        Text(text = stringResource(R.string.search), color = colorResource(R.color.neutral_text_medium_contrast))
    }
}
