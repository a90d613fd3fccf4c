/*
 * Hosts the playlist detail screen in Compose and hands DetailPlayListScreen the screen state plus
 * four callbacks. The callbacks route user actions to the fragment-scoped DetailplayListViewModel,
 * the activity-scoped UiPlayerViewModel and HomeActivity. Deleting runs the state's delete action
 * before navigating back. Playing first stores the playlist in the browser manager, then asks
 * HomeActivity to attach the player.
 */
package `is`.abide.ui.newimpl.playlist.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.newimpl.home.HomeActivity

@AndroidEntryPoint
class PlaylistDetailFragment  : Hilt_PlaylistDetailFragment(){
    val viewModel :DetailplayListViewModel by  viewModels()
    val uiPlayerViewModel: UiPlayerViewModel  by  activityViewModels()
    @SuppressLint("VisibleForTests")
    @Composable
    override fun ComposeScreen() {
      val uiState=   viewModel.uiState
        // This is a suspend lambda, so the back navigation runs only after the delete action has
        // returned.
        val onDelete : suspend () -> Unit = {
            viewModel.uiState.onDeletePlayList.invoke()
           (requireActivity() as HomeActivity).onBackPressed()
        }
        // A null response skips both steps; otherwise the playlist is stored first and
        // HomeActivity starts it at the given index.
        val onAddPlayer : (PlaylistResponse? ,Boolean, Int) -> Unit = {
               playListResponse : PlaylistResponse?
               , isLast: Boolean ,
               index: Int ->
               playListResponse?.let {
               viewModel.browserManager.playListGuideTrack.value =playListResponse
                   (requireActivity() as HomeActivity).addPlayerForPlaylistFragment(playListResponse, false ,index)
               }
        }
        // The sheet goes into childFragmentManager, so it belongs to this fragment rather than the
        // activity.
        val onAdd : () -> Unit = {
            viewModel.uiState.onStartAddToPlayList.invoke()
             AddToPlaylistBottomSheetFragment().show(childFragmentManager, "ModalBottomSheet")
        }
        val onBack : () -> Unit = {
            requireActivity().onBackPressed()
        }
        DetailPlayListScreen(
            uiState , onDelete, onAddPlayer, onAdd , onBack
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The player padding is reduced each time this view is created, before the base class
        // handles the view.
        uiPlayerViewModel.reduceMiPlayerPadding()
        super.onViewCreated(view, savedInstanceState)
    }
}
