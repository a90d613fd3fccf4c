/*
 * Builds a rounded assist chip for a lazy list item whose label is the filter icon and whose click
 * asks the downloads view model to show its filter dialog. The chip only reads showBlueIcon
 * through the icon and never writes it, so whoever owns that state must change it.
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
import `is`.abide.ui.newimpl.downloads.DownloadsViewModel

@Composable
internal fun LazyItemScope.PlayListListFilterChip(
    downloadsViewModel: DownloadsViewModel,
    showBlueIcon: MutableState<Boolean>
) {
    // The container, label and border colors equal those of an unselected tab chip, so both chip
    // kinds share one resting look.
    AssistChip(
        label = { PlayListListFilterIcon(showBlueIcon) },
        onClick = { downloadsViewModel.onShowFilterDialog() },
        shape = RoundedCornerShape(16.dp),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = colorResource(R.color.neutral_bg_level1),
            labelColor = colorResource(R.color.neutral_text_high_contrast),
            leadingIconContentColor = MaterialTheme.colorScheme.onSurface,
            trailingIconContentColor = MaterialTheme.colorScheme.onSurface
        ),
        border = BorderStroke(1.dp, colorResource(R.color.outline_color))
    )
}
