/*
 * Callback object for opening the all-filters bottom sheet. Each invocation launches a coroutine
 * in the given scope and runs expandAllBottomSheet with the stored sheet state, UI state and the
 * three visibility flags.
 */
package `is`.abide.ui.search

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandAllAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showCategoriesBottomSheet: MutableState<Boolean>,
    private val showNarratorsBottomSheet: MutableState<Boolean>,
    private val showAllBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A coroutine is needed because expandAllBottomSheet suspends while the sheet animates,
        // and invoke is an ordinary non-suspending callback.
        coroutineScope.launch {
            expandAllBottomSheet(
                bottomSheetState = bottomSheetState,
                uiState = uiState,
                showCategoriesBottomSheet = showCategoriesBottomSheet,
                showNarratorsBottomSheet = showNarratorsBottomSheet,
                showAllBottomSheet = showAllBottomSheet
            )
        }
    }
}
