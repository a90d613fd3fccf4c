/*
 * Shows downloaded content as a ViewPager of per-category OfflineItemsFragment pages, with a
 * horizontal topic list kept in step with it and a player fragment that can be layered on top. Tab
 * names come from DownloadsViewModel: onCreate observes tabsOrder, then calls getTabsPosition, and
 * each emitted list rebuilds both the topic adapter and the pager adapter. Launching through
 * getIntentOffline sets preferences.offlineModeActive, and onDestroy clears it again. Back
 * handling checks for the "PLAYER_FRAGMENT" tag and reads the playing and mini-player state in
 * UiPlayerViewModel.
 */
package `is`.abide.ui.newimpl.downloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityOfflineBinding
import `is`.abide.player.ui.PlayerComposeFragment
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.newimpl.favorites.FavoriteTopic
import `is`.abide.ui.newimpl.favorites.FavoritesTopicsAdapter
import `is`.abide.ui.newimpl.util.HorizontalMarginDecorator
import `is`.abide.utils.TrackType
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class DownloadsActivity : Hilt_DownloadsActivity() {

    companion object {

        const val EXTRA_FROM_OFFLINE_MODE = "from_offline_mode"

        /**
         * Opens the screen without the offline extra, so onCreate reads false and writes false to
         * preferences.offlineModeActive.
         */
        fun getIntent(context: Context) = Intent(context, DownloadsActivity::class.java)
        /**
         * Opens the screen with EXTRA_FROM_OFFLINE_MODE set to true, which onCreate copies into
         * fromOfflineDialog and preferences.offlineModeActive.
         */
        fun getIntentOffline(context: Context) =
            Intent(context, DownloadsActivity::class.java).apply {
                putExtra(EXTRA_FROM_OFFLINE_MODE, true)
            }
    }

    @Inject
    lateinit var preferences: UserPreferences

    override fun getScreenName(): String {
        return "offline_screen"
    }

    private lateinit var viewBinding: ActivityOfflineBinding

    var fromOfflineDialog = false

    private val downloadViewModel: DownloadsViewModel by viewModels()

    private val uiPlayerViewModel: UiPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOfflineBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setListeners()
        // A missing extra defaults to false, so any earlier offline flag is overwritten on every
        // launch.
        fromOfflineDialog = intent.getBooleanExtra(EXTRA_FROM_OFFLINE_MODE, false)
        preferences.offlineModeActive = fromOfflineDialog
        uiPlayerViewModel.reduceMiPlayerPadding()
        // The observer is registered before getTabsPosition is called, so it is already listening
        // when the view model publishes the tab order.
        downloadViewModel.tabsOrder.observe(this) {
            initViews(it)
            setTabsName(it)
        }
        downloadViewModel.getTabsPosition()
        // When the player asks to be removed, this goes through the same back logic that the
        // system back button uses.
        uiPlayerViewModel.removePlayerView.observe(this) {
            this@DownloadsActivity.onBackPressed()
        }
    }

    override fun onBackPressed() {

        // With no player fragment attached and an empty back stack, the player cannot be on
        // screen, so a normal back press runs and the player padding is restored.
        if (supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT") == null && supportFragmentManager.backStackEntryCount <= 0) {
            super.onBackPressed()
            uiPlayerViewModel.playerPaddingToDefault()
        } else {

            // Both values are read with !!, so they must be set before back is pressed while the
            // player is up, or this throws a NullPointerException. finish() does not return early,
            // so the steps below still run.
            if (uiPlayerViewModel.isPlaying.value!! && uiPlayerViewModel.showMiniPlayer.value!!) {
                finish()
            }

            // While playback continues, back collapses the player to the mini player instead of
            // removing it. Otherwise the player fragment is popped off the back stack.
            if (uiPlayerViewModel.isPlaying.value!!) {
                uiPlayerViewModel.showMiniPlayerScreen()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The media item is set and the full or mini mode is chosen before the fragment is added. The
     * "PLAYER_FRAGMENT" tag is what onBackPressed looks up, and adding to the back stack lets
     * popBackStack remove it.
     */
    fun addPlayerFragment(href: String, showMiniPlayer: Boolean = false, enterFrom: String) {
        uiPlayerViewModel.setMediaItemOnPlayer(href, enterFrom, true)
        if (showMiniPlayer) {
            uiPlayerViewModel.showMiniPlayerScreen()
        } else {
            uiPlayerViewModel.showFullScreen()
        }

        supportFragmentManager.beginTransaction()
            .addToBackStack("backStack")
            .add(
                R.id.player_container,
                PlayerComposeFragment(), "PLAYER_FRAGMENT"
            )
            .commitAllowingStateLoss()
    }

    /**
     * A null list is ignored. Each tab string serves as both fields of its FavoriteTopic, so the
     * list shown in the topic row matches the order of the pager pages.
     */
    private fun initViews(tabs: List<String>?) {

        tabs?.let {
            val topics = tabs.map {
                FavoriteTopic(it, it)
            }
            viewBinding.rvTopics.adapter =
                FavoritesTopicsAdapter(topics, ::onTopicSelected)
            viewBinding.vpOffline.adapter = OfflineViewPagerAdapter(supportFragmentManager, it)
            val horizontalMargin =
                resources.getDimensionPixelSize(R.dimen.results_list_fragment_header_list_item_margin_vertical)
            viewBinding.rvTopics.addItemDecoration(
                HorizontalMarginDecorator(
                    horizontalMargin,
                    0,
                    horizontalMargin,
                    0
                )
            )
        }
    }

    private fun onTopicSelected(topic: FavoriteTopic) {
        // Maps a topic string to a pager position, and any unmatched string falls back to the
        // meditation tab. For example, "story" leads to showSection(DownloadTab.SLEEP_TAB.value).
        when (topic.topic) {
            "bible-reading", "Bible reading" -> {
                showSection(DownloadTab.BIBLE_READING_TAB.value)
            }
            "story", "Sleep story" -> {
                showSection(DownloadTab.SLEEP_TAB.value)
            }
            "devotional", "Devotional" -> {
                showSection(DownloadTab.DEVOTIONAL_TAB.value)
            }
            else -> {
                showSection(DownloadTab.MEDITATION_TAB.value)
            }
        }
    }

    override fun onDestroy() {
        // Undoes the flag written in onCreate, so offline mode lasts only as long as this
        // activity.
        preferences.offlineModeActive = false
        super.onDestroy()
    }

    /**
     * Keeps the pager and the topic highlight on the same index. It is called both from topic taps
     * and from pager swipes, and it casts the adapter set by initViews.
     */
    private fun showSection(position: Int) {
        viewBinding.vpOffline.setCurrentItem(position, true)
        (viewBinding.rvTopics.adapter as FavoritesTopicsAdapter).setCurrentItem(position)
    }

    private fun setListeners() {
        viewBinding.vpOffline.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe updates the highlighted topic through the same path that a topic tap uses.
            override fun onPageSelected(position: Int) {
                showSection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun setTabsName(tabs: List<String>?) {
        tabs?.let {
            val meditations = getString(R.string.meditations)
            val bedtimeStories = getString(R.string.bedtime_stories)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and other
     * pages go no further than STARTED.
     */
    class OfflineViewPagerAdapter(fm: FragmentManager, private val tabs: List<String>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Matches the tab name against fixed strings to pick a TrackType, and any name it does not
         * recognise gets a meditation page.
         */
        override fun getItem(position: Int): Fragment {
            val type = if (tabs[position] == "Bible reading" || tabs[position] == "bible reading") {
                TrackType.TrackTypeBibleReading()
            } else if (tabs[position] == "story" || tabs[position] == "Sleep story") {
                TrackType.TrackTypeBedtimeStory()
            } else if (tabs[position] == "devotional" || tabs[position] == "Devotional") {
                TrackType.TrackTypeDevotional()
            } else {
                TrackType.TrackTypeMeditation()
            }
            return OfflineItemsFragment.getInstance(type)
        }
    }
}
