/*
 * Bundles a playlist detail screen's state and user-action callbacks into one value. State lives
 * in flows that the screen observes, and the actions are lambdas that call back to whoever builds
 * the instance. Each default builds a fresh flow or a no-op handler, so a bare instance still
 * works.
 */
package `is`.abide.ui.newimpl.playlist.detail

import `is`.abide.api.model.playlist.PlaylistItem
import `is`.abide.api.model.playlist.PlaylistResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The playlist and shuffle flows are read-only, but the others are mutable, so any holder can
 * write to them. Topic choices default to every entry, with TOPIC_ALL selected. onDeletePlayList
 * must run in a coroutine.
 */
data class PlaylistDetailUiState(
    val playlistResponseFlow: StateFlow<PlaylistResponse?> = MutableStateFlow(null),
    val isShuffleEnabled: StateFlow<Boolean> = MutableStateFlow(false),
    val playingIndex: StateFlow<String?> = MutableStateFlow(null),
    val favoriteTopics: MutableStateFlow<List<FavoritePillsTopics>> = MutableStateFlow(
        FavoritePillsTopics.entries
    ),
    val selectedTopics: MutableStateFlow<List<FavoritePillsTopics>> = MutableStateFlow(
        listOf(FavoritePillsTopics.TOPIC_ALL)
    ),
    val tracksCount: MutableStateFlow<Int> = MutableStateFlow(0),

    val onShuffle: () -> Unit = {},
    val onRename: (String) -> Unit = {},
    val onAddTrack: () -> Unit = {},
    val onMoreOptions: () -> Unit = {},
    val onStartAddToPlayList: () -> Unit = {},
    val onPinOurUnpin: () -> Unit = {},
    val onChangeShuffle: () -> Unit = {},
    val onDismiss: (PlaylistItem) -> Unit = {},
    val isMediaPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val onDeleteFromPlayList: (String) -> Unit = {},
    val onDoneAdding: () -> Unit = {},
    val onDeletePlayList: suspend () -> Unit = {},
    val isPlayingCurrentPlaylist: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val onPause: () -> Unit = { },
    val onSelectTopic: (FavoritePillsTopics) -> Unit = {}
)
