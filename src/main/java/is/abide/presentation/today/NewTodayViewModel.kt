/*
 * Backs the Today tab: it pages the sections from TodayRepository, builds the header from today's
 * date plus the account's streaks, watches today's notifications and checks for unseen badges.
 * Item taps call navigate. Items with a lock flag pass through openLockable, which sends users
 * without premium to the subscribe screen. Follow and unfollow fire refreshEvent when the call
 * ends, whether or not it succeeded.
 */
package `is`.abide.presentation.today

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import `is`.abide.api.model.Respose.ViewAllStyle
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.presentation.base.BaseViewModelWithState
import `is`.abide.presentation.base.GeneralNavigationDestination
import `is`.abide.presentation.base.SingleLiveEvent
import `is`.abide.presentation.base.ViewState
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.TodayRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.model.TodayHeaderResponse
import `is`.abide.repository.database.table.Notification
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The Today tab: its paged sections, the header (title, streaks, notifications) and where each
 * section item leads.
 */
class NewTodayViewModel @Inject constructor(
    private val todayRepository: TodayRepository,
    val preferences: UserPreferences,
    val networkUtil: NetworkUtil,
    val mediaBrowserManager: MediaBrowserManager,
    val meditationRepository: MeditationRepository,
    private val trackRepository: TrackRepository,
    val bibleRepository: BibleRepository,
    private val narratorRepository: NarratorRepository,
    val accountRepository: AccountRepository,
    private val notificationRepository: LocalNotificationRepository,
    private val api: Endpoints,
) : BaseViewModelWithState<ViewState>() {

    /** Counts the sections mapped so far; the screen reads it while mapping the first page. */
    var currentPage = 1

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, such as the screen after
     * rotation, gets the cached pages without paging restarting.
     */
    val todaySections: Flow<PagingData<TodaySection>> =
        todayRepository.getTodaySections().cachedIn(viewModelScope)

    /** Fires when the sections must load again, e.g. after a narrator is followed. */
    val refreshEvent = SingleLiveEvent<Boolean>()

    /** Set once a streak or achievement dialog closed, so Braze in-app messages may show again. */
    val enableBrazeAfterStreakAndAchievement = MutableLiveData<Boolean>()

    /**
     * Starts null. fetchHeaderData fills it and getStreaks later adds the streaks.
     */
    private val _headerInformation = MutableLiveData<TodayHeaderResponse?>()
    val headerInformation: LiveData<TodayHeaderResponse?> get() = _headerInformation

    private val _headerStreaks = MutableLiveData<Streaks?>()
    val headerStreaks: LiveData<Streaks?> get() = _headerStreaks

    /**
     * The date is formatted once, at construction, in the dd/MM/yyyy form that saveNotification
     * stores.
     */
    val allNotifications: LiveData<List<Notification>> = notificationRepository.allItems(
        LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    )

    /**
     * The Today screen keeps its data in the LiveData fields and the paging flow, not in
     * viewState.
     */
    override fun initialState() = ViewState()

    /**
     * Nothing to do here, because getStreaks and checkNewBadge catch their own failures.
     */
    override fun onDataLoadFailure() = Unit

    /** The header shows today's date and, once loaded, the streaks. */
    fun fetchHeaderData() {
        // Replaces the whole header, which drops streaks added earlier until getStreaks runs
        // again. In an English locale this reads like "Monday, March 3".
        _headerInformation.value = TodayHeaderResponse(
            title = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMMM d"))
        )
    }

    /** Loads the streaks into the header, then hands them to [onStreaks]. */
    fun getStreaks(onStreaks: (Streaks?) -> Unit = {}) {
        viewModelScope.launch {
            // Any failure becomes null, so the header shows no streaks.
            val streaks = runCatching { accountRepository.getStreaks() }.getOrNull()
            _headerStreaks.value = streaks
            // Copies only into an existing header. If fetchHeaderData has not run, headerStreaks
            // holds the streaks but headerInformation stays null, so call fetchHeaderData first.
            _headerInformation.value?.let { _headerInformation.value = it.copy(streaks = streaks) }
            // Runs after both LiveData are set, and also with null on failure.
            onStreaks(streaks)
        }
    }

    /** Calls [onNewBadge] when the server names a badge the account has earned and not yet seen. */
    fun checkNewBadge(onNewBadge: () -> Unit) {
        // Without a stored account id nothing is requested and onNewBadge never fires.
        val account = preferences.accountData?.id ?: return
        viewModelScope.launch {
            // A failed request counts as no badges.
            val badges = runCatching { api.fetchCompleteBadges(account) }.getOrNull().orEmpty()
            // One badge with a null seenAt is enough, and onNewBadge fires at most once per check.
            if (badges.any { it.seenAt == null }) onNewBadge()
        }
    }

    fun onOpenGiftAction() = navigate(TodayNavigationDestination.GuestPass)

    fun onViewPreviousMeditationsAction() = navigate(TodayNavigationDestination.PreviousMeditations)

    /**
     * Opens the player directly, without the premium check of openLockable.
     */
    fun onPlayMeditationAction(item: TodaySectionItem.DailyMeditation, sectionName: String) =
        navigate(TodayNavigationDestination.MeditationPlayer(item.href, sectionName))

    fun onJournalAction() = navigate(TodayNavigationDestination.Journal)

    /**
     * RecentGuide carries locked and PortraitFeaturedContent carries isLocked; both feed
     * openLockable.
     */
    fun onOpenGuideAction(guide: TodaySectionItem.RecentGuide) =
        openLockable(guide.locked, TodayNavigationDestination.Guide(guide.href))

    /**
     * openBibleRead and openBedtimeStory build the same player destination from a FullLandscape
     * item.
     */
    fun openBibleRead(item: TodaySectionItem.FullLandscape, sectionName: String) =
        openLockable(item.locked, TodayNavigationDestination.MeditationPlayer(item.href, sectionName))

    fun openBedtimeStory(item: TodaySectionItem.FullLandscape, sectionName: String) =
        openLockable(item.locked, TodayNavigationDestination.MeditationPlayer(item.href, sectionName))

    /** Guides open their steps; everything else plays. */
    fun openPortraitFeaturedContent(item: TodaySectionItem.PortraitFeaturedContent, sectionName: String) =
        openLockable(
            item.isLocked,
            if (item.kind == GUIDE_KIND) TodayNavigationDestination.Guide(item.contentUrl)
            else TodayNavigationDestination.MeditationPlayer(item.contentUrl, sectionName)
        )

    /** Locked content sends a user without premium access to the paywall. */
    private fun openLockable(locked: Boolean, destination: TodayNavigationDestination) {
        // Example: a locked item with a premium user opens the destination, and an unlocked item
        // opens it for any user.
        if (locked && !preferences.isPremiumUser()) {
            // enteredFrom tells the subscribe screen where the user came from.
            navigate(GeneralNavigationDestination.SubscribeActivity(enteredFrom = "home_screen"))
        } else {
            navigate(destination)
        }
    }

    /** What the devotional "see all" screen shows. */
    fun setDevotionalFragmentDetails(title: String, style: ViewAllStyle) {
        // Stored in the singleton repository, where the devotional "see all" screen reads title
        // and style.
        meditationRepository.setTitle(title)
        // The repository keeps the style's string value, not the enum.
        meditationRepository.setViewAllStyle(style.styleValue)
    }

    fun setNarratorUrl(url: String) {
        // NarratorDetailViewModel.loadNarrator reads this URL, so set it before opening the
        // narrator page.
        narratorRepository.narratorUrl = url
    }

    fun onFollow(followUrl: String) = follow { narratorRepository.onFollowNarrator(followUrl) }

    fun onUnfollow(followUrl: String) = follow { narratorRepository.onUnfollowNarrator(followUrl) }

    private fun follow(call: suspend () -> Unit) {
        viewModelScope.launch {
            // Errors are swallowed so that the refresh below still runs.
            runCatching { call() }
            // Fires after a failed call too, so the sections reload either way.
            refreshEvent.value = true
        }
    }

    private companion object {
        /**
         * Matched against PortraitFeaturedContent.kind to choose the guide screen over the player.
         */
        const val GUIDE_KIND = "guide"
    }
}
