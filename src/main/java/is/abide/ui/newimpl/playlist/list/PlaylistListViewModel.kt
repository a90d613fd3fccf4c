/*
 * The view model backs a playlist list screen by bundling repository flows, a local name flow and
 * callbacks into one PlaylistListUiState that the UI reads and calls. On creation it loads
 * playlists and suggests a name. Each create action sends the current name to the repository
 * inside viewModelScope and then clears it.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.PlaylistRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.playlist.add.CreatePlayListSteps
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistListViewModel @Inject constructor(
    val repository: PlaylistRepository,
    private val preferences: UserPreferences
) : ViewModel() {
    /**
     * Holds the typed playlist name; getPlayList only suggests a default name while this is blank.
     */
    private val playlistNameFlow = MutableStateFlow("")

    val uiState = PlaylistListUiState(
        playlistFlow = repository.playlistFlow,
        playListNameFlow = playlistNameFlow,
        isPremiumUser = MutableStateFlow(preferences.isPremiumUser()),
        createPlayListStep = repository.playListCreateStep,
        onCreateNewPlaylist = ::onCreateNewPlaylist,
        onCreateNewPlaylistAndAdd = ::onCreateNewPlaylistAndAdd,
        onPlaylistNameChange = { playlistNameFlow.value = it },
        onResetCreatePlaylist = ::onResetCreatePlaylist,
        onSelectPlaylist = {
            repository.selectPlaylist.value = it
        },
        onFinishAdd = { repository.updateSelectedPlaylistItems() },
        onDoneAdd = { repository.onDoneAdding() }
    )

    init {
        getPlayList()
    }

    // Loads the playlists and proposes a default name for a new one if none is set yet
    private fun getPlayList() {
        viewModelScope.launch {
            repository.getPlayLists().run {
                if (this.status == Status.SUCCESS && playlistNameFlow.value.isBlank()) {
                    // The number is the size of repository.playlistFlow at this moment, so with
                    // three playlists the suggestion is "My playlist #3".
                    playlistNameFlow.value =
                        "My playlist #${repository.playlistFlow.value.size}"
                }
            }
        }
    }

    private fun onCreateNewPlaylist() {
        viewModelScope.launch {
            // Only an empty name is skipped, and nothing is sent to the repository for it.
            if (playlistNameFlow.value.isNotEmpty()) {
                repository.newPlayList(playlistNameFlow.value)
                playlistNameFlow.value = ""
            }
        }
    }

    private fun onCreateNewPlaylistAndAdd(guideTrackId: String, onCompleted : () -> Unit) {
        viewModelScope.launch {
            if (playlistNameFlow.value.isNotEmpty()) {
                repository.newPlayListAndAdd(playlistNameFlow.value, guideTrackId)
                playlistNameFlow.value = ""
                // The callback runs only after the repository call returns, and never when the
                // name is empty.
                onCompleted()
            }
        }
    }

    private fun onResetCreatePlaylist() {
        // Moves the repository's shared step back to the first creation step.
        repository.playListCreateStep.value = CreatePlayListSteps.STEP_CREATE_PLAYLIST
    }
}
