/*
 * Draws the inside of the premium filter chip. It shows the label built from the selected premium
 * filter values and the all-chip string, followed by a down-arrow icon.
 */
package `is`.abide.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import `is`.abide.R

@Composable
internal fun ChipContent(
    selectedPremiumFilter: State<List<String>>
) {
    ChipText(
        selectedPremiumFilter.value,
        R.string.search_chip_all
    )
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = ""
    )
}
