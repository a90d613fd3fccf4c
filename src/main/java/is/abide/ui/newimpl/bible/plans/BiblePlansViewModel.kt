/*
 * Backs the Bible reading plans screen: it loads the book list and the plans response, then keeps
 * a filtered list of plans in step with the user's filter choices and with whatever the media
 * player is playing. Data flows from the repository into private state flows, and two long-running
 * combine collectors derive the filtered list and the playing plan from them. The UI reads these
 * flows and calls back into the filter handlers through a single state object, and every handler
 * changes the filter state only by replacing it with a copy.
 */
package `is`.abide.ui.newimpl.bible.plans

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.PlanItem
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.BibleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BiblePlansViewModel @Inject constructor(
    private val bibleRepository: BibleRepository,
    private val mediaBrowserManager: MediaBrowserManager
) : ViewModel() {
    
    // State management
    private val _biblePlansResponse = MutableStateFlow<BiblePlansResponse?>(null)
    /**
     * Holds the plan type, the filter mode, the selected lengths and books, the menu visibility
     * and the available books; each edit replaces the whole value, so the filtering collector
     * reruns.
     */
    private val _filterState = MutableStateFlow(BiblePlansFilterState())
    private val _isLoading = MutableStateFlow(false)
    /**
     * Written only by the combine collector in setupFilteredItemsFlow, never by the toggle
     * handlers directly.
     */
    private val _filteredItems = MutableStateFlow<List<PlanItem>>(emptyList())
    
    // Playing state tracking
    private val _currentPlayingPlan = MutableStateFlow<PlanItem?>(null)
    /**
     * Cleared together with _currentPlayingPlan whenever playback stops or either the current item
     * or the response is null.
     */
    private val _currentPlayingTrackInfo = MutableStateFlow<PlayingTrackInfo?>(null)

    /**
     * Runs before uiState is assigned, which is fine because the launched work touches only the
     * private flows declared above.
     */
    init {
        loadData()
        setupFilteredItemsFlow()
        setupPlayingPlanDetection()
    }

    val uiState = BiblePlansUiState(
        biblePlansResponseFlow = _biblePlansResponse.asStateFlow(),
        filteredItemsFlow = _filteredItems.asStateFlow(),
        filterStateFlow = _filterState.asStateFlow(),
        isLoadingFlow = _isLoading.asStateFlow(),
        currentPlayingPlanFlow = _currentPlayingPlan.asStateFlow(),
        currentPlayingTrackInfoFlow = _currentPlayingTrackInfo.asStateFlow(),
        onPlanTypeChanged = ::onPlanTypeChanged,
        onFilterModeChanged = ::onFilterModeChanged,
        onLengthToggled = ::onLengthToggled,
        onBookToggled = ::onBookToggled,
        onFilterVisibilityChanged = ::onFilterVisibilityChanged,
        onClearFilters = ::onClearFilters
    )

    /**
     * Loads the books into the filter state before fetching the plans, so the book choices can
     * appear before the plan list does.
     */
    private fun loadData() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // Load filter data (books) for the UI
                val books = bibleRepository.getBibleBooks()
                _filterState.value = _filterState.value.copy(availableBooks = books)

                val amnmsId = ""
                val response = bibleRepository.getBiblePlansScreen(amnmsId)
                _biblePlansResponse.value = response
                
                filterPlans()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Recomputes the visible list whenever the response or the filter state emits; until the
     * response arrives, filterPlans yields an empty list.
     */
    private fun setupFilteredItemsFlow() {
        viewModelScope.launch {
            combine(
                _biblePlansResponse,
                _filterState
            ) { response, filterState ->
                filterPlans(response, filterState)
            }.collect { filteredItems ->
                _filteredItems.value = filteredItems
            }
        }
    }

    /**
     * Sets up real-time detection of currently playing plan by observing media playback state.
     */
    private fun setupPlayingPlanDetection() {
        viewModelScope.launch {
            // The work happens inside the combine transform as side effects; the empty collect
            // only keeps the flow running for the life of viewModelScope.
            combine(
                mediaBrowserManager.isPlayingFlow,
                mediaBrowserManager.currentItemFlow,
                _biblePlansResponse
            ) { isPlaying, currentItem, plansResponse ->
                if (isPlaying && currentItem != null && plansResponse != null) {
                    // If no plan matches, the playing state is cleared.
                    detectPlayingPlan(currentItem, plansResponse)
                } else {
                    // Clear playing state when not playing
                    _currentPlayingPlan.value = null
                    _currentPlayingTrackInfo.value = null
                }
            }.collect { }
        }
    }

    /**
     * Detects which Bible plan is currently playing by analyzing the media item's href.
     * Matches the currently playing media item with a plan from the loaded plans response.
     */
    private fun detectPlayingPlan(currentItem: MediaItem, plansResponse: BiblePlansResponse) {
        // Extract plan href from the media item
        val currentHref = currentItem.requestMetadata.mediaUri?.toString() ?: return clearPlayingState()
        
        // Extract expandedPlanId from the href
        val expandedPlanId = extractPlanIdFromHref(currentHref) ?: return clearPlayingState()
        
        // Find the plan that matches this ID
        val matchingPlan = (plansResponse.sections
            ?.items
            ?.flatMap { it.tiles?.items ?: emptyList() }
            ?: emptyList())
            .find { plan ->
                plan.content?.href?.split('/', '?', '&', '=', '#')?.contains(expandedPlanId) == true
            }
        
        // The match searches the tiles of every section, whatever plan type is selected, and takes
        // the first plan whose href contains the id as a whole segment.
        if (matchingPlan != null) {
            _currentPlayingPlan.value = matchingPlan
            // Extract track info for UI display
            val trackInfo = extractTrackInfoFromHref(currentHref, matchingPlan)
            _currentPlayingTrackInfo.value = trackInfo
        } else {
            clearPlayingState()
        }
    }

    private fun clearPlayingState() {
        _currentPlayingPlan.value = null
        _currentPlayingTrackInfo.value = null
    }

    /**
     * Extracts the expandedPlanId query parameter from a Bible plan href.
     */
    private fun extractPlanIdFromHref(href: String): String? {
        // Uri.getQueryParameter throws for non-hierarchical URIs, so those, like hrefs without the
        // parameter, give null and end detection early.
        return try {
            val uri = Uri.parse(href)
            uri.getQueryParameter("expandedPlanId")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Extracts track information from the current playing href and plan.
     * Includes day/track number and plan details for display.
     */
    private fun extractTrackInfoFromHref(href: String, plan: PlanItem): PlayingTrackInfo? {
        // For example, an href ending in "?expandedPlanId=abc&day=3" gives track 3 named "Day 3";
        // a missing or non-numeric day falls back to 1.
        return try {
            val uri = Uri.parse(href)
            val day = uri.getQueryParameter("day")?.toIntOrNull() ?: 1
            val trackName = "Day $day"
            // Takes the text between "expandedPlans/" and the first "?", so
            // "x/expandedPlans/abc?y=1" gives "abc". If the marker is missing, substringAfter
            // returns the whole href.
            val planId = plan.content?.href?.substringAfter("expandedPlans/")?.substringBefore("?") ?: ""
            val planName = plan.title ?: ""
            
            PlayingTrackInfo(
                planId = planId,
                planTitle = planName,
                dayNumber = day,
                trackTitle = trackName,
                trackHref = href
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The defaults read the current flow values, but the combine collector passes the emitted
     * values explicitly so that both come from the same emission.
     */
    private fun filterPlans(
        response: BiblePlansResponse? = _biblePlansResponse.value,
        filterState: BiblePlansFilterState = _filterState.value
    ): List<PlanItem> {
        val sectionList = response?.sections?.items ?: return emptyList()

        // Find the section based on plan type and expected analyticsName
        val targetSection = when (filterState.planType) {
            // Sections are chosen by exact analyticsName text; if none matches, the result is an
            // empty list.
            PlanType.ALL -> sectionList.find {
                it.analyticsName == "bible reading plan screen all feature"
            }
            PlanType.LATEST -> sectionList.find {
                it.analyticsName == "bible reading plan screen latest list"
            }
        }
        val sectionItems = targetSection?.tiles?.items ?: emptyList()

        var filteredItems = sectionItems

        // Apply length filter
        if (filterState.selectedLengths.isNotEmpty()) {
            // Selected lengths are combined with OR and both bounds are inclusive: with one range
            // of 5 to 10, sizes of 5 and 10 pass and 11 fails. A null size counts as 0.
            filteredItems = filteredItems.filter { plan ->
                val planDuration = plan.size ?: 0
                filterState.selectedLengths.any { length ->
                    planDuration >= length.lowerDuration && planDuration <= length.topDuration
                }
            }
        }

        // Apply book filter
        if (filterState.selectedBooks.isNotEmpty()) {
            // Runs after the length filter, so a plan must pass both, but any one selected book is
            // enough; the match is a case-insensitive substring of the title.
            filteredItems = filteredItems.filter { plan ->
                filterState.selectedBooks.any { book ->
                    plan.title?.contains(book, ignoreCase = true) == true
                }
            }
        }

        return filteredItems
    }

    private fun onPlanTypeChanged(planType: PlanType) {
        _filterState.value = _filterState.value.copy(planType = planType)
    }

    private fun onFilterModeChanged(filterMode: FilterMode) {
        _filterState.value = _filterState.value.copy(filterMode = filterMode)
    }

    /**
     * Toggles membership, so selecting the same length twice removes it again.
     */
    private fun onLengthToggled(length: Length) {
        val currentLengths = _filterState.value.selectedLengths
        val newLengths = if (currentLengths.contains(length)) {
            currentLengths - length
        } else {
            currentLengths + length
        }
        _filterState.value = _filterState.value.copy(selectedLengths = newLengths)
    }

    /**
     * Same toggle rule as lengths; book names are compared as exact strings here, even though
     * filtering ignores case.
     */
    private fun onBookToggled(book: String) {
        val currentBooks = _filterState.value.selectedBooks
        val newBooks = if (currentBooks.contains(book)) {
            currentBooks - book
        } else {
            currentBooks + book
        }
        _filterState.value = _filterState.value.copy(selectedBooks = newBooks)
    }

    private fun onFilterVisibilityChanged(isVisible: Boolean) {
        _filterState.value = _filterState.value.copy(isFilterVisible = isVisible)
    }

    /**
     * Only the selection for the active mode is emptied; in BOOK mode, for instance, the selected
     * lengths survive and still filter the list.
     */
    private fun onClearFilters() {
        // Clear filters based on current mode
        val newState = when (_filterState.value.filterMode) {
            FilterMode.LENGTH -> _filterState.value.copy(selectedLengths = emptySet())
            FilterMode.BOOK -> _filterState.value.copy(selectedBooks = emptySet())
        }
        _filterState.value = newState
    }
}
