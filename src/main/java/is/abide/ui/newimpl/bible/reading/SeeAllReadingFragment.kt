/*
 * Shows the reading plans behind a link whose href comes from the fragment arguments, and opens a
 * plan's detail in the home activity when one is tapped.
 */
package `is`.abide.ui.newimpl.bible.reading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.bible.BibleFragment
import `is`.abide.ui.newimpl.bible.plandetail.PlanDetailFragment
import `is`.abide.ui.newimpl.home.HomeActivity

/**
 * All reading plans behind a "see all" link, by tab and section; a plan opens its detail.
 */
@AndroidEntryPoint
class SeeAllReadingFragment : Hilt_SeeAllReadingFragment() {

    private val viewModel: SeeAllReadingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so returning from the back stack loads the page again; a
        // missing argument loads with an empty href.
        viewModel.load(arguments?.getString(ARG_HREF) ?: "")
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The host must be HomeActivity or the plan tap throws; the plan id comes from the
                // tapped href through BibleFragment.planId.
                SeeAllReadingScreen(
                    viewModel = viewModel,
                    onBack = { requireActivity().onBackPressed() },
                    onBiblePlanCLick = { href ->
                        (requireActivity() as HomeActivity).showOrAddFragment(PlanDetailFragment.newInstance(BibleFragment.planId(href)), "internal tag")
                    }
                )
            }
        }
    }

    companion object {
        private const val ARG_HREF = "href"

        /**
         * Keeps href in the arguments Bundle, which the fragment manager restores after
         * recreation.
         */
        fun newInstance(href: String) = SeeAllReadingFragment().apply { arguments = Bundle().apply { putString(ARG_HREF, href) } }
    }
}
