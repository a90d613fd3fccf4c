/*
 * Renders the category filter chip as an item in a lazy list. The chip shows as selected while at
 * least one category is chosen. Clicking it launches a coroutine that expands the shared bottom
 * sheet, makes the categories sheet the only one flagged as shown, and reports the opening to the
 * search UI state.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import `is`.abide.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CategoryChipItem(
    private val selectedCategories: State<List<String>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showCategoriesBottomSheet: MutableState<Boolean>,
    private val showNarratorsBottomSheet: MutableState<Boolean>,
    private val showAllBottomSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CategoryChip(
            isSelected = selectedCategories.value.isNotEmpty(),
            onClick = {
                coroutineScope.launch {
                    // expand() suspends until the sheet animation ends, so the flags and
                    // onOpenCategories change only once the sheet is open. If the coroutine is
                    // cancelled mid-animation, the lines below never run. The order matches
                    // expandAllBottomSheet, which sets the all-sheet flag instead.
                    bottomSheetState.expand()
                    showCategoriesBottomSheet.value = true
                    showNarratorsBottomSheet.value = false
                    showAllBottomSheet.value = false
                    uiState.onOpenCategories(true)
                }
            },
            content = {
                ChipText(selectedCategories.value, R.string.search_chip_category)

                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                )
            }
        )
    }
}
