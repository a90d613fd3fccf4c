/*
 * Shows a dialog whose content is a Compose screen, driven by a view model shared with the host
 * activity. The dialog closes itself when that view model signals completion. show() creates the
 * dialog and displays it under a fixed tag. onCreateView builds the Compose content, and
 * onViewCreated subscribes to the completion event.
 */
package `is`.abide.ui.newimpl.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ux.compose.theme.AppTheme

@AndroidEntryPoint
class TrialWithNoPaymentFragment: Hilt_TrialWithNoPaymentFragment() {

    /**
     * Scoped to the host activity rather than the dialog, so other fragments of that activity get
     * the same instance.
     */
    val viewModel: TrialWithNoPaymentViewModel by activityViewModels()

    companion object {
        const val TAG = "TRIAL_WITH_NO_PAYMENT_SCREEN"
        fun show(manager: FragmentManager): TrialWithNoPaymentFragment {
            val dialog = TrialWithNoPaymentFragment()
            dialog.show(manager, TAG)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                TrialWithNoPaymentScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing through viewLifecycleOwner ties the subscription to the dialog's view; any
        // posted value dismisses, whatever its boolean.
        viewModel.onCompleteLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
