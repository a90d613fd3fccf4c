/*
 * Shows the streak dashboard in Compose, reloading streaks on each resume and handling the
 * screen's share and back actions.
 */
package `is`.abide.ui.streak.dashboard

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.streak.share.ShareStreaksDialogFragment
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StreakDashboardFragment : Hilt_StreakDashboardFragment() {
    /**
     * This view model is scoped to the activity, so its state outlives this fragment.
     */
    private val viewModel: StreakDashboardViewModel by activityViewModels()

    @Inject
    lateinit var preferences: UserPreferences



    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            viewModel.getStreaks()
        }
    }

    override fun onDestroy() {
        // The share overlay is hidden here because that activity-scoped state would otherwise
        // survive the fragment.
        viewModel.uiState.onChangeShareOverlayVisibility(false)
        super.onDestroy()
    }

    @Composable
    override fun ComposeScreen() {
        // The share dialog gets the history count, or 0 when the account data or its history is
        // null.
        StreakDashboardScreen(
            viewModel = viewModel,
            onShare = { it: Streaks ->
                ShareStreaksDialogFragment(it, preferences.accountData?.history?.size ?: 0, false)
                    .show(childFragmentManager, "secondary tag")
            },
            onBack = {
                requireActivity().onBackPressed()
            }
        )
    }
}
