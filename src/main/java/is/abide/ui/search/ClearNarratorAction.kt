/*
 * Zero-argument callback that forwards each call to uiState.onClearNarrator().
 */
package `is`.abide.ui.search

internal class ClearNarratorAction(
    private val uiState: SearchUiState
) : () -> Unit {
    override fun invoke() {
        uiState.onClearNarrator()
    }
}
