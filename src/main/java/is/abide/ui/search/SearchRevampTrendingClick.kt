/*
 * Handles a tap on a trending term by sending it through the same suggestion handler used for
 * recent queries.
 */
package `is`.abide.ui.search

class SearchRevampTrendingClick(private val uiState: SearchUiState, private val trending: String) :
    Function0<Unit> {
    override fun invoke() {
        uiState.onSelectSuggestion(trending)
    }
}
