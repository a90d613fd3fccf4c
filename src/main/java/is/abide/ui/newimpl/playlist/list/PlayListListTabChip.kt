/*
 * Draws one selectable tab chip in a lazy list. All chips share one selectedTabIndex state, and
 * clicking a chip writes its own index there, which recomposes every chip that reads it.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R

@Composable
internal fun LazyItemScope.PlayListListTabChip(
    tabs: List<String>,
    index: Int,
    selectedTabIndex: MutableState<Int>
) {
    // The chip whose index equals the shared value gets inverse colors. For example, with three
    // tabs and a value of 1, chip 1 is inverse and chips 0 and 2 keep the normal colors.
    val containerColor = if (selectedTabIndex.value == index) {
        R.color.neutral_bg_level1_inverse
    } else {
        R.color.neutral_bg_level1
    }

    // The label color switches under the same condition, pairing inverse text with the inverse
    // container.
    val labelColor = if (selectedTabIndex.value == index) {
        R.color.neutral_text_high_contrast_inverse
    } else {
        R.color.neutral_text_high_contrast
    }

    AssistChip(
        label = { PlayListListTabLabel(tabs, index) },
        onClick = { selectedTabIndex.value = index },
        shape = RoundedCornerShape(16.dp),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = colorResource(containerColor),
            labelColor = colorResource(labelColor),
            leadingIconContentColor = MaterialTheme.colorScheme.onSurface,
            trailingIconContentColor = MaterialTheme.colorScheme.onSurface
        ),
        border = BorderStroke(1.dp, colorResource(R.color.outline_color))
    )
}
