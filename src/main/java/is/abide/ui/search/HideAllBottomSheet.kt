/*
 * Counterpart of expandAllBottomSheet. It suspends while the sheet hides, then clears the
 * all-sheet flag and reports the sheet closed to the UI state.
 */
package `is`.abide.ui.search

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun hideAllBottomSheet(
    bottomSheetState: SheetState,
    uiState: SearchUiState,
    showAllBottomSheet: MutableState<Boolean>
) {
    bottomSheetState.hide()
    showAllBottomSheet.value = false
    uiState.onOpenAll(false)
}
