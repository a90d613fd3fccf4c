/*
 * Callback object that closes the all-filters sheet. Each call launches a coroutine in the given
 * scope, because hideAllBottomSheet suspends during the hide animation. The categories and
 * narrators flags are left as they are.
 */
package `is`.abide.ui.search

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideAllSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showAllBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            hideAllBottomSheet(bottomSheetState, uiState, showAllBottomSheet)
        }
    }
}
