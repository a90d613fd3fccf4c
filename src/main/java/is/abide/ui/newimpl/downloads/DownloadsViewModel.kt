/*
 * Holds the downloads screen's state: the downloaded tracks, the chosen type filters, the filter
 * dialog flag and a loading flag, each in a state flow. The filtered list and the per-type counts
 * are built from these flows and kept in the view model scope. Each change to the track table's
 * download count reads the whole downloaded list again. getTabsPosition works out a separate tab
 * order from the same list and posts it to tabsOrder.
 */
package `is`.abide.ui.newimpl.downloads

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.database.table.TrackOffline
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DownloadsViewModel @Inject constructor(
    private val app: Application,
    private val trackRepository: TrackRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(app) {

    /**
     * Scratch list guarded by its own lock, so two overlapping getTabsPosition runs cannot
     * interleave their clear and adds.
     */
    private val tabsPosition = mutableListOf<String>()
    val tabsOrder = MutableLiveData<List<String>>()

    /**
     * Single source for both the filtered list and availableCategories, where a null type counts
     * under the empty string; it stays empty, with isLoading true, until the first read finishes.
     */
    private val downloadedTracks = MutableStateFlow<List<TrackOffline>>(emptyList())
    /**
     * An empty set means no filtering; being a set, choosing the same type twice adds it only
     * once.
     */
    private val selectedFilters = MutableStateFlow<Set<String>>(emptySet())
    private val showFilterDialog = MutableStateFlow(false)
    private val isLoading = MutableStateFlow(true)

    /** The downloads list: every downloaded track, narrowed to the chosen kinds when any is chosen. */
    val uiState = DownloadsUiState(
        downloadedTracks = downloadedTracks,
        filteredTracks = combine(downloadedTracks, selectedFilters) { tracks, filters ->
            if (filters.isEmpty()) tracks else tracks.filter { it.type in filters }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        isLoading = isLoading,
        selectedFilters = selectedFilters,
        showFilterDialog = showFilterDialog,
        availableCategories = downloadedTracks.map { tracks -> tracks.groupingBy { it.type.orEmpty() }.eachCount() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap()),
        onFilterChanged = { category, selected ->
            selectedFilters.value = if (selected) selectedFilters.value + category else selectedFilters.value - category
        },
        onShowFilterDialog = ::onShowFilterDialog,
        onHideFilterDialog = { showFilterDialog.value = false },
        onClearFilters = { selectedFilters.value = emptySet() },
    )

    init {
        // The track count is the track table's live query: each download or removal (from the
        // player too) changes the table and reads the list again.
        viewModelScope.launch { trackRepository.getDownloadCount().asFlow().collect { loadDownloadedTracks() } }
    }

    /** Reads the downloaded tracks again, after a download or a removal. */
    fun loadDownloadedTracks() {
        // Each call launches its own read; isLoading turns false after the first finishes and
        // nothing sets it back to true.
        viewModelScope.launch(Dispatchers.IO) {
            downloadedTracks.value = trackRepository.getAllDownloadedTracks()
            isLoading.value = false
        }
    }

    fun onShowFilterDialog() {
        showFilterDialog.value = true
    }

    /**
     * Gives the repository's list for one type as it stands, with no regard to the chosen filters.
     */
    fun getTrackList(type: String): LiveData<List<TrackOffline>> {
        return trackRepository.getDownloadedTrackList(type)
    }


    /**
     * Returns nothing; the order arrives later through tabsOrder, posted from the IO thread.
     */
    fun getTabsPosition() {
        viewModelScope.launch(Dispatchers.IO) {
            val trackList = trackRepository.getAllDownloadedTracks()
            synchronized(tabsPosition) {
            // A view model that outlives its screen is asked again on the next create.
            tabsPosition.clear()
            val meditations = trackList?.filter { it.type == "meditation" }
            val sleepStories = trackList?.filter { it.type == "story" }
            val devotionals = trackList?.filter { it.type == "devotional" }
            val bibleReadings = trackList?.filter { it.type == "bible-reading" }

            // Sleep stories come first only when there are stories but no meditations
            if (!meditations.isNullOrEmpty() || (sleepStories?.size ?: 0) <= 0) {
                tabsPosition.add("Meditation")
                tabsPosition.add("Sleep story")
            } else {
                tabsPosition.add("Sleep story")
                tabsPosition.add("Meditation")
            }

            // The last two tabs are appended only when such tracks exist: one devotional and no
            // bible readings give three tabs.
            if ((devotionals?.size ?: 0) > 0) {
                tabsPosition.add("Devotional")
            }

            if ((bibleReadings?.size ?: 0) > 0) {
                tabsPosition.add("Bible reading")
            }
            // A copy is posted, so the next clear does not change a list observers already hold.
            tabsOrder.postValue(tabsPosition.toList())
            }
        }
    }
}
