/*
 * Lists the most played guides in a horizontal row and opens the guide the user picks. On view
 * creation it builds the adapter over GuidesViewModel, redraws when the most-played event fires,
 * then starts the load. A selection goes through TodayViewModel, which builds the intent that is
 * started.
 */
package `is`.abide.ui.newimpl.today.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.FragmentHomeRecentGuidesBinding
import `is`.abide.ui.newimpl.guides.GuidesViewModel
import `is`.abide.ui.newimpl.today.TodayViewModel

/**
 * The older Today screen's row of the guides played most, with their progress; a guide opens its steps
 * (GuideStepActivity).
 */
@AndroidEntryPoint
class RecentGuidesFragment : Hilt_RecentGuidesFragment(), RecentGuidesAdapter.OnRecentGuideSelectedListener {

    /**
     * Both view models are scoped to this fragment by viewModels() and built through the factory
     * the Hilt base class supplies.
     */
    private val guidesViewModel: GuidesViewModel by viewModels()
    private val todayViewModel: TodayViewModel by viewModels()
    private lateinit var viewBinding: FragmentHomeRecentGuidesBinding

    companion object {
        fun getInstance(): RecentGuidesFragment = RecentGuidesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentHomeRecentGuidesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecentGuidesAdapter(guidesViewModel, this)
        viewBinding.rvRecentGuides.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvRecentGuides.adapter = adapter
        // The adapter reads the view model's list, so a loaded page only needs a redraw.
        guidesViewModel.mostPlayedGuidesEvent.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // Requested after the observer is registered, so the event from this load reaches the
        // adapter.
        guidesViewModel.getMostPlayedGuides()
    }

    override fun onRecentGuideSelected(href: String?) {
        // A null href is ignored, so a guide without one opens nothing.
        href?.let { startActivity(todayViewModel.getGuideIntent(it)) }
    }
}
