/*
 * Hosts the Compose BibleScreen in a ComposeView and turns its callbacks into navigation on
 * HomeActivity. The player opens through addPlayerFragment. Every other callback shows or adds a
 * fragment under one shared tag. Plan links are reduced to an id by planId before
 * PlanDetailFragment opens.
 */
package `is`.abide.ui.newimpl.bible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.newimpl.bible.chapter.ChapterFragment
import `is`.abide.ui.newimpl.bible.plandetail.PlanDetailFragment
import `is`.abide.ui.newimpl.bible.reading.SeeAllReadingFragment
import `is`.abide.ui.newimpl.bible.seeall.SeeAllBibleFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.search.SearchRevampFragment

/**
 * The Bible tab: hosts BibleScreen and opens what its tiles and links point at inside HomeActivity.
 */
@AndroidEntryPoint
class BibleFragment : Hilt_BibleFragment() {

    private val viewModel: BibleViewModel by viewModels()

    /**
     * Casts on every access and throws if the hosting activity is anything other than
     * HomeActivity.
     */
    private val home get() = requireActivity() as HomeActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BibleScreen(
                    viewModel = viewModel,
                    openPlayer = { href, source -> home.addPlayerFragment(href, false, source) },
                    onSeeAll = { _, title -> home.showOrAddFragment(SeeAllBibleFragment(title), TAG) },
                    onActionClicked = { home.showOrAddFragment(ChapterFragment(), TAG) },
                    onSeeAllPlans = { href -> home.showOrAddFragment(SeeAllReadingFragment.newInstance(href), TAG) },
                    onBiblePlanClick = { href -> home.showOrAddFragment(PlanDetailFragment.newInstance(planId(href)), TAG) },
                    onSearch = { home.showOrAddFragment(SearchRevampFragment(), TAG) }
                )
            }
        }

    /**
     * Example for planId: "/plans/42/?ref=a#top" loses its query to give "/plans/42/", trimEnd
     * makes that "/plans/42", and the last segment "42" is returned.
     */
    companion object {
        private const val TAG = "internal tag"

        /** A plan's id is the last path segment of its link, without query or fragment. */
        fun planId(href: String): String = href.substringBefore("?").substringBefore("#").trimEnd('/').substringAfterLast('/')
    }
}
