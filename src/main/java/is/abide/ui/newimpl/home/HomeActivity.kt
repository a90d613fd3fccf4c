/*
 * Hosts the app's main navigation. The bottom bar's select listener turns a tab into a
 * HomeNavigationUtil position for showTab, which keeps one fragment per tab in tabs, shows it and
 * hides the rest. showOrAddFragment stacks overlays such as guides, share or a guide's steps in
 * the internal frame under one back-stack name, and every tab switch pops that name.
 * addPlayerFragment is the path media takes to the player: it sets the item on the shared
 * UiPlayerViewModel and adds the player fragment once. handleIntent runs for the launching intent
 * and for each new one, mapping extras and DeepLinkManager's link types onto these methods.
 */
package `is`.abide.ui.newimpl.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.braze.models.cards.Card
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.api.model.Device
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideServices
import `is`.abide.databinding.ActivityHomeBinding
import `is`.abide.databinding.DialogRateAppBinding
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.player.ui.PlayerComposeFragment
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.newimpl.alarm.SetAlarmActivity
import `is`.abide.ui.newimpl.bible.BibleFragment
import `is`.abide.ui.newimpl.donate.DonateActivity
import `is`.abide.ui.newimpl.guestpass.GuestPassDialogFragment
import `is`.abide.ui.newimpl.guides.GuidesFragment
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.onboarding.EmailCaptureCompose
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.player.music.BackgroundMusicActivity
import `is`.abide.ui.newimpl.playlist.list.PlaylistListFragment
import `is`.abide.ui.newimpl.profile.ProfileFragment
import `is`.abide.ui.newimpl.share.ShareFragment
import `is`.abide.ui.newimpl.sleep.NewSleepFragment
import `is`.abide.ui.newimpl.subscribe.TrialWithNoPaymentFragment
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.ui.newimpl.topics.NewTopicsFragment
import `is`.abide.utils.DeepLinkManager
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject

