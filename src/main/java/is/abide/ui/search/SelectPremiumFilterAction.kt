/*
 * Function object that passes each chosen CategoryItem straight to onSelectPremiumFilter.
 */
package `is`.abide.ui.search

internal class SelectPremiumFilterAction(
    private val uiState: SearchUiState
) : (CategoryItem) -> Unit {
    override fun invoke(item: CategoryItem) {
        uiState.onSelectPremiumFilter(item)
    }
}
