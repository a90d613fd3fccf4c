/*
 * Shows the notification center's Compose screen in a Hilt-injected fragment, themed by AppTheme.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ux.compose.theme.AppTheme

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {

    /**
     * The view model is scoped to this fragment, so the screen keeps its state across
     * configuration changes.
     */
    private val viewmodel: NotificationCenterViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        AppTheme {
            NotificationCenterScreen(
                viewmodel,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )
        }
    }
}
