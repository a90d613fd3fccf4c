/*
 * Hosts the player's Compose screen in a Hilt-injected fragment and passes it callbacks that open
 * dialogs on the child fragment manager. The player view model is shared at activity scope, while
 * background music belongs to this fragment. A close signal from the shared model triggers back
 * navigation, and view teardown sends an exit event and stops timers.
 */
package `is`.abide.player.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.newimpl.donate.dialog.DonateDialogFragment
import `is`.abide.ui.newimpl.player.music.BackgroundMusicViewModel
import `is`.abide.ui.streak.share.ShareStreaksDialogFragment

@AndroidEntryPoint
class PlayerComposeFragment : Hilt_PlayerComposeFragment() {

    /**
     * Activity-scoped, so this instance outlives the fragment and is the one other fragments of
     * the same activity receive.
     */
    private val uiPlayerViewModel: UiPlayerViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it is cleared when this fragment is destroyed.
     */
    private val backgroundMusicViewModel: BackgroundMusicViewModel by viewModels()

    companion object {
        const val TAG = "PLAYER_FRAGMENT"
    }

    @Composable
    override fun ComposeScreen() {
        // Refreshes the shared model before adding the sheet. commitAllowingStateLoss lets the
        // transaction go through even after state is saved.
        val onAddToPlaylist = {
            uiPlayerViewModel.refreshValues()

            val dialog = AddToPlaylistFromPlayerBottomSheetDialog()
            childFragmentManager.beginTransaction().add(dialog, "addToPlaylist")
                .commitAllowingStateLoss()
        }
        val onShare = {}
        val onDonate: () -> Unit = {
            DonateDialogFragment.show(childFragmentManager)
        }
        val onShareStreaks: (Streaks) -> Unit = {
            ShareStreaksDialogFragment(it, useSecondary = true).show(
                childFragmentManager,
                "secondary tag"
            )
        }
        PlayerScreen(
            uiPlayerViewModel,
            onAddToPlaylist,
            backgroundMusicViewModel,
            onShare,
            onDonate,
            onShareStreaks
        )
    }

    override fun onDestroyView() {
        try {
            // Any exception from either call is logged and swallowed, so super.onDestroyView
            // always runs.
            uiPlayerViewModel.sendExitEvent(true)
            uiPlayerViewModel.stopTimerThreads()
        } catch (e: Exception) {
            Log.e("error", "view not ready")
        }
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view.
        uiPlayerViewModel.shouldClose.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
    }
}
