package `is`.abide.ui.streak.grace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/** Bottom sheet offered in the grace period: play today's meditation to keep the streak, or later. */
@AndroidEntryPoint
class GraceStreaksFragment : Hilt_GraceStreaksFragment() {
    private val viewModel: StreakDashboardViewModel by activityViewModels()

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The daily meditation that the button fetches is played as any other track.
        viewModel.currentMediation.observe(viewLifecycleOwner) { href ->
            (activity as? HomeActivity)?.addPlayerFragment(href, false, "streaks_grace")
        }
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { GraceStreaksScree(viewModel = viewModel, onMaybeLater = { dismiss() }) } }
        }
    }
}
