/*
 * Draws an optional headline above a scrolling list of time options, each shown as a Material 3
 * list item. For each option it builds a spoken description from the selected and premium flags, a
 * remembered click handler and colors, then passes headline and trailing content to helper
 * composables. The caller owns the scroll position through scrollState.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `is`.abide.ux.compose.theme.AppTheme

@Composable
internal fun TimeSelectorContent(
    title: String? = null,
    scrollState: ScrollState,
    options: List<TimeSelectorDialogItem>,
) {
    Column {
        // The headline and its 8 dp spacer appear only for a non-null title.
        title?.let { headlineTitle ->
            Text(
                text = headlineTitle,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Only the options scroll; the title stays fixed above them.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            options.forEach { item ->
                // Text read out by accessibility services for this option
                val description = when {
                    // Selected is checked first, so a selected premium option reads "X selected"
                    // with no lock wording.
                    item.isSelected -> "${item.text()} selected"
                    item.isPremium -> "${item.text()}, Locked, Premium feature"
                    else -> item.text()
                }

                // Keyed on item, so the handler is rebuilt only when the item key no longer equals
                // the previous one.
                val onItemClick = remember(item) { timeSelectorItemClick(item) }

                val elementsColors = if (item.isSelected) {
                    ListItemDefaults.colors(headlineColor = AppTheme.colors.onSurfaceVariant)
                } else {
                    ListItemDefaults.colors()
                }

                ListItem(
                    headlineContent = { timeSelectorItemHeadline(item, description) },
                    modifier = Modifier.clickable(onClick = onItemClick),
                    trailingContent = { timeSelectorItemTrailing(item) },
                    colors = elementsColors,
                )
            }
        }
    }
}
