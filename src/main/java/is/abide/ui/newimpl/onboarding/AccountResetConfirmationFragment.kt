/*
 * Shows the account-reset confirmation Compose screen in a Hilt-injected fragment that reports
 * itself to analytics.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.base.compose.BaseNavigationFragment
import `is`.abide.ui.AnalyticsScreen

@AndroidEntryPoint
class AccountResetConfirmationFragment : Hilt_AccountResetConfirmationFragment(), AnalyticsScreen {
    @Composable
    override fun ComposeScreen() {
        // Makes window inset values available to the screen's composables for system-bar padding.
        ProvideWindowInsets {
            AccountResetConfirmationScreen()
        }
    }

    /**
     * Reported verbatim as this screen's analytics name, so any edit changes how the screen is
     * identified.
     */
    override fun getScreenName(): String = "reset_paassword_confirmation_screen"
}
