/*
 * Provides a row action whose icon button asks the UI state to show the filter dialog.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class FilterActionContent(
    private val uiState: DownloadsUiState,
    private val selectedFilters: State<Set<String>>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ): Unit {
        IconButton(
            onClick = { uiState.onShowFilterDialog() },
            content = FilterIconContent(selectedFilters = selectedFilters),
        )
    }
}
