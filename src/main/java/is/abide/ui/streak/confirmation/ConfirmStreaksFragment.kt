package `is`.abide.ui.streak.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ui.streak.share.ShareStreaksDialogFragment
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Bottom sheet that confirms today's streak day: milestone, week row, share and continue. */
@AndroidEntryPoint
class ConfirmStreaksFragment : Hilt_ConfirmStreaksFragment() {
    private val viewModel: StreakDashboardViewModel by activityViewModels()

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is the activity's: the streak is fetched again to count the day just kept.
        lifecycleScope.launch { viewModel.getStreaks() }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    StreaksConfirmationScreen(
                        model = viewModel,
                        onShare = { ShareStreaksDialogFragment(it, useSecondary = true).show(childFragmentManager, "secondary tag") },
                        onComplete = { dismiss() }
                    )
                }
            }
        }
    }
}
