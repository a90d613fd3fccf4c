/*
 * Suspends until the sheet has expanded, then leaves only the all-filters flag true by clearing
 * the categories and narrators flags. It then tells the UI state that the all sheet is open. It
 * must be called from a coroutine.
 */
package `is`.abide.ui.search

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun expandAllBottomSheet(
    bottomSheetState: SheetState,
    uiState: SearchUiState,
    showCategoriesBottomSheet: MutableState<Boolean>,
    showNarratorsBottomSheet: MutableState<Boolean>,
    showAllBottomSheet: MutableState<Boolean>
) {
    bottomSheetState.expand()
    showCategoriesBottomSheet.value = false
    showNarratorsBottomSheet.value = false
    showAllBottomSheet.value = true
    uiState.onOpenAll(true)
}
