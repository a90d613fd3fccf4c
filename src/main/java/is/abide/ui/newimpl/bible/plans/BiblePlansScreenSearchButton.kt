/*
 * Wraps a search icon button as a composable lambda with a RowScope receiver, so it fits slots
 * typed as row content, and calls onSearch when tapped.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class BiblePlansScreenSearchButton(
    private val onSearch: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(
            onClick = onSearch,
            content = { Icon(Icons.Filled.Search, contentDescription = null) }
        )
    }
}
