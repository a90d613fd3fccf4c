/*
 * Base for fragments backed by a BaseViewModelWithState. Once the view exists, it subscribes to
 * the view model's navigation events for the view's lifetime and then tells the view model the
 * view was created. Subclasses supply viewModel and can override navigate to add their own
 * destinations.
 */
package `is`.abide.ui.newimpl.today

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `is`.abide.presentation.base.BaseViewModelWithState
import `is`.abide.presentation.base.GeneralNavigationDestination
import `is`.abide.presentation.base.NavigationDestination
import `is`.abide.presentation.base.ViewState
import `is`.abide.ui.newimpl.payment.SubscribeActivity

/**
 * A screen driven by a [BaseViewModelWithState]: it follows the view model's navigation events
 * and handles the destinations every screen shares.
 */
abstract class BaseFragment<VS : ViewState> : Fragment() {

    abstract val viewModel: BaseViewModelWithState<VS>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. Registering
        // before viewModel.onViewCreated means an event emitted from there is already being
        // observed.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { navigate(it) }
        viewModel.onViewCreated()
    }

    open fun navigate(destination: NavigationDestination) {
        // Only the subscribe destination is handled here; any other destination does nothing
        // unless a subclass overrides this. The entry point travels to SubscribeActivity as its
        // ENTERED_FROM extra.
        when (destination) {
            is GeneralNavigationDestination.SubscribeActivity -> startActivity(
                Intent(requireContext(), SubscribeActivity::class.java)
                    .putExtra(SubscribeActivity.ENTERED_FROM, destination.enteredFrom)
            )
        }
    }

    /** Loads the screen's content again. */
    open fun refreshScreen() = Unit
}
