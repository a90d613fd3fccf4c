/*
 * Draws the premium-filter chip as one item of a lazy list. The class holds the states and
 * coroutine scope the chip needs, and its invoke extension hands them to CategoryChip each time it
 * composes.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class PremiumFiltersChipItem(
    private val selectedPremiumFilter: State<List<String>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showCategoriesBottomSheet: MutableState<Boolean>,
    private val showNarratorsBottomSheet: MutableState<Boolean>,
    private val showAllBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The selection is read from the State on each composition, so choosing or clearing a
        // premium filter redraws the chip. The sheet state and the three sheet flags go to
        // ExpandAllAction as they are, so the action shares them with whoever built this item.
        CategoryChip(
            selectedPremiumFilter.value.isNotEmpty(),
            ExpandAllAction(
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState,
                uiState = uiState,
                showCategoriesBottomSheet = showCategoriesBottomSheet,
                showNarratorsBottomSheet = showNarratorsBottomSheet,
                showAllBottomSheet = showAllBottomSheet
            ),
            { ChipContent(selectedPremiumFilter) }
        )
    }
}
