/*
 * Clears the search by emptying the query text first, then notifying the UI state through
 * onClearQuery.
 */
package `is`.abide.ui.search

internal class ClearQueryAction(
    private val uiState: SearchUiState
) : () -> Unit {
    override fun invoke() {
        uiState.onQueryChange("")
        uiState.onClearQuery()
    }
}
