/*
 * Turns the repository's selected playlist into the state of a playlist detail screen: flows to
 * observe, plus callbacks for user actions. The selected playlist is combined with a list of
 * selected topics. Favorites playlists show only matching items, and other kinds pass through
 * unchanged. Actions go to the repository, and suspending calls run in viewModelScope. Pin and
 * rename build an update model whose id is the last segment of the playlist href.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.api.model.playlist.UpdatePlaylistModel
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.PlaylistRepository
import `is`.abide.ui.newimpl.playlist.add.CreatePlayListSteps
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DetailplayListViewModel @Inject constructor(
    val repository: PlaylistRepository,
    private val preferences: UserPreferences,
    private val storePreferences: PreferencesDataStore,
    val browserManager: MediaBrowserManager
) : ViewModel() {
    /**
     * Starts as TOPIC_ALL alone, so the first combine shows every favorite.
     */
    private val selectedTopicsFlow: MutableStateFlow<List<FavoritePillsTopics>> =
        MutableStateFlow(value = listOf(FavoritePillsTopics.TOPIC_ALL))
    private val isPlayingCurrentList = browserManager.isPlayingFlow
    private val isShuffleEnable = repository.enableShuffle
    /**
     * Written inside the combine before filtering, so it counts the whole playlist, not the
     * filtered view. With SharingStarted.Lazily it stays 0 until items is first collected.
     */
    private val trackCount = MutableStateFlow(0)

    // Favorites playlists are filtered by the selected topics; other kinds are passed through
    val items = repository.selectPlaylist.combine(
        selectedTopicsFlow
    ) { initial, filterData ->
        trackCount.value = initial?.items?.size ?: 0
        if (initial?.kind == "favorites") {
            initial.copy(
                items = initial.items.filter {
                    // Keeps an item if its prayer kind equals the kind of any selected topic, or
                    // if TOPIC_ALL is selected.
                    filterData.map { topic -> topic.kind }.contains(it.prayer.kind)
                            || filterData.contains(FavoritePillsTopics.TOPIC_ALL)
                }
            )
        } else initial
    }.stateIn(
        viewModelScope, started = SharingStarted.Lazily,
        initialValue = PlaylistResponse()
    )
    val uiState = PlaylistDetailUiState(
        playlistResponseFlow = items,
        isShuffleEnabled = isShuffleEnable,
        playingIndex = repository.getCurrentItemFlow().map { it?.mediaId }.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        selectedTopics = selectedTopicsFlow,
        onSelectTopic = this::onSelectTopics,
        tracksCount = trackCount,
        onShuffle = {
            repository.enableShuffle.value = !repository.enableShuffle.value
        },
        onRename = {
            onRename(it)
        },
        onMoreOptions = {},
        onAddTrack = {},
        onStartAddToPlayList = { onStartAddToPlaylist() },
        onPinOurUnpin = { pinOrUnpin() },
        onChangeShuffle = { repository.enableShuffle.value = !repository.enableShuffle.value },
        isMediaPlaying = repository.isMediaPlaying(),
        onDeleteFromPlayList = { viewModelScope.launch { repository.deleteFromPlayList(it) } },
        onDoneAdding = {
            viewModelScope.launch { repository.onDoneAdding() }
        },
        onDeletePlayList = {
            viewModelScope.launch {
                repository.deletePlaylist()
                // Both calls share one coroutine, so the list reloads only after the delete has
                // returned.
                repository.getPlayLists()
            }
        },
        isPlayingCurrentPlaylist = isPlayingCurrentList,
        onPause = { browserManager.pause() },
    )

    private fun onStartAddToPlaylist() {
        // Prepares the add-tracks flow from the playlist being viewed. The ids of its current
        // items are preselected, and items without an id are dropped.
        repository.newestPlayListHref = repository.selectPlaylist.value?.href
        val selectItems =
            repository.selectPlaylist.value?.items?.map { it.prayer.id }?.filterNotNull()
        // Appends to itemsToAdd rather than replacing it, so anything already there is kept.
        repository.itemsToAdd.addAll(selectItems ?: emptyList())
        repository.selectedItemsFlow.value = selectItems ?: emptyList()
        // Takes the last path segment of the href, so "/playlists/42" gives "42".
        repository.newPlayListId = repository.selectPlaylist.value?.href?.split("/")?.lastOrNull()
        repository.playListCreateStep.value = CreatePlayListSteps.STEP_SEARCH_TRACKS
    }

    /**
     * Mutated in place; the flow always gets a toList copy, so values it has already emitted are
     * not changed afterwards.
     */
    private val selectedTopics = mutableListOf(FavoritePillsTopics.TOPIC_ALL)
    private fun onSelectTopics(topics: FavoritePillsTopics) {
        if (selectedTopics.contains(topics)) {
            selectedTopics.remove(topics)
        } else {
            selectedTopics.add(topics)
        }
        if (selectedTopics.isEmpty()) selectedTopics.add(FavoritePillsTopics.TOPIC_ALL)
        if (topics == FavoritePillsTopics.TOPIC_ALL) {
            selectedTopics.clear()
            selectedTopics.add(FavoritePillsTopics.TOPIC_ALL)
        } else {
            selectedTopics.remove(FavoritePillsTopics.TOPIC_ALL)
        }
        if (selectedTopics.isEmpty()) selectedTopics.add(FavoritePillsTopics.TOPIC_ALL)
        selectedTopicsFlow.value = selectedTopics.toList()
    }

    private fun pinOrUnpin() {
        // Read before launch, so the toggle uses the pinned value at click time. If the playlist
        // or its href is null, nothing is sent.
        val update = repository.selectPlaylist.value
        viewModelScope.launch {
            update?.let { playlist ->
                playlist.href?.split("/")?.lastOrNull()?.let { id ->
                    val updateModel =
                        UpdatePlaylistModel(
                            id = id,
                            name = playlist.name,
                            pinned = !playlist.pinned
                        )
                    repository.pinORUnpin(updateModel)
                }
            }
        }
    }

    private fun onRename(newName: String) {
        // Only the name changes; the current pinned value is sent back as it is.
        val update = repository.selectPlaylist.value
        viewModelScope.launch {
            update?.let { playlist ->
                playlist.href?.split("/")?.lastOrNull()?.let { id ->
                    val updateModel =
                        UpdatePlaylistModel(
                            id = id,
                            name = newName,
                            pinned = playlist.pinned
                        )
                    repository.onRename(updateModel)
                }
            }
        }
    }
}
