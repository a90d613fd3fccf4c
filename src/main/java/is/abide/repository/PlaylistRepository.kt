/*
 * Keeps the playlist screens' shared state in singleton flows and fields, and runs the playlist
 * calls that change it. That state is updated only when a call succeeds. Filling a playlist takes
 * two steps. First, newPlayList or updateSelectedPlaylistItems sets newPlayListId and
 * newestPlayListHref. Then onDoneAdding posts itemsToAdd there, clears the picks, moves the create
 * step to its finish, reloads that playlist into selectPlaylist and refreshes playlistFlow.
 * Rename, pin, item removal and deletion all act on selectPlaylist.
 */
package `is`.abide.repository

import androidx.media3.common.MediaItem
import `is`.abide.api.model.playlist.PlaylistName
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.api.model.playlist.PlaylistTracks
import `is`.abide.api.model.playlist.UpdatePlaylistModel
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.ui.newimpl.playlist.add.CreatePlayListSteps
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's playlists, shared by the list, detail and add-tracks screens: the list, the selected
 * playlist, the tracks picked to add and the step of the create flow.
 */
@Singleton
class PlaylistRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
    private val mediaBrowserManager: MediaBrowserManager,
) {
    /**
     * Replaced only by getPlayLists on success, so a failed load keeps the previous list.
     */
    val playlistFlow = MutableStateFlow<List<PlaylistResponse>>(emptyList())
    /**
     * The playlist the detail screens act on; onDoneAdding and updatePlaylist swap in the server's
     * copy.
     */
    val selectPlaylist = MutableStateFlow<PlaylistResponse?>(null)
    /**
     * Within this class only onDoneAdding moves it, to STEP_FINISH_ADDED.
     */
    val playListCreateStep = MutableStateFlow(CreatePlayListSteps.STEP_CREATE_PLAYLIST)
    val enableShuffle = MutableStateFlow(false)

    /** Ids of the tracks picked in the add-tracks step, sent by onDoneAdding. */
    val itemsToAdd = mutableListOf<String>()
    val selectedItemsFlow = MutableStateFlow<List<String>>(emptyList())
    /**
     * The target of onDoneAdding: the playlist's id, or the last path segment of its href when the
     * id is null, so an href ending in playlists/abc gives abc.
     */
    var newPlayListId: String? = null
    var newestPlayListHref: String? = null

    fun getCurrentItemFlow(): MutableStateFlow<MediaItem?> = mediaBrowserManager.currentItemFlow

    fun isMediaPlaying(): MutableStateFlow<Boolean> = mediaBrowserManager.isPlayingFlow

    suspend fun getPlayLists(): Resource<List<PlaylistResponse>> =
        apiCallHandler(Dispatchers.IO) { api.getPlayLists().items }.also {
            // A success with no data publishes an empty list.
            if (it.status == Status.SUCCESS) playlistFlow.value = it.data.orEmpty()
        }

    /** Creates the playlist and makes it the one tracks are added to next. */
    suspend fun newPlayList(name: String): Resource<PlaylistResponse> =
        apiCallHandler(Dispatchers.IO) { api.newPlayList(PlaylistName(name)) }.also {
            it.data?.let { created ->
                newPlayListId = created.id ?: created.href?.split("/")?.lastOrNull()
                newestPlayListHref = created.href
                getPlayLists()
            }
        }

    /**
     * Stops if creation fails; otherwise any picks already waiting in itemsToAdd are sent together
     * with this track.
     */
    suspend fun newPlayListAndAdd(name: String, guideTrackId: String) {
        if (newPlayList(name).status != Status.SUCCESS) return
        itemsToAdd.add(guideTrackId)
        onDoneAdding()
    }

    /** Adds the picked tracks to the selected playlist. */
    suspend fun updateSelectedPlaylistItems() {
        val playlist = selectPlaylist.value ?: return
        newPlayListId = playlist.id ?: playlist.href?.split("/")?.lastOrNull()
        newestPlayListHref = playlist.href
        onDoneAdding()
    }

    /** Sends the picked tracks to the playlist being filled, then reloads it and the list. */
    suspend fun onDoneAdding() {
        val id = newPlayListId
        // With no target id or no picks, nothing is posted but the picks are still cleared; a
        // failed post returns early and keeps the picks and the step for another try.
        if (id != null && itemsToAdd.isNotEmpty()) {
            if (apiCallHandler(Dispatchers.IO) { api.addToPlayList(id, PlaylistTracks(itemsToAdd.toList())) }.status != Status.SUCCESS) return
        }
        itemsToAdd.clear()
        selectedItemsFlow.value = emptyList()
        playListCreateStep.value = CreatePlayListSteps.STEP_FINISH_ADDED
        // Reloads the filled playlist so the selection shows the added tracks; if that fetch
        // fails, the old selection stays.
        newestPlayListHref?.let { href -> apiCallHandler(Dispatchers.IO) { api.getPlayList(href) }.data?.let { selectPlaylist.value = it } }
        getPlayLists()
    }

    suspend fun deleteFromPlayList(itemId: String) {
        val playlist = selectPlaylist.value ?: return
        // itemId may be the entry's own id or its prayer's id; the delete goes to the entry's
        // href.
        val href = playlist.items.firstOrNull { it.id == itemId || it.prayer.id == itemId }?.href ?: return
        if (apiCallHandler(Dispatchers.IO) { api.deleteFromPlayList(href) }.status == Status.SUCCESS) {
            // Updates the selection locally instead of refetching, and playlistFlow is not
            // reloaded.
            selectPlaylist.value = playlist.copy(items = playlist.items.filterNot { it.href == href })
        }
    }

    suspend fun deletePlaylist() {
        val href = selectPlaylist.value?.href ?: return
        if (apiCallHandler(Dispatchers.IO) { api.deletePlayList(href) }.status == Status.SUCCESS) selectPlaylist.value = null
    }

    suspend fun pinORUnpin(update: UpdatePlaylistModel) = updatePlaylist(update)

    suspend fun onRename(update: UpdatePlaylistModel) = updatePlaylist(update)

    private suspend fun updatePlaylist(update: UpdatePlaylistModel): Resource<PlaylistResponse> =
        apiCallHandler(Dispatchers.IO) { api.updatePlayList(update.id, update) }.also {
            it.data?.let { updated ->
                if (selectPlaylist.value?.href == updated.href) selectPlaylist.value = updated
                getPlayLists()
            }
        }
}
