/*
 * Draws the narrator filter chip in a lazy list and, on tap, opens the shared bottom sheet showing
 * the narrator content. The chip counts as selected whenever at least one narrator is chosen.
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

/**
 * The three MutableState flags pick which content the single bottom sheet shows, so this class
 * raises the narrator flag and lowers the other two.
 */
internal class NarratorChipItem(
    private val selectedNarrator: State<List<String>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val uiState: SearchUiState,
    private val showNarratorsBottomSheet: MutableState<Boolean>,
    private val showCategoriesBottomSheet: MutableState<Boolean>,
    private val showAllBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CategoryChip(
            isSelected = selectedNarrator.value.isNotEmpty(),
            onClick = {
                coroutineScope.launch {
                    // expand() suspends until the sheet finishes expanding, so the flags below
                    // change only after it returns; if the coroutine is cancelled first, they stay
                    // as they were.
                    bottomSheetState.expand()
                    showNarratorsBottomSheet.value = true
                    // Clearing the other flags keeps only the narrator content visible, even if
                    // another sheet was open before.
                    showCategoriesBottomSheet.value = false
                    showAllBottomSheet.value = false
                    uiState.onOpenNarrator(true)
                }
            },
            content = {
                ChipText(selectedNarrator.value, R.string.search_chip_narrator)

                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                )
            }
        )
    }
}
