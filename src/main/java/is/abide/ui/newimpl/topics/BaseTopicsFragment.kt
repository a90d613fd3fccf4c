/*
 * Serves two tabs from one fragment: isSleep picks which chip group is shown, whether the narrator
 * row gets an adapter, and the source string handed to the player. NewTopicsViewModel supplies the
 * state. Each render rebuilds the section list as a ConcatAdapter with one TilesPagingAdapter per
 * section, each fed by a paging flow from TopicTilesViewModel. The first load, chip taps and
 * swipe-to-refresh all go through viewModel.loadData, and navigation events become HomeActivity
 * calls.
 */
package `is`.abide.ui.newimpl.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.abide.databinding.NewTopicsFragmentBinding
import `is`.abide.presentation.base.NavigationDestination
import `is`.abide.presentation.topics.NewTopicsViewModel
import `is`.abide.presentation.topics.NewTopicsViewState
import `is`.abide.presentation.topics.TopicTilesViewModel
import `is`.abide.presentation.topics.TopicsNavigationDestination
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.ui.commonviews.chipsgroupview.ChipUiModel
import `is`.abide.ui.commonviews.chipsgroupview.ChipsGroupView
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.narratordetail.NarratorDetailFragment
import `is`.abide.ui.newimpl.sleep.NarratorsAdapter
import `is`.abide.ui.newimpl.today.BaseFragment
import `is`.abide.ui.newimpl.topics.adapters.TilesActions
import `is`.abide.ui.newimpl.topics.adapters.TilesPagingAdapter
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The Topics tab, or the Sleep tab when [isSleep]: topic chips on top and, below, the tile
 * sections of the chosen topic (the Sleep tab also has a row of narrators). The home screen's
 * topic (or sleep section) name picks the first chip.
 */
abstract class BaseTopicsFragment(private val isSleep: Boolean) : BaseFragment<NewTopicsViewState>(),
    TilesPagingAdapter.OnClickListener {

    /**
     * Assigned directly by member injection, so the field cannot be private.
     */
    @Inject
    lateinit var preferences: UserPreferences

    override val viewModel: NewTopicsViewModel by viewModels()

    /** Pages each section's tiles on from the first page its section carries. */
    private val tilesViewModel: TopicTilesViewModel by viewModels()

    /**
     * Job of the latest render's paging collection, kept so the next render can cancel it before
     * starting another.
     */
    private var tilesPaging: Job? = null

    private lateinit var viewBinding: NewTopicsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = NewTopicsFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the first loadData call, so that load already knows which tab it serves.
        viewModel.isSleep = isSleep
        // Only the chosen group is made visible here, and the other group is left as the layout
        // declares it.
        val chips = if (isSleep) viewBinding.newSleepFragmentChipsGroupView else viewBinding.newTopicsFragmentChipsGroupView
        chips.visibility = View.VISIBLE
        chips.onChipItemClickListener = object : ChipsGroupView.OnChipItemClickListener {
            override fun onTopicSelected(item: ChipUiModel) = viewModel.loadData(item.id)
        }
        viewBinding.topicsFragmentSectionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (isSleep) {
            // Only the sleep tab gets a layout manager and a NarratorsAdapter. On the topics tab,
            // the narrator list has no adapter, and render's safe cast skips it.
            viewBinding.recyclerViewNarrators.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            viewBinding.recyclerViewNarrators.adapter = NarratorsAdapter(object : NarratorsAdapter.OnClickListener {
                override fun onClick(narrator: Narrator) = viewModel.onNarratorDetailAction(narrator.href)
            })
        }
        // A pull reloads the current filter through refreshScreen, and render turns the spinner
        // off when the new state arrives.
        viewBinding.topicsFragmentSwipeRefreshLayout.setOnRefreshListener { refreshScreen() }
        // Tied to the view's lifecycle, so render stops once the view is destroyed and never
        // touches a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner) { state -> render(chips, state) }
        val home = requireActivity() as HomeActivity
        // The cast requires a HomeActivity host and throws ClassCastException otherwise. Its tab
        // name picks the first chip.
        viewModel.loadData(if (isSleep) home.sleepTabName else home.topicTabName)
    }

    override fun refreshScreen() {
        // ifEmpty turns an empty current filter into null, so loadData is called with null rather
        // than an empty name.
        viewModel.loadData(viewModel.currentState().topicsData.currentFilter.ifEmpty { null })
    }

    private fun render(chips: ChipsGroupView, state: NewTopicsViewState) {
        // Both loading indicators are cleared on every state, whatever its content.
        viewBinding.topicsFragmentProgressBar.visibility = View.GONE
        viewBinding.topicsFragmentSwipeRefreshLayout.isRefreshing = false
        val data = state.topicsData
        // A chip is marked selected when its tab's name equals currentFilter. With no match, none
        // is selected.
        chips.renderViewState(data.tabs.map { ChipUiModel(it.sectionsUrl, it.title, it.name, it.name == data.currentFilter) })
        (viewBinding.recyclerViewNarrators.adapter as? NarratorsAdapter)?.submitList(state.narrators)
        // The per-section collectors were launched inside the old job as its children, so
        // cancelling it stops every old adapter from receiving pages.
        tilesPaging?.cancel()
        tilesPaging = viewLifecycleOwner.lifecycleScope.launch {
            // A fresh ConcatAdapter is built on every state, with one adapter per section in
            // section order, and no sections gives an empty list. Each section's collector starts
            // from that section's own items and next link, and collectLatest drops an unfinished
            // submitData when newer paging data arrives.
            viewBinding.topicsFragmentSectionsRecyclerView.adapter = ConcatAdapter(data.sections.map { section ->
                TilesPagingAdapter(this@BaseTopicsFragment, isSleep, onAction = ::onTilesAction).also { adapter ->
                    launch { tilesViewModel.getTilesPagingData(section.tiles.items, section.tiles.next).collectLatest(adapter::submitData) }
                }
            })
        }
    }

    /**
     * Follow and unfollow both pass the action's followUrl to the matching view model call.
     */
    private fun onTilesAction(action: TilesActions) = when (action) {
        is TilesActions.OnFollow -> viewModel.onFollow(action.followUrl)
        is TilesActions.OnUnFollow -> viewModel.onUnfollow(action.followUrl)
    }

    override fun onTileClick(model: TopicTileItem) = viewModel.onTileClick(model)

    /**
     * Player, guide and narrator destinations open through HomeActivity, and any other destination
     * falls through to the base class. The player is told sleep_screen or topics_screen depending
     * on isSleep.
     */
    override fun navigate(destination: NavigationDestination) {
        val home = requireActivity() as HomeActivity
        when (destination) {
            is TopicsNavigationDestination.MeditationPlayer -> home.addPlayerFragment(destination.href, false, if (isSleep) "sleep_screen" else "topics_screen")
            is TopicsNavigationDestination.Guide -> home.showOrAddFragment(GuideStepFragment(destination.href, null), "internal tag")
            is TopicsNavigationDestination.NarratorDetail -> home.showOrAddFragment(NarratorDetailFragment(), "internal tag")
            else -> super.navigate(destination)
        }
    }
}
