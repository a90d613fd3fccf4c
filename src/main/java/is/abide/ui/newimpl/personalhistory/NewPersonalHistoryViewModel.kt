/*
 * Loads the account's listening history in pages and the ids of its favourite prayers, and
 * publishes both as state flows for the screen to collect. load resets the state, then fetches the
 * first page from the account's history link and fetches the favourites once. loadNext follows the
 * next link saved from the last successful page. Each page is appended and de-duplicated, and a
 * busy flag allows only one page request at a time.
 */
package `is`.abide.ui.newimpl.personalhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The account's listening history, page by page from the account's history link, and which of
 * its prayers are favourites.
 */
class NewPersonalHistoryViewModel @Inject constructor(
    private val preferences: UserPreferences,
    private val endpoints: Endpoints
) : ViewModel() {

    private val _history = MutableStateFlow<List<HistoryItemModel>>(emptyList())
    val history: StateFlow<List<HistoryItemModel>> = _history

    private val _favoriteIds = MutableStateFlow<Set<String>>(emptySet())
    val favoriteIds: StateFlow<Set<String>> = _favoriteIds

    /**
     * Link to the page after the last one loaded. It is null before the first page and after a
     * page with no next link, and then loadNext does nothing.
     */
    private var nextHref: String? = null
    /**
     * True while a page request runs; loadPage ignores calls while it is set.
     */
    private var loading = false
    private var pageJob: Job? = null

    /** Starts over from the first page. */
    fun load() {
        // Cancelling the running job and clearing the flag lets the first page start at once;
        // otherwise a flag left by an older request would drop it.
        pageJob?.cancel()
        loading = false
        nextHref = null
        _history.value = emptyList()
        // Without a history link in the stored account data, load returns here: the list stays
        // empty and the favourites are not fetched.
        loadPage(preferences.accountData?.history?.href ?: return)
        viewModelScope.launch {
            val href = preferences.accountData?.favorites?.href ?: return@launch
            val favorites = apiCallHandler(Dispatchers.IO) { endpoints.getFavorites(href).body()?.items }
            // Favourites without a prayer id are skipped. A failed call gives null data, and so an
            // empty set.
            _favoriteIds.value = favorites.data?.mapNotNull { it.prayer?.id }?.toSet() ?: emptySet()
        }
    }

    /** Asks for the next page when there is one and none is on its way. */
    fun loadNext() {
        nextHref?.let { loadPage(it) }
    }

    private fun loadPage(href: String) {
        if (loading) return
        loading = true
        pageJob = viewModelScope.launch {
            val page = apiCallHandler(Dispatchers.IO) { endpoints.getAccountActivity(href) }
            if (page.status == Status.SUCCESS) {
                // distinct() keeps the first copy of any item already shown, using the model's
                // equals: for example, [a, b] plus [b, c] gives [a, b, c].
                _history.value = (_history.value + (page.data?.items ?: emptyList())).distinct()
                // Only a successful page moves the link. After a failure nextHref is unchanged, so
                // the next loadNext asks for the same page again.
                nextHref = page.data?.next?.href
            }
            // Reached after both success and failure. A cancelled job does not reach it, which is
            // why load clears the flag itself.
            loading = false
        }
    }
}
