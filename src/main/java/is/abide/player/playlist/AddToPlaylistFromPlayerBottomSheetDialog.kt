/*
 * Builds a Compose sheet from two view models. The activity-scoped player model supplies the
 * playing track and the ticked playlists. This fragment's playlist model supplies the shown list
 * and the repository that writes changes. Done passes the track id to addToSelected(), which adds
 * it to the ticked playlists through that repository.
 */
package `is`.abide.player.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.newimpl.playlist.add.CreatePlaylistBottomSheetFragment
import `is`.abide.ui.newimpl.playlist.list.PlaylistListViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The player's add-to-playlist sheet: pick the user's own playlists, and Done adds the playing
 * track to each of them. Premium users can also start a new playlist that is made with the track.
 */
@AndroidEntryPoint
class AddToPlaylistFromPlayerBottomSheetDialog : Hilt_AddToPlaylistFromPlayerBottomSheetDialog() {
    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Scoped to the activity, so its state outlives this sheet and is shared with anything else in
     * the activity that uses it.
     */
    private val uiPlayerViewModel: UiPlayerViewModel by activityViewModels()
    private val playlistViewModel: PlaylistListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val track by uiPlayerViewModel.uiState.guideTrack.collectAsState()
                    // With no track the id is empty, and addToSelected() then adds nothing.
                    val trackId = track?.id.orEmpty()
                    AddToFromPlayerPlayListListScreen(
                        uiState = playlistViewModel.uiState,
                        uiPlayerViewModel = uiPlayerViewModel,
                        startCreateNewFlow = { CreatePlaylistBottomSheetFragment(trackId).show(childFragmentManager, "create_playlist") },
                        onItemClick = uiPlayerViewModel::onPlaylistSelected,
                        trackId = trackId,
                        onCancel = { dismiss() },
                        onDone = { addToSelected(trackId) }
                    )
                }
            }
        }

    /** Adds the track to each ticked playlist, one after the other, then closes the sheet. */
    private fun addToSelected(trackId: String) {
        // Read once, before the coroutine starts, so ticks changed afterwards do not affect what
        // is added.
        val picked = uiPlayerViewModel.uiState.selectedPlaylist.value
        val repository = playlistViewModel.repository
        // The activity's scope is used instead of this sheet's, so the writes keep running after
        // dismiss() below removes the sheet.
        requireActivity().lifecycleScope.launch {
            if (trackId.isNotEmpty()) picked.forEach { playlist ->
                repository.selectPlaylist.value = playlist
                repository.itemsToAdd.add(trackId)
                repository.updateSelectedPlaylistItems()
            }
        }
        // The sheet dismisses right away without waiting for the writes to finish.
        dismiss()
    }
}
