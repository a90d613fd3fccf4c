/*
 * Handles a tap on a recent search by sending its stored query through the UI state's suggestion
 * handler.
 */
package `is`.abide.ui.search

class SearchRevampRecentClick(
    private val uiState: SearchUiState,
    private val recentQuery: String
) : Function0<Unit> {
    override fun invoke() {
        uiState.onSelectSuggestion(recentQuery)
    }
}
