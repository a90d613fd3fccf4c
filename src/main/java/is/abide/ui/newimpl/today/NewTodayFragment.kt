/*
 * Runs the home "today" screen: a RecyclerView shows a header adapter followed by a paged sections
 * adapter, joined in one ConcatAdapter built at construction and attached in onViewCreated. Header
 * taps and section-item callbacks either call the shared view model or open screens through the
 * HomeActivity host, and destinations the view model emits come back through navigate. Paging load
 * states drive the swipe-refresh spinner, the progress bar and error toasts. LiveData observers
 * and onResume push title, streak and notification data into the header. Streak data also decides
 * which streak sheet to show, using the lastGraceDate and showHooray preferences that persist
 * across days.
 */
package `is`.abide.ui.newimpl.today

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.braze.support.getTimeFromEpochInSeconds
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.api.model.Respose.ViewAllStyle
import `is`.abide.databinding.FragmentNewTodayBinding
import `is`.abide.journal.JournalActivity
import `is`.abide.presentation.base.NavigationDestination
import `is`.abide.presentation.base.ViewState
import `is`.abide.presentation.today.NewTodayViewModel
import `is`.abide.presentation.today.TodayNavigationDestination
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.model.today.TodaySectionTypeApiModel
import `is`.abide.repository.database.table.Notification
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.extensions.showToast
import `is`.abide.ui.newimpl.achievement.confirmation.ConfirmAchievementDialog
import `is`.abide.ui.newimpl.bible.seeall.SeeAllBibleFragment
import `is`.abide.ui.newimpl.debug.DebugScreenActivity
import `is`.abide.ui.newimpl.devotional.DevotionalSeeAllFragment
import `is`.abide.ui.newimpl.donate.DonateActivity
import `is`.abide.ui.newimpl.guestpass.GuestPassDialogFragment
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.narratordetail.NarratorDetailFragment
import `is`.abide.ui.newimpl.notificationcenter.NotificationFragment
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.personalhistory.HistoryFragment
import `is`.abide.ui.newimpl.personalhistory.PersonalHistoryFragment
import `is`.abide.ui.newimpl.previousmeditation.PreviousMeditationFragment
import `is`.abide.ui.newimpl.today.adapters.TodayHeaderAdapter
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.viewholders.ShowSectionsViewAll
import `is`.abide.ui.newimpl.today.viewholders.TodayHeaderViewHolder
import `is`.abide.ui.newimpl.util.AbideDateUtil
import `is`.abide.ui.newimpl.util.DatePartingType
import `is`.abide.ui.newimpl.util.InternalDeepLinks
import `is`.abide.ui.recyclerviewdecorators.VerticalMarginItemDecoration
import `is`.abide.ui.search.SearchRevampFragment
import `is`.abide.ui.streak.confirmation.ConfirmStreaksFragment
import `is`.abide.ui.streak.dashboard.StreakDashboardFragment
import `is`.abide.ui.streak.grace.GraceStreaksFragment
import `is`.abide.ui.streak.grace.HoorayStreaksFragment
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements TodaySectionsClickListener, so the section callbacks below turn item taps into
 * view-model actions or host navigation; many paths cast requireActivity() to HomeActivity and so
 * need that host.
 */
