/*
 * Runs a search screen. A submitted query fetches up to 100 tracks into rawResult. filtersFlow
 * then narrows those results by the selected narrators, categories and premium flags, and rebuilds
 * each filter's chip list with per-option counts. Typed text (queryFlow) is kept apart from the
 * submitted query (_queryValue), so editing the bar alone never searches; only onSearch or
 * onSelectSuggestion does. While a filter bottom sheet is open its chip counts stay fixed and only
 * the selection marks refresh. All flows and callbacks reach the UI through uiState.
 */
package `is`.abide.ui.search

import android.app.Application
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.search.SearchItem
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.domainmodels.narrator.Narrator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchRevampViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    private val searchRepository: SearchRepository,
    private val narratorRepository: NarratorRepository,
    private val trackRepository: TrackRepository,
) : BaseViewModel(app) {

    // user input query
    private val queryFlow = MutableStateFlow("")

    // search query on the bar
    private val _queryValue = MutableStateFlow("")

    //category items shown in the filter and the selected category names
    private val categoriesFlow = MutableStateFlow<List<CategoryItem>>(listOf())
    /**
     * Holds CategoryFilter display names, not search values; filtersFlow maps them to searchValue
     * before matching item kinds.
     */
    private val selectCategoriesFlow = MutableStateFlow<List<String>>(listOf())

    // hold premium filter items
    private val premiumFilterFlow = MutableStateFlow<List<CategoryItem>>(listOf())

    //selected filter values
    private val selectedPremiumFilter = MutableStateFlow<List<String>>(listOf())

    /**
     * Seeded in init with a "0" count per narrator, then rebuilt by filtersFlow with real counts.
     */
    private val narratorsFlow = MutableStateFlow<List<CategoryItem>>(listOf())

    /**
     * Compared against each result's author name, so an item with a null author only passes when
     * nothing is selected.
     */
    private val selectedNarratorFlow = MutableStateFlow<List<String>>(listOf())

    //whether the last search returned no items
    private val showNoResult = MutableStateFlow(false)

    //cached narrator items
    private var narratorsItems = listOf<Narrator>()

    //bottom sheet open status
    private val allBottomSheetOpen = MutableStateFlow(false)
    private val narratorBottomSheetOpen = MutableStateFlow(false)
    private val categoryBottomSheetOpen = MutableStateFlow(false)

    /**
     * Written only as a side effect of searchItemsFlow, so filtersFlow sees new results only while
     * searchItemsFlow is being collected.
     */
    private var rawResult = MutableStateFlow(listOf<SearchItem>())

    /**
     * Order matters: first is the all-filters sheet, second the narrator sheet and third the
     * category sheet, and filtersFlow reads them by position.
     */
    val bottomSheetFilter = combine(
        allBottomSheetOpen,
        narratorBottomSheetOpen,
        categoryBottomSheetOpen
    ) { all, narrator, category ->
        Triple(all, narrator, category)
    }

    /**
     * Filters run narrator, then category, then premium, and an empty selection lets every item
     * through. Within one filter the choices are ORed; across filters they are ANDed. For example,
     * narrators [A] with no categories keeps only A's items.
     */
    private val filtersFlow = combine(
        selectCategoriesFlow, selectedNarratorFlow, selectedPremiumFilter,
        rawResult, bottomSheetFilter
    ) { category, narrator, selectedPremium, rawItems, bottomSheetStatus ->

        val nFilter = rawItems.filter { selectedNarratorFlow.value.contains(it.author?.name) ||
                selectedNarratorFlow.value.isEmpty() }

        //apply category filter
        val catFilter = nFilter.filter {
            // Names with no matching CategoryFilter entry are dropped, so a selection made only of
            // such names keeps no items, because the selection list itself is not empty.
            val categoryValues = selectCategoriesFlow.value
                .mapNotNull { name -> CategoryFilter.entries.firstOrNull { it.displayName == name } }
            val searchValues = categoryValues.map { it.searchValue }
            return@filter if (searchValues.contains(it.kind) || selectCategoriesFlow.value.isEmpty()) {
                true
            } else false
        }

        //apply curated/premium filter
        val premiumFilter = catFilter.filter {
            // Each selected filterValue becomes its isPremium boolean, and an item passes if its
            // own flag is among them; selecting both options passes everything.
            return@filter if (selectedPremiumFilter.value.isEmpty()) true
            else {
                selectedPremiumFilter.value.mapNotNull { PremiumFilter.entries.firstOrNull { p -> (p.filterValue == it) } }
                    .map { pf -> pf.isPremium }.contains(it.isPremium)
            }
        }

        // UI Updates
        if(!bottomSheetStatus.third) categoriesFlow.value =
            CategoryFilter.allValues().map { CategoryItem(it.displayName,
                premiumFilter.count { it1 -> it1.kind == it.searchValue }
                    .toString(),
                category.contains(it.displayName))
            }
        else categoriesFlow.value = categoriesFlow.value.map { it.copy(name = it.name,
            selected = category.contains(it.name)) }

        // Counts are taken from the fully filtered list, so each chip shows matches under the
        // other active filters too. The category chips just above follow the same rule: counts are
        // recomputed only while their sheet is closed, and an open sheet only re-marks selected
        // names.
        if(!bottomSheetStatus.second) narratorsFlow.value = narratorsItems.map {
            CategoryItem(it.name, premiumFilter.count { it1 ->
                it1.author?.name == it.name
            }.toString().trim(),
                narrator.contains(it.name))
        } else narratorsFlow.value = narratorsFlow.value.map {
            it.copy(name = it.name, selected = narrator.contains(it.name))
        }
            
        // Premium chips are rebuilt only while the all-filters sheet (first) is closed.
        if(!bottomSheetStatus.first) premiumFilterFlow.value =
            PremiumFilter.entries.map { CategoryItem(
                it.filterValue, if (it == PremiumFilter.PREMIUM) {
                    // The PREMIUM entry counts premium items; any other entry counts non-premium
                    // ones.
                    premiumFilter.count { it1 -> it1.isPremium }.toString()} else premiumFilter
                    .count { !it.isPremium }.toString() , selectedPremium.contains(it.filterValue))
            }
        else premiumFilterFlow.value = premiumFilterFlow.value.map { it.copy(
            name = it.name,
            selected = selectedPremium.contains(it.name),
        ) }

        // The premium-filtered list is what the UI shows as results; the chip updates above are
        // side effects.
        return@combine premiumFilter
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * Null until the account loads; _isPremium exposes that state as false.
     */
    private val isPremiumFlow = MutableStateFlow<Boolean?>(null)
    private val _isPremium = isPremiumFlow.map { it ?: false }.stateIn(viewModelScope,
        SharingStarted.Lazily, false)

    /**
     * Keeps the last three entries of the repository's recent list, as query strings.
     */
    private val recentFlow = searchRepository.getRecentFlow()
        .map { it.takeLast(3).map { it.query } }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    private val showSuggestionFlow = MutableStateFlow(true)

    // search result items
    private val searchItemsFlow = _queryValue.map {
        // An empty query clears the results and hides the no-result message. A failed or null
        // response also clears them, but shows the message.
        if (it.isNotEmpty()) {
            // Caps the search at 100 items.
            val result = trackRepository.advanceSearch(it, 100)
            if (result?.isSuccessful == true) {
                rawResult.value  = result.body()?.items ?: listOf()
                showNoResult.value = result.body()?.items.isNullOrEmpty()
                result.body()?.items ?: listOf()
            } else {
                rawResult.value  = listOf()
                showNoResult.value = true
                listOf()
            }
        } else {
            rawResult.value  = listOf()
            showNoResult.value = false
            listOf()
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    init {
        viewModelScope.launch {
            // narratorsItems is read again by filtersFlow on every recompute, so narrator chips
            // depend on this load finishing first.
            narratorsItems = narratorRepository.getAllNarrators()
            narratorsFlow.value = narratorsItems.map {
                CategoryItem(it.name, "0", false)
            }

            // premiumAccess is only applied on SUCCESS; otherwise isPremiumFlow stays null and
            // reads as false.
            val account = accountRepository.getAccount()
            if (account.status == Status.SUCCESS) {
                isPremiumFlow.value = account.data?.premiumAccess ?: false
            }
        }
    }

    private fun saveRecent(query: String) {
        // Saving runs on the IO dispatcher so the repository write stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.saveRecent(query)
        }
    }

    /**
     * Most arguments are positional, so their order must match SearchUiState's constructor
     * parameters exactly.
     */
    val uiState = SearchUiState(
        queryFlow,
        searchItemsFlow,
        categoriesFlow,
        narratorsFlow,
        premiumFilterFlow,
        MutableStateFlow(listOf()),
        recentFlow,
        selectCategoriesFlow,
        selectedNarratorFlow,
        selectedPremiumFilter,
        MutableStateFlow(listOf()),
        _isPremium,
        showSuggestionFlow,
        showNoResult,
        filtersFlow,
        ::onOpenAllFilter,
        ::onOpenCategoryFilter,
        ::onOpenNarratorFilter,
        {},
        {},
        {},
        onQueryChange = {
            queryFlow.value = it
            showSuggestionFlow.value = true
        },
        onSelectCategory = ::onSelectCategory,
        onSelectNarrator =  ::onSelectNarrator,
        onSelectPremiumFilter = ::onSelectPremiumFilter,
        {},
        onSearch = {
            if(queryFlow.value.isNotEmpty()) {
                // A non-empty query is saved and hides suggestions. An empty query is still
                // submitted below, which clears the results without being saved.
                saveRecent(queryFlow.value)
                showSuggestionFlow.value = false
            }
            _queryValue.value = queryFlow.value
        },
        onSelectSuggestion = {
            queryFlow.value = it
            _queryValue.value = queryFlow.value
            saveRecent(_queryValue.value)
            showSuggestionFlow.value = false
        },
        onClearQuery = {
            queryFlow.value = ""
            _queryValue.value = ""
        },
        onClearCategories = {
            selectCategoriesFlow.value = listOf()
        },
        onClearNarrator = {
            selectedNarratorFlow.value = listOf()
        },
        onClearPremium = {
            selectedPremiumFilter.value = listOf()
        },
    )

    /**
     * Toggles the narrator: removes it if already selected, otherwise adds it. distinct()
     * collapses any duplicates in the stored list.
     */
    private fun onSelectNarrator(categoryItem: CategoryItem) {
        val selected = selectedNarratorFlow.value.toMutableList()
        if (selectedNarratorFlow.value.contains(categoryItem.name)) {
            selected.remove(categoryItem.name)
        } else {
            selected.add(categoryItem.name)
        }

        //update the selected narrator list
        selectedNarratorFlow.value = selected.toList().distinct()
    }

    /**
     * Same toggle for categories; the contains check keeps a name from being added twice.
     */
    private fun onSelectCategory(categoryItem: CategoryItem) {
        val selected = selectCategoriesFlow.value.toMutableList()
        if (selectCategoriesFlow.value.contains(categoryItem.name)) {
            selected.remove(categoryItem.name)
        } else {
            selected.add(categoryItem.name)
        }

        //update the selected category list
        selectCategoriesFlow.value = selected.toList()
    }

    /**
     * Toggles by chip name, which equals the PremiumFilter filterValue used when the chips are
     * built.
     */
    private fun onSelectPremiumFilter(categoryItem: CategoryItem) {
        val selected = selectedPremiumFilter.value.toMutableList()
        if (selectedPremiumFilter.value.contains(categoryItem.name)) {
            selected.remove(categoryItem.name)
        } else {
            selected.add(categoryItem.name)
        }
        //update the selected premium filter list
        selectedPremiumFilter.value = selected.toList().distinct()
    }

    /**
     * These flags feed bottomSheetFilter, and from there decide whether filtersFlow recomputes
     * chip counts.
     */
    fun onOpenAllFilter(newValue: Boolean) {
        allBottomSheetOpen.value = newValue
    }

    fun onOpenNarratorFilter(newValue: Boolean) {
        narratorBottomSheetOpen.value = newValue
    }

    fun onOpenCategoryFilter(newValue: Boolean) {
        categoryBottomSheetOpen.value = newValue
    }
}
