/*
 * Shows the Bible see-all list after seeding the view model's title, and sends back, reading and
 * search taps to the home activity.
 */
package `is`.abide.ui.newimpl.bible.seeall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.search.SearchRevampFragment

/**
 * The Bible "see all" list under the given title; a reading opens the player.
 */
@AndroidEntryPoint
class SeeAllBibleFragment(private val title: String = "") : Hilt_SeeAllBibleFragment() {

    private val viewModel: SeeAllBibleViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // After recreation the fragment is rebuilt with the default empty title, so this check
        // keeps the title the view model already holds instead of blanking it.
        if (title.isNotEmpty()) viewModel.titleFlow.value = title
        // Cast once before composing; a host that is not HomeActivity fails here, before any
        // content is set.
        val home = requireActivity() as HomeActivity
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SeeAllBibleScreen(
                    viewModel = viewModel,
                    onBack = { home.onBackPressed() },
                    onBibleClicked = { item -> home.addPlayerFragment(item.contentUrl, false, "bible_see_all") },
                    onSearchClicked = { home.showOrAddFragment(SearchRevampFragment(), "internal tag") }
                )
            }
        }
    }
}