/**
 * The home screen: a bottom bar with the Today, Sleep, Topics, Bible and Profile tabs, the screens
 * the tabs open on top of them, and the player, full screen or mini.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), ProfileFragment.OnHistoryItemSelectionListener {

    interface OnDeviceSavedListener {
        fun onDeviceSaved(device: Device)
    }

    @Inject
    lateinit var prefereces: UserPreferences

    @Inject
    lateinit var playbackBrowserManager: MediaBrowserManager

    @Inject
    lateinit var backgroundBrowserManager: BackgroundBrowserManager

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var analytics: Analytics

    val uiPlayerViewModel: UiPlayerViewModel by viewModels()

    /** The newest content card, shown by the profile tab. */
    val contentCardInfo = MutableLiveData<Card?>()

    lateinit var billingClient: BillingClient

    lateinit var viewBinding: ActivityHomeBinding

    /**
     * Turns a bar tab id into the tab position that showTab receives.
     */
    private val navigation = HomeNavigationUtil()
    /**
     * Tab fragments by position, filled as each tab is first shown. After the activity is
     * recreated the array starts empty, and showTab finds the restored tabs by tag instead.
     */
    private val tabs = arrayOfNulls<Fragment>(TAB_COUNT)
    /**
     * Instances already handed to showOrAddFragment. Weak keys let a removed fragment be collected
     * without any explicit cleanup.
     */
    private val shownFragments = Collections.newSetFromMap(WeakHashMap<Fragment, Boolean>())

    /** The topic the Topics tab opens on, set before the tab is selected. */
    var topicTabName: String? = null
        private set

    /** The section the Sleep tab opens on. */
    var sleepTabName: String? = null
        private set

    override fun getScreenName(): String = "home_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Used by the purchase deep link, which starts its connection with
        // DeepLinkBillingListener.
        billingClient = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        viewBinding.bottomNavigation.setItems(R.xml.bottom_nav_tabs)
        // Every tab change goes through here: the tab id and a SleepColorsAction for this activity
        // become a position for showTab.
        viewBinding.bottomNavigation.setOnTabSelectListener { tabId ->
            showTab(navigation.onTabSelected(tabId, SleepColorsAction(this)))
        }
        lifecycleScope.launch {
            // collectLatest cancels the previous collect when a new playing state arrives, and
            // lifecycleScope ends the collection when the activity is destroyed.
            playbackBrowserManager.isPlayingFlow.collectLatest { playing ->
                PlayerStatusCollector(this@HomeActivity).collect({}, playing)
            }
        }
        uiPlayerViewModel.removePlayerView.observe(this) {
            supportFragmentManager.findFragmentByTag(PLAYER_TAG)?.let {
                // Allowing state loss lets the player be removed even after the activity's state
                // was saved, where a plain commit would throw.
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        AbideServices.get().let { services ->
            services.abideApi.getDevice(services.deviceId, DeviceProfileCallback(this, null), TAG)
        }
        // Acts on the launching intent; onNewIntent repeats this for each later intent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs first, so later reads of intent see this one rather than the launching
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The no-internet receiver is registered only while the activity is resumed, matching the
        // unregister in onPause.
        registerNoInternetBroadcast()
    }

    override fun onPause() {
        unregisterNoInternetBroadcast()
        super.onPause()
    }

    /** The extras and deep links that senders hand to the home screen. */
    private fun handleIntent(intent: Intent?) {
        // The checks below are independent. One intent can, for example, open the playlist list
        // and the subscribe screen and still act on a deep link.
        intent ?: return
        if (intent.getBooleanExtra("show_playlist", false)) {
            showOrAddFragment(PlaylistListFragment(), "secondary tag")
        }
        if (intent.getBooleanExtra("show_subscribe", false)) {
            openSubscribeActivity("onboarding")
        }
        // An empty key is treated like a missing one, and the source defaults to "push".
        intent.getStringExtra("start_player_from_braze")?.takeIf { it.isNotEmpty() }?.let {
            addPlayerFragment(it, false, intent.getStringExtra("enterfrom") ?: "push")
        }
        if (intent.getBooleanExtra("BackgroundMusicServiceIntent", false)) {
            initBackgroundMusicSelector("notification")
        }
        val data = intent.data
        when (DeepLinkManager(AbideServices.get()).getDeepLinkType(intent)) {
            DeepLinkManager.DEEP_LINK_SUBSCRIBE -> openSubscribeActivity("deep link")
            DeepLinkManager.DEEP_LINK_GUEST_PASS -> showGuestPass()
            DeepLinkManager.DEEP_LINK_SHOW_SLEEP_TAB -> selectItemAtPosition(HomeNavigationUtil.SLEEP_ITEM)
            // A link with no path passes an empty topic name.
            DeepLinkManager.DEEP_LINK_TOPICS -> navigateToTopic(data?.lastPathSegment ?: "")
            DeepLinkManager.DEEP_LINK_PURCHASE ->
                billingClient.startConnection(DeepLinkBillingListener(data?.lastPathSegment, this))
            DeepLinkManager.DEEP_LINK_ALARM_DAILY ->
                addPlayerFragment(intent.getStringExtra("url"), false, "alarm")
            DeepLinkManager.OPEN_PLAYER -> uiPlayerViewModel.showFullScreen()
            DeepLinkManager.DEEP_LINK_BRAZE -> data?.getQueryParameter("url")?.let {
                // Posting puts the redirect on the main thread's queue, so it runs after the
                // current intent handling returns.
                viewBinding.root.post(RedirectUriOpener(this, it))
            }
            DeepLinkManager.OPEN_NO_PAYMENT_TRIAL -> TrialWithNoPaymentFragment.show(supportFragmentManager)
            DeepLinkManager.DEEP_LINK_DONATIONS -> startActivity(Intent(this, DonateActivity::class.java))
            DeepLinkManager.DEEP_LINK_SHARE -> showOrAddFragment(ShareFragment(), "internal tag")
            DeepLinkManager.DEEP_LINK_GUIDES -> showOrAddFragment(GuidesFragment(), "internal tag")
            DeepLinkManager.DEEP_LINK_GUIDE -> data?.lastPathSegment?.let {
                // The guide href is built from the link's last segment: a segment "g1" gives the
                // API base followed by /v1/guides/g1.
                showOrAddFragment(GuideStepFragment(AppUrls.apiBaseUrl() + "/v1/guides/" + it, "deeplink"), "internal tag")
            }
            DeepLinkManager.DEEP_LINK_PRAYER, DeepLinkManager.DEEP_LINK_PRAYER_STREAM -> playLinkedPrayer(intent)
            DeepLinkManager.DEEP_LINK_ALARM ->
                startActivity(Intent(this, SetAlarmActivity::class.java).putExtra(SetAlarmActivity.EXTRA_ENTERED_FROM, "deeplink"))
            DeepLinkManager.DEEP_LINK_RATE -> showRateDialog()
            DeepLinkManager.DEEP_LINK_EMAIL_CAPTURE -> showOrAddFragment(EmailCaptureCompose(), "internal tag")
            DeepLinkManager.DEEP_LINK_BIAY, DeepLinkManager.DEEP_LINK_MASS_READING ->
                selectItemAtPosition(HomeNavigationUtil.BIBLE_ITEM)
            DeepLinkManager.DEEP_LINK_REFLECTION -> selectItemAtPosition(HomeNavigationUtil.HOME_ITEM)
        }
    }

    /**
     * Plays the prayer a link names: the id after /prayer/ (or the link's last path part), entered
     * from the link's source.
     */
    private fun playLinkedPrayer(intent: Intent) {
        val data = intent.data ?: return
        // With neither an extracted id nor a path segment, the link is dropped and nothing plays.
        val id = DeepLinkManager.extractPrayerDeepLinkInfo(data) ?: data.lastPathSegment ?: return
        // A null data string is read as empty, and a link without a source gets the source
        // "deeplink".
        val source = DeepLinkManager.extractPrayerDeepLinkSSource(intent.dataString.orEmpty()) ?: "deeplink"
        addPlayerFragment(AppUrls.apiBaseUrl() + "/v2/prayers/" + id, false, source)
    }

    /** Asks for a rating; yes opens the app's store page. */
    private fun showRateDialog() {
        val binding = DialogRateAppBinding.inflate(layoutInflater)
        // show() returns the dialog, which both buttons then dismiss.
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        binding.buttonNotNow.setOnClickListener { dialog.dismiss() }
        binding.buttonYes.setOnClickListener {
            dialog.dismiss()
            openRedirectUri("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Opens [url] with whichever app handles it. */
    fun openRedirectUri(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shows the tab of [position] (a HomeNavigationUtil index), hiding the others. */
    private fun showTab(position: Int) {
        // Popping the whole internal back stack first removes every overlay from
        // showOrAddFragment, so the new tab is never covered by a screen opened from another tab.
        supportFragmentManager.popBackStackImmediate(INTERNAL_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, fragment -> if (index != position && fragment != null) transaction.hide(fragment) }
        // Falls back to the fragment manager when the array has no entry, as after recreation. The
        // restored tab is then reused and no duplicate is added.
        val tab = tabs[position] ?: supportFragmentManager.findFragmentByTag(tabTag(position))
        if (tab == null) {
            val created = createTab(position)
            tabs[position] = created
            transaction.add(R.id.content_frame, created, tabTag(position))
        } else {
            tabs[position] = tab
            transaction.show(tab)
        }
        // Committed synchronously so that the tabs array and the fragment manager agree before the
        // next selection. State loss is allowed so that a selection after onSaveInstanceState does
        // not throw.
        transaction.commitNowAllowingStateLoss()
    }

    private fun createTab(position: Int): Fragment = when (position) {
        HomeNavigationUtil.SLEEP_ITEM -> NewSleepFragment()
        HomeNavigationUtil.TOPICS_ITEM -> NewTopicsFragment()
        HomeNavigationUtil.BIBLE_ITEM -> BibleFragment()
        HomeNavigationUtil.PROFILE_ITEM -> ProfileFragment()
        else -> NewTodayFragment()
    }

    /**
     * Only moves the bar's selection. showTab runs from the bar's select listener, not from here.
     */
    fun selectItemAtPosition(position: Int) {
        viewBinding.bottomNavigation.selectTabAtPosition(position)
    }

    /** The section the Sleep tab opens on when it is selected next: Today's narrators' "View all" sets it. */
    fun setTopicTabName(name: String) {
        sleepTabName = name
    }

    fun navigateToTopic(topicName: String) {
        topicTabName = topicName
        selectItemAtPosition(HomeNavigationUtil.TOPICS_ITEM)
    }

    fun navigateToSleepTab(sectionName: String) {
        sleepTabName = sectionName
        selectItemAtPosition(HomeNavigationUtil.SLEEP_ITEM)
    }

    /**
     * Shows [newInstance] over the current tab, adding it first when it is not added yet; back
     * returns to what was shown before. An instance shown before was destroyed when it left (its
     * view models cleared with it), so it comes back as a new one with its arguments.
     */
    fun showOrAddFragment(newInstance: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // add returns false for an instance already recorded. fragmentFactory then builds a new
        // one of the same class by name, which needs a public no-argument constructor, and copies
        // the arguments across, so a reopened GuideStepFragment keeps its href.
        if (newInstance.isAdded) transaction.show(newInstance)
        else transaction.add(R.id.internal_content_frame, if (shownFragments.add(newInstance)) newInstance else
            supportFragmentManager.fragmentFactory.instantiate(classLoader, newInstance.javaClass.name).apply { arguments = newInstance.arguments }, tag)
        // Every overlay shares INTERNAL_BACK_STACK, so showTab can pop all of them at once while
        // back pops them one at a time.
        transaction.addToBackStack(INTERNAL_BACK_STACK).commitAllowingStateLoss()
    }

    /** The Profile tab hands its host the history item picked, which plays. */
    override fun onHistoryItemSelected(trackItem: Uri?) {
        // A null uri becomes a null key, which addPlayerFragment ignores.
        addPlayerFragment(trackItem?.toString(), source = "history")
    }

    /** Plays [mediaKey] in the player, full screen or as the mini player. */
    fun addPlayerFragment(mediaKey: String?, showMiniPlayer: Boolean = false, source: String) {
        mediaKey ?: return
        // The item and the screen mode go to the shared view model first. The fragment is added
        // only when none carries PLAYER_TAG, so repeated calls change the media in the existing
        // player.
        uiPlayerViewModel.setMediaItemOnPlayer(mediaKey, source, true)
        if (showMiniPlayer) uiPlayerViewModel.showMiniPlayerScreen() else uiPlayerViewModel.showFullScreen()
        if (supportFragmentManager.findFragmentByTag(PLAYER_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.player_container, PlayerComposeFragment(), PLAYER_TAG)
                .commitAllowingStateLoss()
        }
    }

    /** Plays the playlist's item at [index]. */
    fun addPlayerForPlaylistFragment(playlist: PlaylistResponse, showMiniPlayer: Boolean, index: Int) {
        // An index out of range, or a missing prayer or href, yields null and nothing plays; for
        // example, index 2 of a two-item playlist.
        addPlayerFragment(playlist.items.getOrNull(index)?.prayer?.href, showMiniPlayer, "playlist")
    }

    fun initBackgroundMusicSelector(enteredFrom: String) {
        startActivity(Intent(this, BackgroundMusicActivity::class.java))
    }

    fun openSubscribeActivity(enteredFrom: String) {
        startActivity(Intent(this, SubscribeActivity::class.java).putExtra(SubscribeActivity.ENTERED_FROM, enteredFrom))
    }

    fun showGuestPass() {
        GuestPassDialogFragment.getInstance("home_screen").show(supportFragmentManager, "GUEST_PASS")
    }

    /** Opens sign-in when [isFromRoll], else sign-up. */
    fun getIntentCreateAccount(isFromRoll: Boolean = false) {
        val intent = Intent(this, OnboardingActivity::class.java)
        // The welcome page index is passed for sign-in; otherwise only the entry source is passed.
        if (isFromRoll) intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_WELCOME)
        else intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, "home screen")
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val player = supportFragmentManager.findFragmentByTag(PLAYER_TAG)
        // Back first shrinks a full-screen player to the mini player, then pops an overlay, then
        // returns to the home tab, and only after that leaves. A null showMiniPlayer value is not
        // false, so that case moves on to the next step.
        if (player != null && uiPlayerViewModel.showMiniPlayer.value == false) {
            uiPlayerViewModel.showMiniPlayerScreen()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (viewBinding.bottomNavigation.currentTabPosition != HomeNavigationUtil.HOME_ITEM) {
            selectItemAtPosition(HomeNavigationUtil.HOME_ITEM)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val TAG = "HomeActivity"
        /**
         * Size of tabs. Every position passed to showTab must be below it, or indexing the array
         * throws.
         */
        const val TAB_COUNT = 5
        const val PLAYER_TAG = "PLAYER_FRAGMENT"
        /**
         * Back-stack name shared by all of showOrAddFragment's entries, which lets showTab pop
         * them together.
         */
        private const val INTERNAL_BACK_STACK = "internal"

        /** Set once the user leaves the offline dialog for offline mode; no further dialog shows. */
        @JvmStatic
        var offlineDialogDismissed: Boolean = false
            /**
             * Kept in the companion, so it is shared by every HomeActivity instance in the
             * process.
             */
            private set

        @JvmStatic
        fun markOfflineDialogDismissed() {
            offlineDialogDismissed = true
        }

        /**
         * Position 2 gives "tab_2", and showTab uses this tag to find a restored tab.
         */
        private fun tabTag(position: Int) = "tab_$position"
    }
}
