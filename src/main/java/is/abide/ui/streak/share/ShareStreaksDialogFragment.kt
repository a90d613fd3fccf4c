/*
 * Shows a dialog for sharing a streak. onCreate hands the streaks and the chosen kind to a
 * fragment-scoped ShareStreakViewModel. The Compose content collects that model's streaks and kind
 * flows and picks either the confirmation card or the dashboard card. With no streaks, the dialog
 * dismisses itself at once. Share sends a plain-text message with the current streak through a
 * chooser and closes the dialog. Closing the dashboard variant also tells the activity's
 * StreakDashboardViewModel to hide its share overlay.
 */
package `is`.abide.ui.streak.share

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Shows the streak card to share: the dashboard card (with the total of plays) or, with
 * useSecondary, the confirmation card. Share hands the card's text to the system share sheet.
 */
@AndroidEntryPoint
class ShareStreaksDialogFragment(
    private val streaks: Streaks? = null,
    private val totalPlayed: Int = 0,
    private val useSecondary: Boolean = false
) : Hilt_ShareStreaksDialogFragment() {
    /**
     * Scoped to this dialog, so each dialog gets its own share state.
     */
    private val viewModel: ShareStreakViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the dashboard's instance and the overlay flag reaches the
     * dashboard.
     */
    private val dashboardViewModel: StreakDashboardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null streaks, setStreaks is never called and the dialog closes;
        // dismissAllowingStateLoss also works when state has already been saved.
        if (streaks == null) dismissAllowingStateLoss()
        else viewModel.setStreaks(streaks, if (useSecondary) ShareStreakKind.SHARE_CONFIRMATIONS else ShareStreakKind.SHARE_DASHBOARD)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val shown by viewModel.uiState.streaks.collectAsState()
                    val kind by viewModel.uiState.shareKind.collectAsState()
                    // Until the view model holds streaks, the content returns early and draws
                    // nothing.
                    val current = shown ?: return@AppTheme
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // totalPlayed comes from the constructor and is used only by the dashboard
                        // card.
                        if (kind == ShareStreakKind.SHARE_CONFIRMATIONS) ConfirmationShareScreenContent(current)
                        else DashboardShareScreenContent(current, totalPlayed)
                        Button(
                            onClick = { share(current) },
                            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary_action_base))
                        ) { Text(stringResource(R.string.share)) }
                    }
                }
            }
        }

    private fun share(current: Streaks) {
        // The shared text uses only currentStreak, whichever card is shown; a 5-day streak formats
        // the string with 5, and a null count formats it with 0.
        val text = getString(R.string.streak_day_confirmation_share, current.currentStreak ?: 0)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(send, null))
        // Dismissing here triggers onDismiss, which clears the dashboard overlay for the dashboard
        // variant.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dashboard dims itself while its share card is up.
        if (!useSecondary) dashboardViewModel.uiState.onChangeShareOverlayVisibility(false)
        super.onDismiss(dialog)
    }
}
