/*
 * Shows the tab title at index in the strong body style; index must lie within tabs or the lookup
 * throws.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import `is`.abide.base.compose.theme.AppTypography

@Composable
internal fun PlayListListTabLabel(
    tabs: List<String>,
    index: Int
) {
    Text(tabs[index], style = AppTypography.bodyMediumStrong)
}
