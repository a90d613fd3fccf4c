package `is`.abide.player.playlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import `is`.abide.R
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.streak.dashboard.clickable

/**
 * The playlist search field's clear button: shown while a query is typed, a tap empties the query,
 * so the whole list shows again.
 */
@Composable
fun SearchTrailingIcon(uiPlayerViewModel: UiPlayerViewModel, filterState: MutableState<String>) {
    if (filterState.value.isNotEmpty()) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.clickable { filterState.value = "" },
            tint = colorResource(R.color.neutral_text_high_contrast)
        )
    }
}
