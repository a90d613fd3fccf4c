package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ux.compose.theme.AppTheme

@AndroidEntryPoint
class WelcomeFragmentCompose: Hilt_WelcomeFragmentCompose(), AnalyticsScreen {

    companion object {
        val TAG = "EmailFragment"
    }

    var listener: OnboardingFragmentInteractionListener? = null // Listener used to perform fragment transitions in upper level.

    override val screenName: String
        get() = "email_input_screen"

    /**
     * Scoped to the host activity, so this state is shared with the activity's other fragments.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen() {
        AppTheme {
            val emailText = onBoardingViewModel.welcomeScreenUiState.emailValueFlow.collectAsState()
            val onSignUpClick = {
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_EMAIL)
                intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, (requireActivity() as OnboardingActivity).enterFrom)
                startActivity(intent)
            }
            val onEmailEnterClick = {
                listener?.setEmail(emailText.value)
                listener?.onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_RESET)
            }
            ScreenContent(onBoardingViewModel.welcomeScreenUiState, onSignUpClick, onEmailEnterClick)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails at attach time.
        try {
            listener = context as OnboardingFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(requireContext().toString() +
                    " must implement OnboardingFragmentInteractionListener")
        }
    }
}
