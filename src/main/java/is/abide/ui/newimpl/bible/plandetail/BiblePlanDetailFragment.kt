/*
 * Shows a Bible plan's detail as a Compose screen inside a fragment. newInstance stores the plan
 * id in the arguments, and onCreateView reads it back, passes it to the plan view model's
 * initialize, and renders BiblePlanDetailContent with the plan state and the player state.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.player.ui.UiPlayerViewModel

@AndroidEntryPoint
class BiblePlanDetailFragment : Fragment() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment, not shared
     * with the activity.
     */
    internal val viewModel: PlanDetailViewModel by viewModels()
    internal val playerViewModel: UiPlayerViewModel by viewModels()

    companion object {
        fun newInstance(planId: String): BiblePlanDetailFragment {
            return BiblePlanDetailFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreateView.
                    putString("plan_id", planId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a missing key give an empty id, which is still passed to
        // initialize.
        val planId = arguments?.getString("plan_id") ?: ""
        
        // Debug logging
        Log.wtf("BiblePlanDetail", "=== Fragment onCreateView ===")
        Log.wtf("BiblePlanDetail", "planId from arguments: $planId")
        
        viewModel.initialize(planId)

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition does not outlive
            // the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    BiblePlanDetailContent(
                        uiState = viewModel.uiState,
                        planId = planId,
                        playerState = playerViewModel.uiState
                    )
                }
            }
        }
    }
}
