/*
 * Shows the magazine dialog as a Compose screen inside a DialogFragment, fed by a Hilt-provided
 * view model. Confirm and dismiss take the same path: the view model marks the dialog as viewed,
 * then the fragment closes. Because both actions set that flag, the dialog counts as seen however
 * the user leaves it.
 */
package `is`.abide.ui.newimpl.donate.free.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MagazineDialogFragment : Hilt_MagazineDialogFragment() {
    private val viewModel: MagazineViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // dismissAllowingStateLoss closes the dialog even after the fragment state has
                // been saved, where a plain dismiss would throw.
                MagazineDialogScreen(
                    uiState = viewModel.uiState,
                    onConfirm = {
                        viewModel.setMagazineDialogViewed()
                        dismissAllowingStateLoss()
                    },
                    onDismiss = {
                        viewModel.setMagazineDialogViewed()
                        dismissAllowingStateLoss()
                    }
                )
            }
        }
    }
}
