/*
 * Creates the sheet with an optional track slug stored in its arguments, so the value survives the
 * fragment being recreated through the no-argument constructor. Its view is a ComposeView that
 * draws CreatePlayListBottomSheet from the uiState of a fragment-scoped PlaylistListViewModel, and
 * backing out dismisses the sheet.
 */
package `is`.abide.ui.newimpl.playlist.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.playlist.list.PlaylistListViewModel
import `is`.abide.ux.compose.theme.AppTheme

/** Full-height sheet that names and creates a playlist (and, with a track, adds it). */
@AndroidEntryPoint
class CreatePlaylistBottomSheetFragment() : Hilt_CreatePlaylistBottomSheetFragment() {

    constructor(trackSlugToAdd: String?) : this() {
        arguments = bundleOf(TRACK_SLUG_TO_ADD to trackSlugToAdd)
    }

    /**
     * Read from the arguments on every access; null when there are no arguments or the slug was
     * null.
     */
    private val trackSlugToAdd get() = arguments?.getString(TRACK_SLUG_TO_ADD)

    private val viewModel: PlaylistListViewModel by viewModels()

    /**
     * The dialog exists by onStart; setting STATE_EXPANDED here opens the sheet at full height
     * each time it starts.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme { CreatePlayListBottomSheet(uiState = viewModel.uiState, trackSlugToAdd = trackSlugToAdd, onBack = { dismiss() }) }
            }
        }

    companion object {
        private const val TRACK_SLUG_TO_ADD = "track_slug_to_add"
    }
}
