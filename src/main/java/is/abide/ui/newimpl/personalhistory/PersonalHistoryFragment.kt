/*
 * Shows the account's listening history in Compose and opens the player for a tapped row. It
 * starts loading when its view is created and collects the view model's history and favourite ids
 * as Compose state. It passes the view model's loadNext as the callback for reaching the list's
 * last row.
 */
package `is`.abide.ui.newimpl.personalhistory

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ux.compose.theme.AppTheme

/**
 * The profile's History row: the account's listening history; a row plays its prayer.
 */
@AndroidEntryPoint
class PersonalHistoryFragment : Hilt_PersonalHistoryFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the loaded pages last as long as the
     * fragment.
     */
    private val viewModel: NewPersonalHistoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts again from the first page, clearing the list first.
        viewModel.load()
    }

    @Composable
    override fun ComposeScreen() {
        val items by viewModel.history.collectAsState()
        val favoriteIds by viewModel.favoriteIds.collectAsState()
        AppTheme {
            // A tapped row opens the player on the item's href, with ENTER_FROM naming this
            // screen. The cast requires the host activity to be HomeActivity.
            PersonalHistoryScreen(
                items = items,
                favoriteIds = favoriteIds,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onItemClick = { item ->
                    (requireActivity() as HomeActivity).addPlayerFragment(item.href, false, ENTER_FROM)
                },
                onEndReached = viewModel::loadNext
            )
        }
    }

    companion object {
        private const val ENTER_FROM = "Personal History"
    }
}
