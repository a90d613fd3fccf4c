/*
 * Groups playlist screen state as mutable state flows alongside user-action callbacks, so values
 * change in place while consumers collect them.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.media3.common.MediaItem
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.newimpl.playlist.add.CreatePlayListSteps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A copy() shares the same flow instances with the original, and callbacks left unset do nothing;
 * onFinishAdd and onDoneAdd are suspend functions, so they must be called from a coroutine.
 */
data class PlaylistListUiState(
    val playlistFlow: MutableStateFlow<List<PlaylistResponse>> = MutableStateFlow(listOf()),
    val currentItemFlow: MutableStateFlow<MediaItem?> = MutableStateFlow(null),
    val playListNameFlow: MutableStateFlow<String> = MutableStateFlow(""),
    val isPremiumUser: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val createPlayListStep: MutableStateFlow<CreatePlayListSteps> = MutableStateFlow(
        CreatePlayListSteps.STEP_CREATE_PLAYLIST
    ),
    val onCreateNewPlaylist: () -> Unit = {},
    val onCreateNewPlaylistAndAdd: (String, () -> Unit) -> Unit = { _, _ -> },
    val onPlaylistNameChange: (String) -> Unit = {},
    val onResetCreatePlaylist: () -> Unit = {},
    val onSelectPlaylist: (PlaylistResponse) -> Unit = {},
    val onFinishAdd: suspend () -> Unit = {},
    val onDoneAdd: suspend () -> Unit = {},
)

/** The premium flag, for the Kotlin callers that ask for it as a getter (add to playlist from the player). */
fun PlaylistListUiState.isPremiumUser(): StateFlow<Boolean> = isPremiumUser
