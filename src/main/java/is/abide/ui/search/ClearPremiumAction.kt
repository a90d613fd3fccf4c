/*
 * Function object that forwards each call to the UI state's onClearPremium.
 */
package `is`.abide.ui.search

internal class ClearPremiumAction(
    private val uiState: SearchUiState
) : () -> Unit {
    override fun invoke() {
        uiState.onClearPremium()
    }
}
