package `is`.abide.ui.search

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity

@AndroidEntryPoint
class SearchRevampFragment : Hilt_SearchRevampFragment() {

    /**
     * Fragment-scoped, so this state survives configuration changes but not removal of the
     * fragment.
     */
    val viewModel: SearchRevampViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Item clicks cast the host to HomeActivity, so this fragment must be hosted by
        // HomeActivity or a click throws ClassCastException. Plans open a guide step; other items
        // open the player.
        SearchRevampScreen(
            uiState = viewModel.uiState,
            onClose = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onViewAllSubscription = {
                Intent(requireContext(), SubscribeActivity::class.java).apply {
                    putExtra("entered_from", "Search")
                    startActivity(this)
                }
            },
            onItemClicked = { clicked ->
                if (clicked.isPlan) {
                    (requireActivity() as HomeActivity).showOrAddFragment(GuideStepFragment(clicked.href, null), "internal tag")
                } else {
                    (requireActivity() as HomeActivity).addPlayerFragment(
                        clicked.href,
                        false,
                        source = "search"
                    )
                }
            }
        )
    }

}
