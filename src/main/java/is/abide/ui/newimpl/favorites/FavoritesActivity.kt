/*
 * Shows a user's favorites as a grid and their topics as a horizontal list, with a player fragment
 * that can be laid over the screen. onCreate wires LiveData from FavoritesViewModel: each
 * favorites emission rebuilds the grid, a finished delete triggers a reload, and topics build the
 * topic list. Deletes and topic choices go back to the view model. Tapping an item adds
 * PlayerComposeFragment under the tag "PLAYER_FRAGMENT", and onBackPressed reads that tag plus the
 * player's playing and mini-player state to decide whether to close, minimize or pop.
 */
package `is`.abide.ui.newimpl.favorites

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityNewFavoritesBinding
import `is`.abide.player.ui.PlayerComposeFragment
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.repository.api.model.FavoriteItem
import `is`.abide.ui.newimpl.util.GridMarginDecorator
import `is`.abide.ui.newimpl.util.HorizontalMarginDecorator
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class FavoritesActivity : Hilt_FavoritesActivity() {

    companion object {
        const val FAVORITE_SCREEN_NAME = "favorites"
    }

    private lateinit var binding: ActivityNewFavoritesBinding

    @Inject
    lateinit var preferences: UserPreferences

    private val viewModel by viewModels<FavoritesViewModel>()

    private val uiPlayerViewModel by viewModels<UiPlayerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        uiPlayerViewModel.reduceMiPlayerPadding()

        viewModel.favorites.observe(this) {
            setFavorites(it)
        }

        // Reloading after a delete means the grid is rebuilt from a fresh favorites emission
        // instead of being edited in place.
        viewModel.onDeleteDone.observe(this) {
            viewModel.getFavorites()
        }

        viewModel.topics.observe(this) {
            setTopics(it)
        }

        viewModel.getFavorites()

        // Removal requests from the player go through onBackPressed, so they follow the same
        // close, minimize or pop rules.
        uiPlayerViewModel.removePlayerView.observe(this) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val player =
            supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT")
        // With no player and an empty back stack, the default back behaviour runs and the activity
        // closes.
        if (player == null && supportFragmentManager.backStackEntryCount <= 0) {
            super.onBackPressed()
        } else {
            // finish() does not return early, so the check below still runs and also calls
            // showMiniPlayerScreen.
            if (uiPlayerViewModel.isPlaying.value == true && uiPlayerViewModel.showMiniPlayer.value == true) {
                finish()
            }
            // While audio plays, back collapses the player to the mini player instead of removing
            // it. Otherwise the player transaction is popped off the back stack.
            if (uiPlayerViewModel.isPlaying.value == true) {
                uiPlayerViewModel.showMiniPlayerScreen()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    private fun addPlayerFragment(
        href: String,
        showMiniPlayer: Boolean = false,
        enterFrom: String
    ) {
        uiPlayerViewModel.setMediaItemOnPlayer(href, enterFrom, true)
        if (showMiniPlayer) {
            uiPlayerViewModel.showMiniPlayerScreen()
        } else {
            uiPlayerViewModel.showFullScreen()
        }
        val fragment = PlayerComposeFragment()
        // The transaction is added to the back stack so that popBackStack in onBackPressed can
        // remove the player. commitAllowingStateLoss lets it commit even after the activity state
        // has been saved.
        supportFragmentManager.beginTransaction()
            .addToBackStack("backStack")
            .add(
                R.id.player_container,
                fragment,
                "PLAYER_FRAGMENT"
            )
            .commitAllowingStateLoss()
    }

    private fun setFavorites(favorites: List<FavoriteItem>) {
        // keep only the first item for each href
        val seen: MutableSet<String?> = HashSet()
        var uniqueData: ArrayList<FavoriteItem> = ArrayList()
        for (item in favorites) {
            // HashSet.add returns false for an href already seen, so hrefs a, b, a give [a, b].
            // Only the first null href is kept.
            if (seen.add(item.href)) {
                uniqueData.add(item)
            }
        }

        // setFavorites runs on every emission, and a null adapter marks the first call, so the
        // margin decoration is added only once and margins do not stack.
        if (binding.rvItems.adapter == null) {
            // add margin decorator to items
            val itemMargin = resources.getDimensionPixelSize(R.dimen.grid_margin)
            binding.rvItems.addItemDecoration(GridMarginDecorator(itemMargin))
        }

        binding.rvItems.adapter = FavoritesAdapter(uniqueData, ::openPlayer, ::deleteFavorite)
    }

    internal fun openPlayer(item: FavoriteItem) {
        // Playback uses the prayer's href, not the item href used above to drop duplicates. If
        // there is no prayer href, the tap does nothing.
        item.prayer?.href?.let {
            addPlayerFragment(
                it,
                false,
                AmplitudeLogger.EventLocation.GUIDE_DETAIL_SCREEN_STEP_CELL.propertyName
            )
        }
    }

    internal fun deleteFavorite(item: FavoriteItem) {
        viewModel.deleteFavorite(item)
    }

    private fun setTopics(topics: List<FavoriteTopic>) {
        binding.rvTopics.adapter = FavoritesTopicsAdapter(topics, ::onTopicSelected)
        // add margin decorator to items
        val itemMargin =
            resources.getDimensionPixelSize(R.dimen.results_list_fragment_header_list_item_margin_vertical)
        binding.rvTopics.addItemDecoration(
            HorizontalMarginDecorator(
                itemMargin,
                0,
                itemMargin,
                0
            )
        )
    }

    internal fun onTopicSelected(topic: FavoriteTopic) {
        viewModel.filterByTopic(topic)
    }

    override fun getScreenName(): String {
        return FAVORITE_SCREEN_NAME
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate uses the same back logic, and the result is still
        // passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
