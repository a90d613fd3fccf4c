/*
 * Shows the hooray screen in a bottom sheet and shares the activity's StreakDashboardViewModel, so
 * the sheet reads the same state as the grace sheet. Its "maybe later" action only dismisses the
 * sheet.
 */
package `is`.abide.ui.streak.grace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/** Bottom sheet shown when a streak is kept within the grace period. */
@AndroidEntryPoint
class HoorayStreaksFragment : Hilt_HoorayStreaksFragment() {
    /**
     * This is activity-scoped: under the same activity, it is the same instance
     * GraceStreaksFragment receives.
     */
    private val viewModel: StreakDashboardViewModel by activityViewModels()

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme { HoorayStreaksScreen(viewModel = viewModel, onMaybeLater = { dismiss() }) } }
        }
}
