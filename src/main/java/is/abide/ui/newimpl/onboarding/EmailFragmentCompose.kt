package `is`.abide.ui.newimpl.onboarding

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ux.compose.theme.AppTheme

@AndroidEntryPoint
class EmailFragmentCompose(
    var title: String?,
    var subtitle: String?
) : Hilt_EmailFragmentCompose(),
    AnalyticsScreen {

    companion object {
        val TAG = "EmailFragment"
    }

    /**
     * Scoped to the hosting activity, so the email state is shared with the other onboarding
     * fragments and outlives this one.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen() {
        AppTheme {
            // Back relaunches OnboardingActivity at the welcome fragment instead of popping,
            // carrying enterFrom, title and subtitle so that screen keeps its context. The cast
            // throws if another activity hosts this fragment.
            ScreenContent(
                title = title,
                subtitle = subtitle,
                onBoardingUiState = onBoardingViewModel.emailScreenUiState,
                onBackClicked = {
                    val intent = Intent(requireContext(),
                        OnboardingActivity::class.java)
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                        OnboardingActivity.FRAGMENT_INDEX_WELCOME
                    )
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                        (requireActivity() as OnboardingActivity).enterFrom
                    )
                    intent.putExtra("CONTEXT_TITLE", title)
                    intent.putExtra("SUB_TITLE_CONTEXT", subtitle)
                    startActivity(intent)
                }
            )
        }
    }

    override fun getScreenName(): String {
        return "email_input_screen"
    }

    @Composable
    @Preview
    private fun Preview() {
        AppTheme {
            // A fresh EmailScreenUiState stands in here, so the preview needs no activity-scoped
            // view model.
            ScreenContent(
                title = title,
                subtitle = subtitle,
                onBoardingUiState = EmailScreenUiState(),
                onBackClicked = {
                    val intent = Intent(requireContext(), OnboardingActivity::class.java)
                    intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                        OnboardingActivity.FRAGMENT_INDEX_WELCOME)
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                        (requireActivity() as OnboardingActivity).enterFrom)
                    startActivity(intent)
                }
            )
        }
    }
}
