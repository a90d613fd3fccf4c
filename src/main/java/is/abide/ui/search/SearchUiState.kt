package `is`.abide.ui.search

import `is`.abide.repository.api.model.search.SearchItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Search screen state exposed as separate [StateFlow]s, together with the screen's event callbacks.
 */
data class SearchUiState(
    val query: StateFlow<String> = MutableStateFlow(""),
    val searchResult: StateFlow<List<SearchItem>> = MutableStateFlow(emptyList()),
    val categories: StateFlow<List<CategoryItem>> = MutableStateFlow(emptyList()),
    val narrators: StateFlow<List<CategoryItem>> = MutableStateFlow(emptyList()),
    val premiumFilters: StateFlow<List<CategoryItem>> = MutableStateFlow(emptyList()),
    val trending: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val recentSearch: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val selectedCategories: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val selectedNarrators: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val selectedPremiumFilters: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val selectedTrending: StateFlow<List<CategoryItem>> = MutableStateFlow(emptyList()),
    val isPremiumFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val showSuggestionArea: StateFlow<Boolean> = MutableStateFlow(false),
    val showEmptyState: StateFlow<Boolean> = MutableStateFlow(false),
    val filterFlow: StateFlow<List<SearchItem>> = MutableStateFlow(emptyList()),
    val onOpenAll: (Boolean) -> Unit = {},
    val onOpenCategories: (Boolean) -> Unit = {},
    val onOpenNarrator: (Boolean) -> Unit = {},
    val onTrendingClick: () -> Unit = {},
    val onItemClick: () -> Unit = {},
    val onRecentClick: () -> Unit = {},
    val onQueryChange: (String) -> Unit = {},
    val onSelectCategory: (CategoryItem) -> Unit = {},
    val onSelectNarrator: (CategoryItem) -> Unit = {},
    val onSelectPremiumFilter: (CategoryItem) -> Unit = {},
    val onSaveRecent: (String) -> Unit = {},
    val onSearch: () -> Unit = {},
    val onSelectSuggestion: (String) -> Unit = {},
    val showAll: () -> Unit = {},
    val onClearQuery: () -> Unit = {},
    val onClearCategories: () -> Unit = {},
    val onClearNarrator: () -> Unit = {},
    val onClearPremium: () -> Unit = {},
)
