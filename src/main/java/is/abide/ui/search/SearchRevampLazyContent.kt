/*
 * Builds the search screen's lazy list from the State values it holds, reading each .value while
 * invoke runs, so the rows reflect those states at that call. When the suggestion area is shown,
 * it adds recent and trending sections, each a header followed by one text row per string;
 * otherwise it lists the filter SearchItems. A spacer row comes first when both suggestion lists
 * are empty, and a no-result row follows when showNoResult is set for a non-empty query. Every
 * items call passes key = null, so Compose keys the rows by position.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import `is`.abide.repository.api.model.search.SearchItem

// Lambda for LazyColumn content builder
internal class SearchRevampLazyContent(
    private val trending: State<List<String>>,
    private val recentSearchItems: State<List<String>>,
    private val showNoResult: State<Boolean>,
    private val query: State<String>,
    private val showSuggestionArea: State<Boolean>,
    private val uiState: SearchUiState,
    private val filtersFlow: State<List<SearchItem>>,
    private val isPremium: State<Boolean>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val showSubscriptionScreen: () -> Unit,
    private val onItemClick: (SearchItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Both suggestion lists being empty adds the spacer whether or not the suggestion area is
        // shown.
        if (trending.value.isEmpty() && recentSearchItems.value.isEmpty()) {
            lazyColumn.item { BottomNavigationSpacer() }
        }

        // The empty-state row appears only for a non-empty query, e.g. query "abc" with
        // showNoResult true; an empty query skips it.
        if (showNoResult.value && query.value.isNotEmpty()) {
            lazyColumn.item { SearchRevampEmptyState(query)(this) }
        }

        if (showSuggestionArea.value) {
            // The repeated showSuggestionArea checks are already true here, so this reduces to:
            // recent items exist, or the query is empty while showNoResult is set, in which case
            // the header appears with zero rows under it.
            if ((recentSearchItems.value.isNotEmpty() && showSuggestionArea.value)
                || (query.value.isEmpty() && showNoResult.value && showSuggestionArea.value)
            ) {
                lazyColumn.item { RecentHeader() }

                // The list is read once, so count, contentType and itemContent all index the same
                // list.
                val recentItems = recentSearchItems.value
                lazyColumn.items(
                    count = recentItems.size,
                    key = null,
                    contentType = RecentContentType(
                        contentType = SearchRevampItemsDefault,
                        items = recentItems,
                    ),
                    itemContent = RecentTextItemContent(
                        items = recentItems,
                        uiState = uiState,
                    )
                )
            }

            // The trending section does not depend on the recent one; both can appear, with recent
            // first.
            if (trending.value.isNotEmpty() && showSuggestionArea.value) {
                lazyColumn.item { TrendingHeader() }

                val trendingItems = trending.value
                lazyColumn.items(
                    count = trendingItems.size,
                    key = null,
                    contentType = TrendingContentType(
                        contentType = TrendingNullContentType,
                        items = trendingItems,
                    ),
                    itemContent = TrendingTextItemContent(
                        items = trendingItems,
                        uiState = uiState,
                    )
                )
            }
        }

        // This is the opposite test of the suggestion branch above, so filters and suggestions
        // never appear together.
        if (!showSuggestionArea.value) {
            val items = filtersFlow.value
            // Each filter row takes its content type from FiltersNullContentType.
            lazyColumn.items(
                count = items.size,
                key = null,
                contentType = SearchRevampItemsContentType(
                    contentType = FiltersNullContentType,
                    items = items,
                ),
                itemContent = FilterItemContent(
                    items = items,
                    isPremium = isPremium,
                    focusManager = focusManager,
                    keyboardController = keyboardController,
                    showSubscriptionScreen = showSubscriptionScreen,
                    onItemClick = onItemClick,
                )
            )
        }
    }
}
