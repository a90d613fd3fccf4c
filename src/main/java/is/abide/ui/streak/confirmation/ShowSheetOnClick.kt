/*
 * Builds a click handler that sets the given sheet-visibility state to true.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.runtime.MutableState

internal fun ShowSheetOnClick(
    showSheet: MutableState<Boolean>
): () -> Unit = {
    showSheet.value = true
}