@AndroidEntryPoint
class NewTodayFragment :
    Hilt_NewTodayFragment(),
    TodaySectionUiModel.TodaySectionsClickListener {

    /**
     * Scoped to the activity, so this fragment shares one view-model instance with others in the
     * same activity, and it outlives recreation of this fragment's view.
     */
    override val viewModel: NewTodayViewModel by activityViewModels()

    /**
     * Read for account email, premium access, tooltip and indicator flags, and the streak-sheet
     * state (lastGraceDate, showHooray).
     */
    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var analytics: Analytics

    /**
     * Always adapter index 0 in concatAdapter; every later concatAdapter.adapters[0] cast to
     * TodayHeaderAdapter depends on that order.
     */
    private lateinit var todayHeaderAdapter: TodayHeaderAdapter

    /**
     * Second adapter in concatAdapter; refresh() reloads its paging source and is called by
     * swipe-to-refresh, refreshEvent, refreshListEvent and refreshScreen.
     */
    internal val todaySectionsAdapter = NewTodayPagingAdapter()

    /**
     * Assigned in init, so it is set before any view callback reads it.
     */
    internal lateinit var concatAdapter: ConcatAdapter

    /**
     * Set in onCreateView; all view access in this class goes through it afterwards.
     */
    internal lateinit var viewBinding: FragmentNewTodayBinding

    // Tracks taps on the header that unlock the debug screen.
    private var firstDebugClick: Date? = Date()
    /**
     * Number of taps inside the current five-second window that starts at firstDebugClick.
     */
    private var debugClickCount: Int = 0

    /**
     * Kept with loadStatesJob so registerObserver can cancel the previous collectors before
     * starting new ones; without that, each refreshEvent would add another pair of collectors.
     */
    private var sectionsJob: Job? = null
    private var loadStatesJob: Job? = null

    /**
     * Runs at construction, before injection and attachment; the listener lambdas read
     * preferences, resources and the activity only when tapped, by which time those are available.
     */
    init {
        todayHeaderAdapter = TodayHeaderAdapter(
            TodayHeaderViewHolder.OnClickListener {
                // A premium user without an account email is prompted to create an account instead
                // of getting the gift action.
                if (preferences.isPremiumUser() &&
                    preferences.accountData?.email.isNullOrEmpty()
                ) {
                    OnboardingActivity.launchPrompt(
                        requireActivity(),
                        resources.getString(R.string.contextual_prompt_top_home),
                        resources.getString(R.string.account_create_account),
                        "today screen"
                    )
                } else {
                    // All other users go to the view model's gift action.
                    viewModel.onOpenGiftAction()
                }
            },
            TodayHeaderViewHolder.OnBackgroundMusicListener {
                (requireActivity() as HomeActivity).initBackgroundMusicSelector("home screen")
            },
            TodayHeaderViewHolder.OnDonateClickListener {
                // The donate event is sent with its entry point before the donate screen opens.
                val properties = mutableMapOf<String, String>()
                properties["enteredFrom"] = "today screen"
                Analytics.getInstance().sendEventToBackend(
                    "donateScreenShown",
                    properties
                )
                openDonatePage()
            },
            TodayHeaderViewHolder.OnDebugClickListener {
                // Worked case: the window starts at t=0 with count 1, taps at t=1..4 raise it to
                // 5, two more before t=5 reach 7 and open the pin dialog; a tap at t=6 instead
                // restarts at count 1. The first tap compares against the time the fragment was
                // constructed.
                val currentTime = Date()
                val oldDate = firstDebugClick
                if (oldDate != null) {
                    val diff = currentTime.getTimeFromEpochInSeconds() -
                        oldDate.getTimeFromEpochInSeconds()
                    // More than five seconds since the window began starts a new window that
                    // counts this tap as the first.
                    if (diff > 5) {
                        firstDebugClick = currentTime
                        debugClickCount = 1
                    } else {
                        debugClickCount += 1
                    }

                    // The count resets as soon as the dialog opens, so another seven taps are
                    // needed to open it again.
                    if (debugClickCount >= 7) {
                        debugClickCount = 0

                        // Launch dialog that checks the pin.
                        val alert = AlertDialog.Builder(context)

                        alert.setTitle("")

                        // Set an EditText view to get user input
                        val input = EditText(context)
                        // Password variation masks the pin as it is typed.
                        input.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        alert.setView(input)
                        // With cancel disabled, only the OK or Cancel button closes the dialog.
                        alert.setCancelable(false)

                        alert.setPositiveButton("OK") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The typed text must equal a fixed pin exactly; any other entry just
                            // closes the dialog.
                            if (input.text.toString() == "157") {
                                val intent = Intent(context, DebugScreenActivity::class.java)
                                startActivity(intent)
                            }
                        }

                        alert.setNegativeButton("Cancel") { dialog, _ ->
                            dialog.cancel()
                        }

                        alert.setCancelable(false)
                        alert.show()
                    }
                }
            },
            TodayHeaderViewHolder.OnOpenStreaksListener {
                (activity as HomeActivity).showOrAddFragment(
                    StreakDashboardFragment(),
                    "internal tag"
                )
            },
            TodayHeaderViewHolder.OnOpenNotificationListener {
                (activity as HomeActivity).showOrAddFragment(
                    NotificationFragment(),
                    "internal tag"
                )
            },
            TodayHeaderViewHolder.OnOpenSearchListener {
                (activity as HomeActivity).showOrAddFragment(
                    SearchRevampFragment(),
                    "internal tag"
                )
            },
            false,
            false,
            null,
            false,
            false,
            emptyList()
        )
        // Header first, then sections, so the header always stays at the top of the list.
        concatAdapter = ConcatAdapter(todayHeaderAdapter, todaySectionsAdapter)
    }

    /**
     * Reloads only the paged sections; header data is left as it is.
     */
    override fun refreshScreen() {
        todaySectionsAdapter.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentNewTodayBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each refresh event reloads the sections and restarts the collectors; registerObserver
        // cancels the old ones first, so only one pair runs.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            todaySectionsAdapter.refresh()
            registerObserver()
        }
        // Chooses the background before the list is set up.
        setDatePartingTheme()
        (concatAdapter.adapters[0] as TodayHeaderAdapter).setPreferences(
            hasAccount = !preferences.accountData?.email.isNullOrEmpty(),
            isPremium = preferences.accountData?.premiumAccess,
            showNewMusicIndicator = preferences.showNewMusicIndicator,
            showNotificationIndicator = false
        )
        // The result arrives later through the headerInformation observer registered below.
        viewModel.fetchHeaderData()
        // The adapter must be on the RecyclerView before registerObserver starts submitting paging
        // data, and the swipe listener needs the binding from onCreateView.
        setupSectionsRecyclerView()
        registerObserver()
        registerListeners()

        // Skipped when userLogger is null.
        Analytics.getInstance().userLogger?.homeScreenFromOnboardingShown()

        // A non-null list event from the media browser reloads the sections once.
        viewModel.mediaBrowserManager
            .refreshListEvent
            .observe(
                viewLifecycleOwner,
                { state ->
                    if (state != null) {
                        todaySectionsAdapter.refresh()
                        // Resetting to null consumes the event. The observer then receives null and
                        // does nothing.
                        viewModel.mediaBrowserManager
                            .refreshListEvent.postValue(null)
                    }
                }
            )

        // The host activity's launch intent can carry an internal deep link for this screen.
        val navigationIntent =
            (requireActivity() as HomeActivity).intent
        if (navigationIntent != null) {
            // handleInternalLink removes the extra after acting on it, so a later onViewCreated on
            // the same intent does not open the screen again.
            if (navigationIntent.hasExtra("internal_deeplink")) {
                handleInternalLink(
                    navigationIntent.getStringExtra("internal_deeplink")
                )
            }
        }

        // Runs in the fragment's scope, not the view's, two seconds after the view is created; the
        // callback clears homeToolTips, so the tooltips are offered only until the header adapter
        // calls it.
        lifecycleScope.launch {
            delay(2000)
            (concatAdapter.adapters[0] as TodayHeaderAdapter).onCheckTooltips(
                preferences.homeToolTips
            ) {
                preferences.homeToolTips = false
            }
        }

        // The header takes a list of titles, so the single value is wrapped.
        viewModel.headerInformation.observe(
            viewLifecycleOwner
        ) { data ->
            data?.let {
                (concatAdapter.adapters[0] as TodayHeaderAdapter).setTitle(listOf(it))
            }
        }

        // Both streak sources write the same header value, and notifyDataSetChanged redraws the
        // header rows.
        viewModel.headerStreaks.observe(viewLifecycleOwner) { streaks ->
            streaks?.let {
                (concatAdapter.adapters[0] as TodayHeaderAdapter).setStreaksValue(it)
                (concatAdapter.adapters[0] as TodayHeaderAdapter).notifyDataSetChanged()
            }
        }

        viewModel.accountRepository.refreshHeader.observe(viewLifecycleOwner, { streaks ->
            streaks?.let {
                (concatAdapter.adapters[0] as TodayHeaderAdapter).setStreaksValue(it)
                (concatAdapter.adapters[0] as TodayHeaderAdapter).notifyDataSetChanged()
            }
        })

        // A track completed on a day the streak had not counted yet (CompletionTrackActivity): the
        // streak confirmation, unless the day kept a streak from its grace period (hooray instead).
        viewModel.accountRepository.showConfirmationEvent.observe(viewLifecycleOwner) { show ->
            if (show == true && !preferences.showHooray) showSheet(ConfirmStreaksFragment(), "streak confirmation")
        }

        // Rebuilds all header flags, with the notification dot taken from the latest list.
        viewModel.allNotifications.observe(viewLifecycleOwner) {
            checkNotifications(items = it)
        }

        // Requests streak data when the view is created; onResume fetches it again through
        // checkStreakDataForHeader.
        viewModel.getStreaks()
    }

    /**
     * Picks one of six backgrounds from time of day and night mode; for example, AFTERNOON in
     * night mode gives payment_background_afternoon_dark.
     */
    private fun setDatePartingTheme() {
        val type = AbideDateUtil.getDayPartingType()

        // Without a context the mode is 0, which does not match UI_MODE_NIGHT_YES, so the light
        // backgrounds are used.
        val mode: Int = context?.resources?.configuration?.uiMode ?: 0
        // The infix and binds tighter than ==, so the night bits are masked first and then
        // compared.
        val isDarkMode: Boolean = mode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        // get the background for the given date parting type and light or dark mode
        val background: Int = when (type) {
            DatePartingType.MORNING -> {
                if (isDarkMode) R.drawable.payment_background_morning_dark
                else R.drawable.payment_background_morning_light
            }
            DatePartingType.AFTERNOON -> {
                if (isDarkMode) R.drawable.payment_background_afternoon_dark
                else R.drawable.payment_background_afternoon_light
            }
            DatePartingType.NIGHT -> {
                if (isDarkMode) R.drawable.payment_background_night_dark
                else R.drawable.payment_background_night_light
            }
        }

        // set the background
        viewBinding.frameContainer.setBackgroundResource(background)
    }

    /**
     * linkName must match an InternalDeepLinks constant name exactly, or valueOf throws
     * IllegalArgumentException; only PERSONAL_HISTORY opens a screen, but the extra is removed for
     * any valid name.
     */
    private fun handleInternalLink(linkName: String?) {
        if (linkName != null) {
            val internalLinkEnum = InternalDeepLinks.valueOf(linkName)
            when (internalLinkEnum) {
                InternalDeepLinks.PERSONAL_HISTORY -> {
                    (requireActivity() as HomeActivity).showOrAddFragment(
                        HistoryFragment(),
                        "internal tag"
                    )
                }
                else -> {}
            }
            (requireActivity() as HomeActivity).intent.removeExtra("internal_deeplink")
        }
    }

    /**
     * Binds the combined header-and-sections adapter, adds the vertical margin between items, and
     * animates inserted rows sliding up.
     */
    private fun setupSectionsRecyclerView() {
        viewBinding.todayItemsRecyclerView.adapter = concatAdapter

        viewBinding.todayItemsRecyclerView.addItemDecoration(
            VerticalMarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.today_fragment_sections_vertical_margin)
            )
        )
        viewBinding.todayItemsRecyclerView.itemAnimator = SlideInUpAnimator()
    }

    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed;
     * collectLatest drops work on an older PagingData or load state when a newer one arrives.
     */
    private fun registerObserver() {
        sectionsJob?.cancel()
        loadStatesJob?.cancel()
        sectionsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.todaySections.collectLatest { pagingData ->
                submitSections(pagingData)
            }
            todaySectionsAdapter.notifyDataSetChanged()
        }

        loadStatesJob = viewLifecycleOwner.lifecycleScope.launch {
            todaySectionsAdapter.loadStateFlow.collectLatest { loadStates ->
                handleLoadingStates(loadStates)
            }
        }
    }

    /**
     * Only the refresh state drives the spinners, while both states are checked for errors; append
     * comes first, so when both have failed the append error's message is used.
     */
    internal fun handleLoadingStates(loadingStates: CombinedLoadStates) {
        val appendState = loadingStates.append
        val refreshState = loadingStates.refresh

        updateLoadingIndicatorViews(refreshState)
        handleErrorLoadingState(listOf(appendState, refreshState))
    }

    /**
     * Swipe-to-refresh reloads only the paged sections; the spinner is turned off by
     * updateLoadingIndicatorViews once the refresh stops loading.
     */
    private fun registerListeners() {
        viewBinding.todayFragmentSwipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch(Dispatchers.Main) {
                todaySectionsAdapter.refresh()
            }
        }
    }

    /**
     * Only updates the indicator that is already showing, and the swipe spinner takes priority;
     * once the progress bar is GONE, this method never shows it again, and with neither visible it
     * does nothing.
     */
    private fun updateLoadingIndicatorViews(refreshLoadState: LoadState) {
        if (viewBinding.todayFragmentSwipeRefreshLayout.isRefreshing) {
            viewBinding.todayFragmentSwipeRefreshLayout.isRefreshing =
                refreshLoadState is LoadState.Loading
        } else if (viewBinding.todayFragmentProgressBar.visibility == View.VISIBLE) {
            viewBinding.todayFragmentProgressBar.visibility =
                if (refreshLoadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stops at the first error state; with no error it returns at once.
     */
    private fun handleErrorLoadingState(loadingStates: List<LoadState>) {
        val errorState =
            loadingStates.firstOrNull { it is LoadState.Error } ?: return

        // Falls back to the generic failure string when the throwable has no localized message.
        val errorMessage =
            (errorState as LoadState.Error).error.localizedMessage
                ?: getString(R.string.today_fragment_loading_failure_error_msg)

        // When offline, the host shows its offline dialog and a no-internet toast, and the error's
        // own message is not shown; this requires a BaseActivity host.
        if (viewModel.networkUtil.isConnected().not()) {
            (requireActivity() as BaseActivity).showOfflineDialog = true
            (requireActivity() as BaseActivity).showOfflineDialog()
            showToast(getString(R.string.no_internet_connection))
        } else {
            showToast(errorMessage)
        }
    }

    /**
     * Forwards the tap to the view model without the section.
     */
    override fun onViewPreviousMeditations(section: TodaySectionItem.DailyMeditation) {
        viewModel.onViewPreviousMeditationsAction()
    }

    override fun onPlay(sectionItem: TodaySectionItem.DailyMeditation, sectionName: String) {
        viewModel.onPlayMeditationAction(
            sectionItem,
            sectionName
        )
    }

    /**
     * Opens the player directly through the host with the quick-help location name, without going
     * through the view model.
     */
    override fun onQuickHelpClick(sectionItem: TodaySectionItem.QuickHelp, sectionName: String) {
        (requireActivity() as HomeActivity).addPlayerFragment(
            sectionItem.href,
            false,
            AmplitudeLogger.EventLocation.HOME_SCREEN_QUICK_HELP.propertyName
        )
    }

    /**
     * The journal needs an account email; without one, the user gets the account prompt for the
     * journal.
     */
    override fun onOpenJournal() {
        if (viewModel.preferences.accountData?.email.isNullOrEmpty()) {
            OnboardingActivity.launchPrompt(
                requireActivity(),
                resources.getString(R.string.contextual_prompt_journal_title),
                resources.getString(R.string.contextual_prompt_journal_subtitle),
                "journal module"
            )
        } else {
            viewModel.onJournalAction()
        }
    }

    override fun onOpenGuide(guide: TodaySectionItem.RecentGuide, sectionName: String) {
        viewModel.onOpenGuideAction(
            guide
        )
    }

    override fun openBibleReading(item: TodaySectionItem.FullLandscape, sectionName: String) {
        viewModel.openBibleRead(item, sectionName)
    }

    override fun openBedtimeStory(item: TodaySectionItem.FullLandscape, sectionName: String) {
        viewModel.openBedtimeStory(item, sectionName)
    }

    /**
     * Switches the host to its item at position 1.
     */
    override fun onViewAllClick() {
        (requireActivity() as HomeActivity).selectItemAtPosition(1)
    }

    /**
     * The first page href is stored before the see-all fragment is created, so it is already set
     * when that fragment starts.
     */
    override fun onViewAllBibleClick(href: String) {
        viewModel.bibleRepository.setFirstBiblePage(href)
        (requireActivity() as HomeActivity).showOrAddFragment(
            SeeAllBibleFragment("Daily Bible"),
            "internal tag"
        )
    }

    /**
     * A kind equal to VIEW_ALL_REDIRECT switches the host to position 1; otherwise a null URL does
     * nothing.
     */
    override fun onViewAllClick(viewAllUrl: String?, viewAllKind: String?, sectionTitle: String?) {
        if (viewAllKind == "view-all-redirect-screen-sleep") {
            (requireActivity() as HomeActivity).selectItemAtPosition(1)
        } else {
            viewAllUrl?.let {
                viewModel.meditationRepository.setFirstDevotionalPage(it)
                viewModel.setDevotionalFragmentDetails(
                    title = sectionTitle ?: "",
                    style = ViewAllStyle.values().firstOrNull {
                        it.styleValue == viewAllKind
                    } ?: ViewAllStyle.DATE
                )
                (requireActivity() as HomeActivity).showOrAddFragment(
                    DevotionalSeeAllFragment(),
                    "internal tag"
                )
            }
        }
    }

    /**
     * Taps that arrive while the view is below STARTED, for example during a pause, are ignored.
     */
    override fun openContent(item: TodaySectionItem.PortraitFeaturedContent, sectionName: String) {
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.openPortraitFeaturedContent(item, sectionName)
        }
    }

    companion object {
        /**
         * Has the same value as the literal compared in onViewAllClick.
         */
        const val VIEW_ALL_REDIRECT = "view-all-redirect-screen-sleep"
    }

    /**
     * Unlike onViewAllClick, this always opens the list: a null URL is stored as "", a null title
     * becomes "", and an unmatched style becomes DATE.
     */
    override fun onViewMoreDevotional(sectionName: String, url: String?, viewAllTitle: String?, viewAllStyle: String?) {
        viewModel.meditationRepository.setFirstDevotionalPage(url ?: "")
        viewModel.setDevotionalFragmentDetails(
            viewAllTitle ?: "",
            ViewAllStyle.values().firstOrNull {
                it.styleValue == viewAllStyle
            } ?: ViewAllStyle.DATE
        )
        (requireActivity() as HomeActivity).showOrAddFragment(
            DevotionalSeeAllFragment(),
            "internal tag"
        )
    }

    /**
     * Stores the item's view-all data on the repository, then opens it as portrait content; a null
     * item does nothing.
     */
    override fun onPlayClick(item: TodaySectionItem.CarrouselContent?, sectionTitle: String?) {
        item?.let {
            viewModel.meditationRepository.setFirstDevotionalPage(item.viewAllUrl ?: "")
            viewModel.meditationRepository.setTitle(item.itemTitle ?: "")
            // Only a style that matches some ViewAllStyle is kept; any other value, or null, is
            // stored as "".
            viewModel.meditationRepository.setViewAllStyle(
                ViewAllStyle.values().firstOrNull {
                    it.styleValue == item.viewAllStyle
                }?.styleValue ?: ""
            )
            viewModel.openPortraitFeaturedContent(
                item.toPortraitFeaturedContent(),
                sectionTitle ?: ""
            )
        }
    }

    /**
     * A null href is ignored here and in onUnFollow.
     */
    override fun onFollow(href: String?) {
        href?.let {
            viewModel.onFollow(it)
        }
    }

    override fun onUnFollow(href: String?) {
        href?.let {
            viewModel.onUnfollow(it)
        }
    }

    /**
     * The tab name is set before the host switches to position 1.
     */
    override fun onViewAllClickNarrators(viewAllUrl: String?) {
        (requireActivity() as HomeActivity).setTopicTabName("by-narrator")
        (requireActivity() as HomeActivity).selectItemAtPosition(1)
    }

    /**
     * The narrator URL is stored in the view model before NarratorDetailFragment is created; a
     * null href does nothing.
     */
    override fun onNarratorItemClick(href: String?) {
        href?.let {
            viewModel.setNarratorUrl(it)
            (requireActivity() as HomeActivity).showOrAddFragment(
                newInstance = NarratorDetailFragment(), "internal tag"
            )
        }
    }

    override fun onClickNarratorItem(content: TodaySectionItem.PortraitFeaturedContent, sectionName: String?) {
        viewModel.openPortraitFeaturedContent(
            content, sectionName ?: ""
        )
    }

    /**
     * Same path as onNarratorItemClick.
     */
    override fun onViewAllByNarrator(href: String?) {
        href?.let {
            viewModel.setNarratorUrl(it)
            (requireActivity() as HomeActivity).showOrAddFragment(
                newInstance = NarratorDetailFragment(), "internal tag"
            )
        }
    }

    /**
     * The checks run in order and the first match wins: the sleep-stories title goes to position
     * 1, the relaxing-music title opens the sleep tab with "relaxing", square styles open the
     * sleep tab with the section name, a name without "topic-" opens personal history, and any
     * remaining name such as "topic-anxiety" opens that topic.
     */
    override fun onViewMore(sectionName: String, style: TodaySectionTypeApiModel?) {
        if (sectionName == ShowSectionsViewAll.SLEEP_STORIES.title) {
            (requireActivity() as HomeActivity).selectItemAtPosition(1)
        } else if (sectionName == ShowSectionsViewAll.RELAXING_MUSIC.title) {
            (requireActivity() as HomeActivity).navigateToSleepTab("relaxing")
        } else if (style == TodaySectionTypeApiModel.SQUARE_STORIES || style == TodaySectionTypeApiModel.SQUARE_MUSIC) {
            (requireActivity() as HomeActivity).navigateToSleepTab(sectionName)
        } else if (sectionName == ShowSectionsViewAll.SLEEP_STORIES.title ||
            !sectionName.contains("topic-")
        ) {
            // Personal history needs an account email; otherwise the prompt carries
            // PERSONAL_HISTORY, the constant that handleInternalLink acts on.
            if (!preferences.accountData?.email.isNullOrEmpty()) {
                (requireActivity() as HomeActivity)
                    .showOrAddFragment(PersonalHistoryFragment(), "internal tag")
            } else {
                OnboardingActivity.launchPrompt(
                    requireActivity(),
                    resources.getString(R.string.contextual_prompt_track_progress),
                    resources.getString(R.string.account_create_account),
                    "recent module",
                    InternalDeepLinks.PERSONAL_HISTORY
                )
            }
        } else {
            (requireActivity() as HomeActivity).navigateToTopic(sectionName)
        }
    }

    /**
     * Only the exact value "view-all-bicolumn" gives BI_COLUMN, and any other value gives DATE; a
     * null viewAllUrl leaves the repository's stored first page unchanged.
     */
    override fun openDevotional(
        item: TodaySectionItem.DevotionalContent,
        sectionName: String,
        sectionTitle: String,
        viewAllUrl: String?
    ) {
        viewModel.setDevotionalFragmentDetails(
            title = sectionTitle,
            style = if (item.viewAllStyle == "view-all-bicolumn") {
                ViewAllStyle.BI_COLUMN
            } else {
                ViewAllStyle.DATE
            }
        )
        viewAllUrl?.let {
            viewModel.meditationRepository.setFirstDevotionalPage(it)
        }
        viewModel.openPortraitFeaturedContent(item.toPortraitFeaturedContent(), sectionName)
    }

    /**
     * Handles the today-screen destinations emitted by the view model and passes any other
     * destination to the base implementation.
     */
    override fun navigate(destination: NavigationDestination) {
        when (destination) {
            is TodayNavigationDestination.Journal -> openJournalScreen()
            is TodayNavigationDestination.PreviousMeditations -> openPreviousMeditationsScreen()
            is TodayNavigationDestination.MeditationPlayer -> openMeditationPlayer(
                destination.href,
                destination.sectionName
            )
            is TodayNavigationDestination.Guide ->
                openGuideScreen(destination.href)

            is TodayNavigationDestination.GuestPass ->
                showTitleSecondAction()

            is TodayNavigationDestination.QuickHelp -> openQuickHelpScreen(
                destination.name,
                destination.href,
                destination.contentType,
                destination.autoPlay
            )

            else -> super.navigate(destination)
        }
    }

    private fun openJournalScreen() {
        val intent = Intent(activity, JournalActivity::class.java)
        startActivity(intent)
    }

    private fun openPreviousMeditationsScreen() {
        (requireActivity() as HomeActivity).showOrAddFragment(
            PreviousMeditationFragment(),
            "internal tag"
        )
    }

    /**
     * Any module name containing "topic" gets the home-meditation entry value as a prefix; for
     * example, "topic-sleep" becomes that value followed by "topic-sleep".
     */
    private fun openMeditationPlayer(href: String, moduleName: String) {
        // Topic modules are prefixed with the home meditation entry value.
        val updatedModuleName = if (moduleName.contains("topic")) {
            PlayerLogger.Companion.EnterFromValues.HOME_MEDITATION.value + moduleName
        } else {
            moduleName
        }
        (requireActivity() as HomeActivity).addPlayerFragment(
            href,
            false,
            updatedModuleName
        )
    }

    private fun openGuideScreen(href: String) {
        (requireActivity() as HomeActivity).showOrAddFragment(
            GuideStepFragment(href, null),
            "internal tag"
        )
    }

    private fun showTitleSecondAction() {
        showGuestPassDialog()
    }

    /**
     * Any exception while starting the donate screen is logged and not rethrown.
     */
    private fun openDonatePage() {
        try {

            lifecycleScope.launch {
            }

            val intent = Intent(requireContext(), DonateActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }

    /**
     * Three cases: logged in with premium access shows the guest-pass dialog; premiumAccess false
     * or an active trial opens the subscribe screen; everything else, including null accountData
     * or premium without an email, goes to account creation.
     */
    private fun showGuestPassDialog() {
        val isLoggedIn = preferences.accountData?.email.isNullOrEmpty().not()
        val isPremiumAccess = preferences.accountData?.premiumAccess == true

        if (isLoggedIn && isPremiumAccess) {
            val dialog = GuestPassDialogFragment.getInstance("today_screen")
            dialog.show(childFragmentManager, "GUEST_PASS")
        } else if (preferences.accountData?.premiumAccess == false || preferences.accountData?.isTrialActive == true) {
            val screen: String = "home_screen"
            val intent = Intent(requireContext(), SubscribeActivity::class.java)
            intent.putExtra("entered_from", screen)
            startActivity(intent)
        } else {
            (requireActivity() as HomeActivity).getIntentCreateAccount(isFromRoll = false)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Streak and badge checks start before super.onResume on each resume; showSheet stops
     * duplicate sheets when results arrive more than once.
     */
    override fun onResume() {
        checkStreakDataForHeader()
        viewModel.checkNewBadge { showSheet(ConfirmAchievementDialog(), "new badge") }
        super.onResume()
    }

    /**
     * The dot is set only when at least one notification is new, so an empty list clears it; the
     * other header flags are read again from preferences each time.
     */
    fun checkNotifications(items: List<Notification>) {
        val hasUnReadNotifications = items.any { it.isNew }

        (concatAdapter.adapters[0] as TodayHeaderAdapter)
            .setPreferences(
                hasAccount = !preferences.accountData?.email.isNullOrEmpty(),
                isPremium = preferences.accountData?.premiumAccess,
                showNewMusicIndicator = preferences.showNewMusicIndicator,
                showNotificationIndicator = hasUnReadNotifications
            )
    }

    /**
     * A null streaks result is ignored; otherwise the header is updated and then the streak sheet
     * is chosen.
     */
    fun checkStreakDataForHeader() {
        lifecycleScope.launch {
            viewModel.getStreaks { streaks ->
                streaks?.let {
                    (concatAdapter.adapters[0] as TodayHeaderAdapter).setStreaksValue(it)
                    (concatAdapter.adapters[0] as TodayHeaderAdapter).notifyDataSetChanged()
                    showStreakSheet(it)
                }
            }
        }
    }

    /**
     * The sheet the streak calls for: the grace sheet once a day while a lapsed streak can still
     * be kept, then the hooray sheet on the day it is kept.
     */
    private fun showStreakSheet(streaks: Streaks) {
        val today = getCurrentDate()
        // Example: on day A in the grace period the grace sheet shows once, and later checks that
        // day return early; on a later day B outside grace with a last streak date of B, the
        // hooray sheet shows once.
        if (viewModel.accountRepository.calculateIsInGracePeriod(streaks.dates)) {
            if (preferences.lastGraceDate == today) return
            preferences.lastGraceDate = today
            // Arms the hooray for the first later check that is no longer in the grace period.
            preferences.showHooray = true
            showSheet(GraceStreaksFragment(), "streak grace")
        } else if (preferences.showHooray) {
            // Cleared on that first check whether or not the hooray shows, so it is never offered
            // twice; it shows only if the last streak date string equals today's.
            preferences.showHooray = false
            if (streaks.dates?.lastOrNull() == today) showSheet(HoorayStreaksFragment(), "streak hooray")
        }
    }

    /** Shows [sheet] over home, unless one under [tag] is up already. */
    private fun showSheet(sheet: DialogFragment, tag: String) {
        // Once state is saved, show would commit an illegal fragment transaction, so the sheet is
        // skipped instead.
        if (!childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(tag) == null) {
            sheet.show(childFragmentManager, tag)
        }
    }

    /**
     * Uses the system default zone and the yyyy-MM-dd pattern; showStreakSheet compares this
     * string directly with lastGraceDate and the streak dates.
     */
    private fun getCurrentDate(): String {
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentDate.format(formatter)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Opens the player for href with the quick-cell entry value, while onQuickHelpClick uses the
     * quick-help location name.
     */
    private fun openQuickHelpScreen(name: String, href: String, contentType: Int, autoPlay: Boolean) {
        (requireActivity() as HomeActivity).addPlayerFragment(
            mediaKey = href,
            false,
            PlayerLogger.Companion.EnterFromValues.HOME_QUICK_CELL.value
        )
    }
}
