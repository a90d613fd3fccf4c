package `is`.abide.player.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.newimpl.playlist.list.PlaylistListViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The player's add-to-playlist sheet: tick the user's own playlists, and Done adds the playing
 * track to each of them. Premium users can also name a new playlist that is made with the track.
 */
@AndroidEntryPoint
class AddToPlaylistFromPlayerBottomSheetDialog : Hilt_AddToPlaylistFromPlayerBottomSheetDialog() {
    @Inject
    lateinit var preferences: UserPreferences

    private val uiPlayerViewModel: UiPlayerViewModel by activityViewModels()
    private val playlistViewModel: PlaylistListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val uiState = playlistViewModel.uiState
                    val playlists by uiState.playlistFlow.collectAsState()
                    val selected by uiPlayerViewModel.uiState.selectedPlaylist.collectAsState()
                    val track by uiPlayerViewModel.uiState.guideTrack.collectAsState()
                    val name by uiState.playListNameFlow.collectAsState()
                    val trackId = track?.id.orEmpty()
                    Column(modifier = Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextButton(onClick = { dismiss() }) { Text(getString(R.string.cancel)) }
                            Text(getString(R.string.playlist_title), modifier = Modifier.weight(1f))
                            TextButton(onClick = { addToSelected(trackId) }) { Text(getString(R.string.next_dialog_done)) }
                        }
                        if (preferences.isPremiumUser()) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                OutlinedTextField(value = name, onValueChange = uiState.onPlaylistNameChange,
                                    singleLine = true, modifier = Modifier.weight(1f),
                                    placeholder = { Text(getString(R.string.playlist_name)) })
                                TextButton(onClick = { uiState.onCreateNewPlaylistAndAdd(trackId) { dismiss() } }) {
                                    Text(getString(R.string.playlist_create))
                                }
                            }
                        }
                        LazyColumn {
                            items(playlists.filterNot { it.isCurated }) { playlist ->
                                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                    Checkbox(checked = playlist in selected,
                                        onCheckedChange = { uiPlayerViewModel.onPlaylistSelected(playlist) })
                                    Text(playlist.name.orEmpty())
                                }
                            }
                        }
                    }
                }
            }
        }

    /** Adds the track to each ticked playlist, one after the other, then closes the sheet. */
    private fun addToSelected(trackId: String) {
        val picked = uiPlayerViewModel.uiState.selectedPlaylist.value
        val repository = playlistViewModel.repository
        requireActivity().lifecycleScope.launch {
            if (trackId.isNotEmpty()) picked.forEach { playlist ->
                repository.selectPlaylist.value = playlist
                repository.itemsToAdd.add(trackId)
                repository.updateSelectedPlaylistItems()
            }
        }
        dismiss()
    }
}
