/*
 * Shows TrialEndWithNoPaymentScreen inside a DialogFragment by returning a ComposeView as the
 * fragment's view. Callers open it through the companion's show.
 */
package `is`.abide.ui.newimpl.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint

/** The dialog that tells a user their trial without payment has ended. */
@AndroidEntryPoint
class TrialEndWithNoPaymentFragment : Hilt_TrialEndWithNoPaymentFragment() {

    companion object {
        /**
         * show adds the dialog under this tag, so callers can find the showing instance with
         * FragmentManager.findFragmentByTag.
         */
        const val TAG = "TRIAL_END_WITH_NO_PAYMENT_SCREEN"
        fun show(manager: FragmentManager): TrialEndWithNoPaymentFragment {
            val dialog = TrialEndWithNoPaymentFragment()
            dialog.show(manager, TAG)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { TrialEndWithNoPaymentScreen() }
        }
}
