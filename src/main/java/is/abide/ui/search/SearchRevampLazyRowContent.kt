/*
 * Fills the horizontal filter row, in this order: an optional premium-filter chip, then a category
 * chip, then a narrator chip. The row therefore has two or three items. All chips share the
 * coroutine scope, the sheet state, the UI state and the three bottom-sheet visibility flags, so
 * any chip can coordinate which sheet is shown.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SearchRevampLazyRowContent(
    private val premiumFilters: State<List<CategoryItem>>,
    private val selectedPremiumFilter: State<List<String>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showCategoriesBottomSheet: MutableState<Boolean>,
    private val showNarratorsBottomSheet: MutableState<Boolean>,
    private val showAllBottomSheet: MutableState<Boolean>,
    private val selectedCategories: State<List<String>>,
    private val selectedNarrator: State<List<String>>
) :
    Function1<LazyListScope, Unit> {
    /**
     * premiumFilters is read each time the row content is built, so the premium chip appears or
     * disappears as that list changes between empty and non-empty.
     */
    override fun invoke(lazyRow: LazyListScope) {
// 1. Premium filters (only if they exist)
        if (premiumFilters.value.isNotEmpty()) {
            lazyRow.item {
                // The premium chip gets the selected premium filters and the sheet flags in the
                // order categories, narrators, all.
                with(PremiumFiltersChipItem(
                    selectedPremiumFilter,
                    coroutineScope,
                    bottomSheetState,
                    uiState,
                    showCategoriesBottomSheet,
                    showNarratorsBottomSheet,
                    showAllBottomSheet
                )) { invoke() }
            }
        }

        // 2. Category filter button
        lazyRow.item {
            // Each chip receives its own sheet flag first, then the other chip's flag, then the
            // all-filters flag.
            with(CategoryChipItem(
                selectedCategories,
                coroutineScope,
                bottomSheetState,
                uiState,
                showCategoriesBottomSheet,
                showNarratorsBottomSheet,
                showAllBottomSheet
            )) { invoke() }
        }

        // 3. Narrator filter button
        lazyRow.item {
            // The narrator and category flags are swapped relative to the category chip, keeping
            // the rule that each chip's own flag comes first. Reordering these arguments would
            // make the chip toggle the wrong sheet.
            with(NarratorChipItem(
                selectedNarrator,
                coroutineScope,
                bottomSheetState,
                uiState,
                showNarratorsBottomSheet,
                showCategoriesBottomSheet,
                showAllBottomSheet
            )) { invoke() }
        }
    }
}
