/*
 * Hosts the library screen, which combines playlists, offline tracks and reading plans, and turns
 * its click callbacks into fragment navigation on the host HomeActivity. The Compose screen reads
 * state from PlaylistListViewModel and the player and downloads view models, while
 * bibleViewModel's plan list is refreshed from several triggers: resume, becoming visible again, a
 * player event and a repository event. On each resume the Purchases SDK is also asked for
 * offerings and customer info, and both results are written into booksViewModel state.
 */
package `is`.abide.ui.newimpl.playlist.list

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.repository.TrackRepository
import `is`.abide.ui.newimpl.bible.BibleViewModel
import `is`.abide.ui.newimpl.bible.plandetail.PlanDetailFragment
import `is`.abide.ui.newimpl.books.BooksViewModel
import `is`.abide.ui.newimpl.downloads.DownloadsViewModel
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.playlist.add.CreatePlaylistBottomSheetFragment
import `is`.abide.ui.newimpl.playlist.detail.PlaylistDetailFragment
import javax.inject.Inject

@AndroidEntryPoint
class PlaylistListFragment : Hilt_PlaylistListFragment() {

    @Inject
    lateinit var trackRepository: TrackRepository

    /**
     * The viewModels() delegates are scoped to this fragment and are created fresh for each
     * instance, while uiPlayerViewModel comes from activityViewModels() and is shared with the
     * host activity and its other fragments.
     */
    val viewModel: PlaylistListViewModel by viewModels()
    val uiPlayerViewModel: UiPlayerViewModel by activityViewModels()
    val downloadsViewModel: DownloadsViewModel by viewModels()
    val booksViewModel: BooksViewModel by viewModels()
    val bibleViewModel: BibleViewModel by viewModels()

    companion object {
        private const val ARG_INITIAL_TAB_INDEX = "initial_tab_index"

        // The tab index is stored in the arguments Bundle so it survives fragment recreation;
        // omitting it gives tab 0.
        fun newInstance(initialTabIndex: Int = 0): PlaylistListFragment {
            return PlaylistListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_TAB_INDEX, initialTabIndex)
                }
            }
        }
    }

    @Composable
    override fun ComposeScreen() {
        // The arguments lookup falls back to 0 both when arguments is null and when the key is
        // absent.
        val playlistListUiState = viewModel.uiState

        // Extract initialTabIndex from arguments
        val initialTabIndex = arguments?.getInt(ARG_INITIAL_TAB_INDEX, 0) ?: 0

        // Every navigation callback casts the activity to HomeActivity, so this fragment must be
        // hosted by that activity.
        PlayListListScreen(
            initialTab = initialTabIndex,
            uiState = playlistListUiState,
            uiPlayerViewModel = uiPlayerViewModel,
            downloadsViewModel = downloadsViewModel,
            startCreateNewFlow = {
                val dialog = CreatePlaylistBottomSheetFragment()
                childFragmentManager.beginTransaction()
                    .add(dialog, "create_playlist")
                    .commitAllowingStateLoss()
            },
            onItemClick = { playlist ->
                // Navigate to playlist detail
                viewModel.uiState.onSelectPlaylist.also { it(playlist) }
                val parent = activity as HomeActivity
                parent.showOrAddFragment(PlaylistDetailFragment(), "secondary tag")
            },
            onTrackClick = { track ->
                // Handle offline track click - open player fragment
                track.guideTrack?.href?.let { href ->
                    val parent = requireActivity() as HomeActivity
                    // A track opens the player only when both guideTrack and its href are
                    // non-null; any other track click does nothing.
                    parent.addPlayerFragment(href, source = "OFFLINE_SCREEN")
                }
            },
            onPlanAction = { planId, isFinished ->
                if(isFinished) {
                    val parent = activity as HomeActivity
                    // Finished plans open PlanDetailFragment, with a null planId passed as an
                    // empty string. Unfinished plans open GuideStepFragment with planId passed as
                    // is, which may be null.
                    parent.showOrAddFragment(PlanDetailFragment.newInstance(planId ?: ""), "secondary tag")
                }else
                {
                    val parent = activity as HomeActivity
                    parent.showOrAddFragment(GuideStepFragment(planId, null), "secondary tag")

                }
            },
            onBack = {
                (requireActivity() as HomeActivity).onBackPressed()
            }
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again for each new view.
        uiPlayerViewModel.reduceMiPlayerPadding()

        // Each shouldUpdateBooks emission makes booksViewModel reload through retry().
        booksViewModel.repository.shouldUpdateBooks.observe(viewLifecycleOwner) {
            booksViewModel.retry()
        }


        // A plan refresh can be triggered by a player event or by the repository's
        // planDetailClosedEvent; both call bibleViewModel.refreshPlans().
        uiPlayerViewModel.planRefreshEvent.observe(viewLifecycleOwner) {
            Log.d("LibraryFragment", "Plan refresh event received from player - refreshing plans list")
            bibleViewModel.refreshPlans()
        }

        // Also observe when PlanDetailFragment closes
        trackRepository.getPlanDetailClosedEvent().observe(viewLifecycleOwner) {
            Log.d("LibraryFragment", "PlanDetailFragment closed - refreshing plans list")
            bibleViewModel.refreshPlans()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Refresh plans on every resume
        Log.d("LibraryFragment", "onResume - refreshing plans list")
        // A show() transaction does not resume a fragment, so onHiddenChanged below also triggers
        // a refresh.
        refreshPlansData()

        // Fetch offerings and customer info from RevenueCat
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            // The offering identifiers are mapped only for the log line and are null when
            // offerings.all is null. The whole Offerings object is stored for booksViewModel.
            override fun onReceived(offerings: Offerings) {
                val ofe = offerings.all?.values?.map {
                    it.identifier
                }
                Log.wtf("JAAC_ofe", "$ofe")
                booksViewModel.customerOfferings.value = offerings
            }

            override fun onError(error: PurchasesError) {
            }
        })

        // On an error the previous customerInfoState value is left unchanged, because this
        // callback writes nothing.
        Purchases.sharedInstance.getCustomerInfo(object: ReceiveCustomerInfoCallback{
            override fun onError(error: PurchasesError) {

            }

            override fun onReceived(customerInfo: CustomerInfo) {
                booksViewModel.customerInfoState.value = customerInfo
            }
        })
    }

    /**
     * This runs when the host shows or hides the fragment without replacing it, and plans are
     * refreshed only on the transition to visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refresh plans when fragment becomes visible
        if (!hidden) {
            Log.d("LibraryFragment", "onHiddenChanged(false) - fragment visible, refreshing plans")
            refreshPlansData()
        }
    }

    /**
     * Both the resume path and the becoming-visible path call this one method, so plans are
     * refreshed the same way in each case.
     */
    private fun refreshPlansData() {
        bibleViewModel.refreshPlans()
    }
}
