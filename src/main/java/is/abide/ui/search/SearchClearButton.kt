/*
 * Composable close icon for the search field, drawn only while the query text is non-empty.
 * Tapping it runs ClearQueryAction, which empties the query and notifies the UI state.
 */
package `is`.abide.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import `is`.abide.R
import `is`.abide.ui.streak.dashboard.clickable

internal class SearchClearButton(
    private val queryState: State<String>,
    private val uiState: SearchUiState
) {
    @Composable
    operator fun invoke() {
        // Reading queryState.value during composition makes the button recompose when the query
        // changes. As a result, it appears after the first character and disappears once the query
        // is cleared.
        if (queryState.value.isNotEmpty()) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = ClearQueryAction(uiState)),
                tint = colorResource(R.color.neutral_text_high_contrast)
            )
        }
    }
}
