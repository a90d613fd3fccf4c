/*
 * Lists guides grouped by topic. topicEvent fills a horizontal row of topics through
 * QuickHelpAdapter, and a tap there calls getGuides. Its result arrives through guidesEvent, which
 * hides the spinner, sets the section title from currentTopicName and refreshes the guides
 * adapter. Selecting a guide asks HomeActivity to show a GuideStepFragment for it. Premium status
 * is read through a lambda, so the adapter sees the current value each time it asks.
 */
package `is`.abide.ui.newimpl.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.FragmentGuidesBinding
import `is`.abide.repository.api.model.Guide
import `is`.abide.repository.api.model.Topic
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.today.quickhelp.QuickHelpAdapter

/**
 * Guides by topic: the topics on top, the chosen topic's guides below; a guide opens its steps.
 */
@AndroidEntryPoint
class GuidesFragment : Hilt_GuidesFragment(), OnTopicSelectedListener, GuidesListAdapter.OnGuideSelectedListener {

    /**
     * Scoped to this fragment, so its topics and guides are not shared with other screens.
     */
    private val viewModel: GuidesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGuidesBinding.inflate(inflater, container, false)
        // Starts empty, and updateGuides fills it each time guidesEvent fires.
        val guidesAdapter = GuidesListAdapter(mutableListOf(), this,
            { viewModel.abideApplication.preferences.isPremiumUser() }, showProgress = true, guidesViewModel = viewModel)
        binding.rvCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGuides.layoutManager = LinearLayoutManager(context)
        binding.rvGuides.adapter = guidesAdapter
        // Each topic event installs a new adapter, so the topics row is rebuilt from scratch.
        viewModel.topicEvent.observe(viewLifecycleOwner) { binding.rvCategories.adapter = QuickHelpAdapter(it.data, this) }
        viewModel.guidesEvent.observe(viewLifecycleOwner) {
            binding.pbLoadingGuides.visibility = View.GONE
            // currentTopicName is read when the event arrives, so the title matches the topic
            // whose guides were just loaded.
            binding.tvTitleSection.text = viewModel.currentTopicName
            guidesAdapter.updateGuides(it.data)
        }
        return binding.root
    }

    /**
     * The result comes back later through guidesEvent, not as a return value.
     */
    override fun onTopicSelected(topic: Topic) {
        viewModel.getGuides(topic)
    }

    /**
     * The cast requires a HomeActivity host, and any other activity throws ClassCastException
     * here.
     */
    override fun onGuideSelected(guide: Guide) {
        (requireActivity() as HomeActivity).showOrAddFragment(GuideStepFragment(guide.href, "Guides"), "internal tag")
    }
}
