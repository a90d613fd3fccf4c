/*
 * Draws the body of an options dialog: an optional title, then a scrollable list with one row per
 * option. The selected row gets its own headline color, and while countDown is positive it shows
 * the remaining time instead of its text. Headline, trailing content and click handling come from
 * menuOptionsDialogHeadline, menuOptionsDialogTrailing and menuOptionsDialogClick.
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
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.player.service.util.MediaUtil
import `is`.abide.ux.compose.theme.AppTheme

@Composable
public fun MenuOptionsDialogContent(
    title: String?,
    scrollState: ScrollState,
    options: List<MenuOptionsDialogItem>,
    countDown: State<Long>
) {
    Column {
        // A null title drops both the heading and its spacer, so the list starts at the top.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Only the option list scrolls, so the title stays in place, and the caller's scrollState
        // keeps the position.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            for (item in options) {
                // While a countdown is running, the selected option shows the remaining time
                val headline =
                    if (countDown.value > 0 && item.isSelected) {
                        // countDown.value is read during composition, so each change to the State
                        // redraws this headline; zero or negative values fall back to the item's
                        // own text.
                        stringResource(
                            id = R.string.text_remaining_duration,
                            MediaUtil.toTimeString(countDown.value)
                        )
                    } else {
                        item.text()
                    }

                // A selected item whose headline is "Off" gets "Off selected"; this string goes to
                // the headline helper as its second argument.
                var itemDescription = headline
                itemDescription += if (item.isSelected) " selected" else ""

                val itemColors: ListItemColors =
                    if (item.isSelected) {
                        ListItemDefaults.colors(
                            headlineColor = AppTheme.colors.onSurfaceVariant
                        )
                    } else {
                        ListItemDefaults.colors()
                    }
                ListItem(
                    headlineContent = { menuOptionsDialogHeadline(headline, itemDescription) },
                    modifier = Modifier.clickable(onClick = remember(item) { menuOptionsDialogClick(item) }),
                    trailingContent = { menuOptionsDialogTrailing(item) },
                    colors = itemColors
                )
            }
        }
    }
}
