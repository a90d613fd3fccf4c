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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import `is`.abide.player.ui.PlayerUiState

@AndroidEntryPoint
class BiblePlanDetailFragment : Hilt_BiblePlanDetailFragment() {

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

/*
 * Renders the plan detail screen from flows held in PlanDetailUiState and from the player's state,
 * collecting each with collectAsStateWithLifecycle so collection pauses while the lifecycle is
 * below STARTED. Nothing is drawn until plan data arrives. Once it does, the screen receives the
 * plan, its state, the player's current plan and track position, and the callbacks from the UI
 * state. A reset confirmation dialog is layered on top whenever the dialog flow is true.
 */
@Composable
fun BiblePlanDetailContent(
    uiState: PlanDetailUiState,
    planId: String,
    playerState: PlayerUiState,
    subscriptionStatus: String? = null,
) {
    val planUiData by uiState.planUiDataFlow.collectAsStateWithLifecycle()
    val biblePlanState by uiState.biblePlanStateFlow.collectAsStateWithLifecycle()
    val showResetDialog by uiState.showResetDialogFlow.collectAsStateWithLifecycle()
    val activePlanId by playerState.currentExpandedPlanId.collectAsStateWithLifecycle()
    val playerGuideTrackIndexRepository by playerState.guideTrack.collectAsStateWithLifecycle()
    // When no guide track is set, both the id and the position become null and are passed to the
    // screen as null.
    val playerGuideTrackId = playerGuideTrackIndexRepository?.id
    val playerGuideTrackPosition = playerGuideTrackIndexRepository?.position

    // While plan data is null, neither the screen nor the reset dialog is composed, even if
    // showResetDialog is true.
    planUiData?.let { planUiData ->
        BiblePlanDetailScreen(
            biblePlanUiData = planUiData,
            biblePlanState = biblePlanState,
            subscriptionStatus = subscriptionStatus,
            activePlanId = activePlanId,
            progress = playerGuideTrackPosition,
            currentTrackId = playerGuideTrackId,
            onStartClick = uiState.onStart,
            onSaveForLaterClick = uiState.onSave,
            onRestartClick = uiState.onRestart,
            onResetClick = uiState.onReset,
            onMarkCompletedClick = uiState.onMarkComplete,
            onDialogDismiss = uiState.onDismissDialog
        )

        if (showResetDialog) {
            // Confirming calls the same onReset that the screen uses. Cancel, back and outside
            // taps all call onDismissDialog. The dialog only closes when showResetDialogFlow emits
            // false.
            AlertDialog(
                onDismissRequest = uiState.onDismissDialog,
                confirmButton = {
                    TextButton(onClick = uiState.onReset) {
                        Text("Reset")
                    }
                },
                dismissButton = {
                    TextButton(onClick = uiState.onDismissDialog) {
                        Text("Cancel")
                    }
                },
                title = { Text("Reset Plan?") },
                text = { Text("Are you sure you want to completely reset this plan? All progress and notes will be lost.") }
            )
        }
    }
}
