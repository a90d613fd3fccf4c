/*
 * Shows a Bible reading plan's detail screen in Compose. Plan data comes from a view model owned
 * by this fragment, and playback actions go to a player view model shared with the host activity.
 * The plan id comes in through the arguments that newInstance sets and is handed to
 * viewModel.initialize in onCreate. The plan is reloaded on every resume and on every plan refresh
 * event from the player. TrackRepository tracks whether the screen is visible: it is set true in
 * onResume and false in onPause, where a closed event is also posted.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.core.PlanNotifier
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.repository.TrackRepository
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlanDetailFragment : Hilt_PlanDetailFragment() {

    /**
     * Filled in by Hilt before onCreate runs, and read in onResume and onPause.
     */
    @Inject
    lateinit var trackRepository: TrackRepository

    /**
     * Scoped to this fragment, so each plan screen keeps its own plan state.
     */
    private val viewModel: PlanDetailViewModel by viewModels()
    /**
     * Scoped to the host activity, so playback state and refresh events are shared with other
     * screens.
     */
    private val uiPlayerViewModel: UiPlayerViewModel by activityViewModels()

    /**
     * Stays empty if the fragment was created without a plan id argument.
     */
    private var planId: String = ""

    companion object {
        private const val ARG_PLAN_ID = "plan_id"

        fun newInstance(
            planId: String
        ): PlanDetailFragment {
            // The id is kept in the arguments bundle, so a fragment rebuilt by the framework gets
            // it back.
            return PlanDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLAN_ID, planId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to the empty string, which is still passed to
        // initialize.
        planId = arguments?.getString(ARG_PLAN_ID) ?: ""

        viewModel.initialize(planId)
    }

    override fun onResume() {
        super.onResume()
        trackRepository.isPlanDetailFragmentVisible().value = true
        // Runs on every resume, so coming back to this screen reloads the plan.
        viewModel.loadPlanDetail()

        // When a plan detail screen becomes visible, set its plan as the current expanded one.
        viewModel.uiState.planFlow.value?.let { plan ->
            uiPlayerViewModel.setCurrentExpandedPlan(plan)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        uiPlayerViewModel.planRefreshEvent.observe(viewLifecycleOwner) {
            viewModel.loadPlanDetail()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The state the loaded plan had last; null until the plan has loaded.
            var shownState: PlanState? = null
            viewModel.uiState.planStateFlow.collectLatest { state ->
                val plan = viewModel.uiState.planFlow.value
                if (state == PlanState.FINISHED)
                {
                    // No next step to remind of; a plan finished while shown gets its completion dialog.
                    PlanNotifier(requireContext()).clear()
                    if (shownState != null && shownState != state) {
                        PagePlanCompleteDialogFragment.show(childFragmentManager, plan?.pages.orEmpty().size - 1, { href ->
                            (requireActivity() as HomeActivity).addPlayerFragment(href, source = "bible_plan_detail")
                        })
                    }
                } else if (plan != null && (state == PlanState.PROGRESS || state == PlanState.STARTED)) {
                    // The plan under way is reminded of daily from tomorrow, at the time it was last opened.
                    val now = Calendar.getInstance()
                    PlanNotifier(requireContext()).setNotification(plan.title, planId, getString(R.string.app_name), false,
                        now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))
                }
                if (plan != null) shownState = state
            }
        }

    }

    @Composable
    override fun ComposeScreen() {
        val isPlaying by uiPlayerViewModel.isPlaying().collectAsState()

        val navigateToLibrary by viewModel.uiState.navigateToLibraryFlow.collectAsStateWithLifecycle()
        val currentPlayingHref by uiPlayerViewModel.uiState.currentPlayingHref.collectAsState()

        // Handle navigation side-effect when navigateToLibrary becomes true
        LaunchedEffect(navigateToLibrary) {
            // The effect is keyed on the flag, so it runs again each time the value changes.
            if (navigateToLibrary) {
                // consume the event in the ViewModel
                viewModel.uiState.onNavigateToLibraryHandled()

                // Throws a ClassCastException if the fragment is hosted by any activity other than
                // HomeActivity.
                val activity = requireActivity() as HomeActivity

                activity.showOrAddFragment(
                    PlaylistListFragment.newInstance(1),
                    "internal tag"
                )
                viewModel.uiState.onNavigateToLibraryHandled()
            }
        }

        PlanDetailScreen(
            viewModel = viewModel,
            isPlaying=isPlaying,
            onBackClick = { requireActivity().onBackPressed() },
            onShareClick = { planTitle ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // Only the plan title is shared, as plain text.
                    putExtra(Intent.EXTRA_TEXT, planTitle)
                }
                startActivity(Intent.createChooser(shareIntent, "Share Plan"))
            },
            onChapterClick =  { chapterHref, isDownloaded ->
                if (isDownloaded) {
                    // A downloaded chapter always opens a player fragment, even if it is the
                    // chapter already playing. The href check below applies only to chapters that
                    // are not downloaded.
                    val activity = requireActivity() as HomeActivity
                    activity.addPlayerFragment(
                        chapterHref,
                        source = "bible_plan_detail"
                    )
                } else if (currentPlayingHref == chapterHref){
                    // Reached for a chapter that is not downloaded but is already the current
                    // track: the player goes full screen and playback toggles instead of
                    // restarting.
                    uiPlayerViewModel.showFullScreen()
                    uiPlayerViewModel.uiState.onPlayPause()
                } else {
                    val activity = requireActivity() as HomeActivity
                    activity.addPlayerFragment(
                        chapterHref,
                        source = "bible_plan_detail"
                    )
                }
            },
            onPlayPause = {
                uiPlayerViewModel.uiState.onPlayPause()
            },
            sharedUiState = uiPlayerViewModel.uiState
        ) }



    override fun onPause() {
        super.onPause()

        // setValue changes the flag at once on the main thread, while postValue below only queues
        // the event, so observers see the flag as false before the closed event arrives.
        trackRepository!!.isPlanDetailFragmentVisible().setValue(false)

        // Fire an event that the plan detail screen was closed
        trackRepository!!.getPlanDetailClosedEvent().postValue(Any())
        Log.d("PlanDetailFragment", "onPause - posting planDetailClosedEvent")

    }

}
