/*
 * Drives the player screen. setMediaItemOnPlayer fetches the track for an href, falls back to the
 * offline path when there is no network or the fetch fails, fills the private state flows from the
 * result, picks an audio length and then either asks whether to resume or starts over. uiState
 * bundles those flows with flows read straight from the media browser manager and the preferences
 * store. Its callbacks either call the manager directly or write eventFlow and dialogUiStateFlow,
 * which the screen shows and clears again through eventConsumed and dismissDialog. The init
 * collector reacts to a track's end. The stop timer and the scene job are the long-running work,
 * cancelled by stopTimerThreads, initPlayerWithBackground and onCleared.
 */
package `is`.abide.player.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger.Companion.PlayerActions
import `is`.abide.api.model.Alternate
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.base.BaseViewModel
import `is`.abide.player.offline.MediaDownloadUtil
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.player.util.PrayerTimerOptions
import `is`.abide.player.util.RepeatOptions
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.completiontrack.CompleteTrackInfo
import `is`.abide.ui.newimpl.completiontrack.CompletionTrackActivity
import `is`.abide.ui.newimpl.player.PlayerEvents
import `is`.abide.ui.newimpl.player.PlayerTrackInfo
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import `is`.abide.ux.compose.components.DialogUiState
import `is`.abide.ux.compose.components.MenuOptionsDialogItem
import `is`.abide.ux.compose.components.MenuOptionsDialogUiState
import `is`.abide.ux.compose.components.MessageDialogUiState
import `is`.abide.ux.compose.components.TimeSelectorDialogItem
import `is`.abide.ux.compose.components.TimeSelectorDialogUiState
import `is`.abide.ux.compose.components.dismissDialog
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The player's view model, shared at activity scope: it loads a track by its href, hands it to
 * [MediaBrowserManager] and publishes the player screen's state and actions as [uiState].
 */
@HiltViewModel
class UiPlayerViewModel @Inject constructor(
    internal val userPreferences: UserPreferences,
    internal val sceneRepository: SceneRepository,
    val mediaBrowserManager: MediaBrowserManager,
    internal val backgroundMediaBrowserManager: BackgroundBrowserManager,
    internal val trackRepository: TrackRepository,
    internal val storePreferences: PreferencesDataStore,
    application: Application,
    private val playerEvents: PlayerEvents,
    private val analytics: Analytics,
    private val mediaDownloadUtil: MediaDownloadUtil,
    private val networkUtil: NetworkUtil,
    private val narratorRepository: NarratorRepository,
    private val api: Endpoints,
    private val accountRepository: AccountRepository,
) : BaseViewModel(application) {

    /**
     * One-shot commands for the screen, posted through eventFlow; because that is a StateFlow,
     * posting the same event twice in a row emits nothing new unless eventConsumed cleared it in
     * between.
     */
    sealed class Event {
        object ShareContent : Event()
        object NavigateToCompleteFlow : Event()
        data class OnCheckBackgroundMusicPreferences(val isMusic: Boolean, val onPlayBackEnable: Boolean) : Event()
        object CollapseAuthor : Event()
        object ShowAuthor : Event()
        object ShowConfirmation : Event()
        data class ShowCreateAccount(@StringRes val title: Int, @StringRes val subTitle: Int?) : Event()
        object ShowSubscribeScreen : Event()
        object ShowSubscribeScreenForResult : Event()
        object NavigateToBackgroundMusicScreen : Event()
    }

    /**
     * Set only after a successful online fetch in setMediaItemOnPlayer; sharing, rating,
     * favoriting, downloading and the length picker all do nothing while it is null.
     */
    internal val currentGuideFlow = MutableStateFlow<GuideTrack?>(null)
    internal val uiPlayBackState = MutableStateFlow<Int?>(null)
    internal val showTimeSelector = MutableStateFlow(false)
    internal val showBackgroundMusicSelector = MutableStateFlow(false)
    internal val alternatesFlow = MutableStateFlow<List<Alternate>?>(null)
    private val selectedAlternate = MutableStateFlow<Alternate?>(null)
    private val offlineTrackFlow = MutableStateFlow<TrackOffline?>(null)
    private val backgroundImageUrl = MutableStateFlow<String?>(null)
    private val isFavorite = MutableStateFlow(false)
    private val isFollowing = MutableStateFlow(false)
    private val isDownloading = MutableStateFlow(false)
    private val isDownloadReady = MutableStateFlow(false)
    private val rated = MutableStateFlow(false)
    private val disliked = MutableStateFlow(false)
    /**
     * Milliseconds of the chosen stop timer, where 0 means no timer; it returns to 0 when the
     * timer runs out.
     */
    private val selectedTimerOption = MutableStateFlow(0L)
    private val selectedPlayBackSpeed = MutableStateFlow(PlayBackSpeedOptions.ONE_SPEED)
    private val showUiControllers = MutableStateFlow(true)
    private val playerPages = MutableStateFlow<List<String>>(emptyList())
    private val eventFlow = MutableStateFlow<Event?>(null)
    /**
     * Holds at most one dialog; each method that shows a dialog replaces whatever dialog is
     * already there.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val miniPlayerPadding = MutableStateFlow(DEFAULT_PADDING)
    private val isShowingScripture = MutableStateFlow(false)
    private val isShowingScriptureDrawer = MutableStateFlow(false)
    private val fontEditing = MutableStateFlow(false)
    /**
     * Starts at 3 and is kept within 0..MAX_FONT_INDEX by reduceFont and increaseFont, so it is 6
     * after many increases and 0 after many reductions.
     */
    private val fontSizeMultiplierIndex = MutableStateFlow(3)
    private val selectedPlaylist = MutableStateFlow<Set<PlaylistResponse>>(emptySet())
    /**
     * Holds the href most recently requested through setMediaItemOnPlayer; it is written before
     * the fetch, so it names the requested track even when that fetch fails.
     */
    private val currentPlayingHref = MutableStateFlow<String?>(null)
    private val currentExpandedPlanId = MutableStateFlow<String?>(null)
    /**
     * Read once at construction; nothing in this class updates it afterwards.
     */
    private val isUserPremium = MutableStateFlow(accountRepository.hasPremiumAccess())

    /** Remaining milliseconds of the stop-audio timer, written by [UiCountDownTimer]. */
    val countDownTime = MutableStateFlow(0L)
    val isPlaying: StateFlow<Boolean> = mediaBrowserManager.isPlayingFlow
    val showMiniPlayer = MutableStateFlow(false)
    val userSleepColors = MutableStateFlow(false)
    val removePlayerView = MutableLiveData<Any>()
    val shouldClose = MutableLiveData<Any>()
    val planRefreshEvent = MutableLiveData<Any>()
    /** The href last handed to the player, kept across starts. */
    val lastGuideHref = storePreferences.lastMeditationFlow

    /**
     * Kept from the last setMediaItemOnPlayer call; onNext and onPageChange pass it on, so later
     * tracks report the same entry point.
     */
    private var enterFrom: String? = null
    private var playerTrackInfo: PlayerTrackInfo? = null
    private var countDownTimer: UiCountDownTimer? = null
    /**
     * Kept so that a new stop timer can cancel the previous delay job.
     */
    private var timerJob: Job? = null
    /**
     * Kept so that initPlayerWithBackground cancels the earlier scene collection before it starts
     * a new one.
     */
    private var sceneJob: Job? = null

    /**
     * Upstream is collected only while something collects this flow; with no subscriber it keeps
     * the last value it saw, or null, which the share, rate and exit events read and turn into 0.
     */
    private val progressState = mediaBrowserManager.progressStateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Flows go in as they are so that the screen observes them. The Eagerly shared ones start
     * collecting at construction and hold their defaults (true for the during-playback preference,
     * false for the tooltips and controls) until the first value arrives. isPaused is true only
     * when the player is not playing and reports STATE_READY, so buffering, idle and ended states
     * never show as paused. eventConsumed clears the flow only if it still holds the event the
     * screen handled, so an event posted in the meantime is not lost.
     */
    val uiState = PlayerUiState(
        sceneFlow = SceneMapFlow(storePreferences.backgroundSceneIdFlow, this).stateIn(viewModelScope, SharingStarted.Eagerly, null),
        guideTrack = currentGuideFlow,
        offlineTrackStateFlow = offlineTrackFlow,
        backgroundImageUrl = backgroundImageUrl,
        isFavorite = isFavorite,
        isMusicFlow = mediaBrowserManager.isMusicKind,
        showMiniPlayer = showMiniPlayer,
        isUserPremium = isUserPremium,
        dialogUiStateFlow = dialogUiStateFlow,
        selectedAlternate = selectedAlternate,
        repeatMode = mediaBrowserManager.playerRepeatModeFlow,
        playBackStateFLow = mediaBrowserManager.playbackStateFlow,
        playerPagesFlow = playerPages,
        isDownloadingFlow = isDownloading,
        isDownloadReadyFlow = isDownloadReady,
        ratedStateFlow = rated,
        dislikeStateFlow = disliked,
        selectedTimerOptionFlow = selectedTimerOption,
        isPaused = combine(mediaBrowserManager.isPlayingFlow, mediaBrowserManager.playbackStateFlow) { playing, state ->
            !playing && state == Player.STATE_READY
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        showUiControllersFlow = showUiControllers,
        hasMeditationEnd = mediaBrowserManager.hasEndFlow,
        showTimerSelector = showTimeSelector,
        duringPlayBackPreferenceFlow = storePreferences.duringBackgroundFlow.stateIn(viewModelScope, SharingStarted.Eagerly, true),
        showLengthTooltip = storePreferences.showLengthToolTipFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        showTimerToolTip = storePreferences.showTimerToolTipFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        showRepeatTooltip = storePreferences.showRepeatToolTipFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        useSleepColorFlow = userSleepColors,
        showBackgroundMusicSelector = showBackgroundMusicSelector,
        areControlsEnabledFlow = mediaBrowserManager.areControlsEnabledFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false),
        isActiveFlow = mediaBrowserManager.isShowing,
        isPlayingFlow = mediaBrowserManager.isPlayingFlow,
        progressStateFlow = progressState,
        onPlayPause = UiPlayerViewModelOnPlayPause(this),
        onStop = MediaBrowserStopAction(mediaBrowserManager),
        onProgressChange = UiPlayerViewModelOnProgressChange(mediaBrowserManager),
        onTrackChange = { mediaBrowserManager.onProgressChangeWithNoDelay(it) },
        onUpdateHref = UiPlayerViewModelOnPageChange(this),
        onForward = UiPlayerViewModelOnForward(this),
        onBackward = UiPlayerViewModelOnBackward(this),
        onRepeat = UiPlayerViewModelOnRepeat(this),
        onShare = UiPlayerViewModelOnShare(this),
        onFavorite = UiPlayerViewModelOnFavorite(this),
        onOnchangePlayerSize = UiPlayerViewModelOnOnchangePlayerSize(this),
        onDismissPlayer = UiPlayerViewModelOnDismissPlayer(this),
        onShowTimeSelector = UiPlayerViewModelShowTimeSelector(this),
        onNext = UiPlayerViewModelOnNext(this),
        onRestart = { mediaBrowserManager.onRestartMeditationAfterEnd() },
        onComplete = ::completeIntent,
        onExpandAuthor = { eventFlow.value = Event.ShowAuthor },
        onCollapseAuthor = { eventFlow.value = Event.CollapseAuthor },
        eventFlow = eventFlow,
        eventConsumed = { if (eventFlow.value == it) eventFlow.value = null },
        onLike = { rate(1) },
        onDislike = { rate(-1) },
        onDownload = ::onDownload,
        onRemoveDownload = ::onRemoveDownload,
        onRemoveRate = { rate(0) },
        onStopAudioIn = UiPlayerViewModelShowTimerOptions(this),
        onClose = { shouldClose.value = Any() },
        onShowUiControllers = { showUiControllers.value = !showUiControllers.value },
        onPause = { mediaBrowserManager.pause() },
        showSleepColors = { userSleepColors.value = it },
        selectedPlayBackSpeed = selectedPlayBackSpeed,
        onMusicSelectorClick = { eventFlow.value = Event.NavigateToBackgroundMusicScreen },
        onPlayBackSpeedClick = UiPlayerViewModelShowPlayBackSpeedSelector(this),
        miniPlayerPadding = miniPlayerPadding,
        isShowingScriptureDrawer = isShowingScriptureDrawer,
        isShowingScripture = isShowingScripture,
        fontEditing = fontEditing,
        fontSizeMultiplierIndex = fontSizeMultiplierIndex,
        onOpenScripture = { isShowingScripture.value = true },
        onCloseScripture = { isShowingScripture.value = false },
        showHideFontEditing = { fontEditing.value = !fontEditing.value },
        reduceFont = { fontSizeMultiplierIndex.value = (fontSizeMultiplierIndex.value - 1).coerceAtLeast(0) },
        increaseFont = { fontSizeMultiplierIndex.value = (fontSizeMultiplierIndex.value + 1).coerceAtMost(MAX_FONT_INDEX) },
        onUpdateScriptureDrawerState = ::updateScriptureDrawer,
        onFollow = UiPlayerViewModelOnFollow(this),
        onUnfollow = UiPlayerViewModelOnUnfollow(this),
        isFollowing = isFollowing,
        onConfirmShare = UiPlayerViewModelOnConfirmShare(this),
        selectedPlaylist = selectedPlaylist,
        currentPlayingHref = currentPlayingHref,
        currentExpandedPlanId = currentExpandedPlanId,
    )

    /**
     * Collects for the life of viewModelScope, so the completion handling below runs for every
     * track played through this view model.
     */
    init {
        viewModelScope.launch {
            // A finished track reloads the plan screens and opens the completion flow, or starts
            // over when repeat one is set.
            mediaBrowserManager.hasEndFlow.collect { ended ->
                if (!ended) return@collect
                // A new object is posted each time; it only signals observers and carries no data.
                planRefreshEvent.value = Any()
                // The finish event goes out only once a loaded track has set playerTrackInfo.
                playerTrackInfo?.let { playerEvents.onFinish(it, repeatOption(), isFavorite.value) }
                // Repeat one rewinds to 0 and calls playPause instead of opening the completion
                // flow; every other mode posts NavigateToCompleteFlow.
                if (mediaBrowserManager.playerRepeatModeFlow.value == RepeatOptions.REPEAT_ONE.option) {
                    mediaBrowserManager.onProgressChangeWithNoDelay(0f)
                    mediaBrowserManager.playPause()
                } else eventFlow.value = Event.NavigateToCompleteFlow
            }
        }
    }

    /**
     * Loads the track at [href] and plays it. With [isKeepCurrentPlayer], the track already
     * playing at that href goes on as it is.
     */
    fun setMediaItemOnPlayer(href: String?, enterFrom: String?, isKeepCurrentPlayer: Boolean) {
        // A null href changes nothing, not even enterFrom.
        href ?: return
        // All three conditions must hold to skip the call: with "a" playing, a keep request for
        // "a" returns here, but the same request while "a" is paused reloads it.
        if (isKeepCurrentPlayer && href == currentPlayingHref.value && mediaBrowserManager.isPlayingFlow.value) return
        // These three writes happen synchronously before the fetch, so the pager shows only the
        // requested href at once.
        this.enterFrom = enterFrom
        currentPlayingHref.value = href
        playerPages.value = listOf(href)
        viewModelScope.launch {
            // The href is saved as the last meditation before it is known whether the track loads.
            storePreferences.setLastMeditation(href)
            // Without a network the offline path is taken, and nothing below in this coroutine
            // runs.
            if (!networkUtil.isConnected()) {
                loadOfflineTrack(href)
                return@launch
            }
            val resource = trackRepository.getContentToPlay(href)
            val track = resource.data
            // A failed status and a success without data both take the same offline path.
            if (resource.status != Status.SUCCESS || track == null) {
                loadOfflineTrack(href)
                return@launch
            }
            currentGuideFlow.value = track
            updateScriptureDrawer()
            // Clears an offline track left from an earlier load, since this track came from the
            // network.
            offlineTrackFlow.value = null
            // The player image is preferred, and the cover image is used when the track has no
            // player image.
            backgroundImageUrl.value = track.playerImageUrl ?: track.coverImageUrl
            // The favorite state comes from which link the server sent: removeHref present and
            // addHref absent means favorited; both present, neither present, or no favorite object
            // at all means not favorited.
            isFavorite.value = track.favorite?.removeHref != null && track.favorite.addHref == null
            alternatesFlow.value = track.alternates
            // A track that does not say whether it has alternates is treated as having none.
            showTimeSelector.value = track.hasAlternates ?: false
            // Suspends until the preference store yields its current value.
            val category = storePreferences.guideAlternateFlow.first()
            // Picks the alternate whose category matches the saved one: with categories 5, 10 and
            // 20 and 10 saved, the 10 alternate is chosen; with no match, track.audio is used,
            // which may itself be null.
            val selected = track.alternates?.firstOrNull { it.category == category } ?: track.audio
            selectedAlternate.value = selected
            // Must come after selectedAlternate is set, because setTrackInfoForEvents reads it;
            // otherwise the events would report the previous track's length.
            setTrackInfoForEvents(track)
            applyMusicSelector(track, resource)
            checkMeditationOffline(track)
            // The paywall opens only when no audio was found, the track is marked premium (null
            // counts as not premium) and the user lacks premium; the music selector and the
            // offline check above have already run.
            if (selected == null && track.premium == true && !isUserPremium.value) {
                eventFlow.value = Event.ShowSubscribeScreen
                return@launch
            }
            // A saved position above 0 shows the resume dialog, and playback waits for the user's
            // choice; position 0 starts over at once.
            if (track.position > 0) showResumeDialog(track, selected)
            else startOverPlay(this@UiPlayerViewModel, track, selected)
            // Sent right after the dialog is shown or playback starts, so it does not wait for the
            // resume choice.
            playerTrackInfo?.let { playerEvents.onStart(it, isFavorite.value) }
            // The child coroutine waits TOOLTIP_MILLIS (4 seconds) before the repeat tooltip step.
            if (userPreferences.showToolTips) launch { delay(TOOLTIP_MILLIS); initRepeatToolTipAction() }
        }
    }

    /** The drawer that opens the scripture page is offered while the track has a transcript or scripture text. */
    private fun updateScriptureDrawer() {
        val track = currentGuideFlow.value
        // True when either text is non-empty: scripture text "Psalm 23" with no transcript gives
        // true; no track, or both empty, gives false.
        isShowingScriptureDrawer.value = !track?.scriptureText.isNullOrEmpty() || !track?.transcript?.items.isNullOrEmpty()
    }

    private fun showResumeDialog(track: GuideTrack, selected: Alternate?) {
        // Each button dismisses the dialog first and then launches playback in viewModelScope;
        // dismissing the dialog any other way plays nothing.
        dialogUiStateFlow.value = MessageDialogUiState(
            message = { resumeButtonLabel() },
            primaryButtonText = { resumeButtonLabel() },
            secondaryButtonText = { startOverButtonLabel() },
            onPrimaryButtonClick = { dismissDialog(dialogUiStateFlow); viewModelScope.launch { resumePlay(this@UiPlayerViewModel, track, selected) } },
            onSecondaryButtonClick = { dismissDialog(dialogUiStateFlow); viewModelScope.launch { startOverPlay(this@UiPlayerViewModel, track, selected) } },
            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
        )
    }

    internal fun setTrackInfoForEvents(track: GuideTrack?) {
        // Takes a snapshot of the selected length, entry point and favorite state; later changes
        // show up in events only after this is rebuilt.
        playerTrackInfo = PlayerTrackInfo(
            track = track, categoryLength = selectedAlternate.value?.category, enteredFrom = enterFrom,
            entryTag = track?.entryTag, isFavorite = isFavorite.value
        ).apply { setAudioByCategory() }
    }

    internal suspend fun isMeditationOfflineAvailable(trackId: String?) {
        isDownloadReady.value = trackRepository.isTrackOffline(trackId ?: "")
    }

    /** Starts the background music of the chosen scene, and again whenever the scene changes. */
    internal fun initPlayerWithBackground() {
        // Cancelling first keeps a single collection of the scene flow running; the collect body
        // is empty, so any work happens inside the flow as it is collected.
        sceneJob?.cancel()
        sceneJob = viewModelScope.launch { SceneFlowMap(storePreferences.backgroundSceneIdFlow, this@UiPlayerViewModel).collect {} }
    }

    /** Loops the scene's music: streamed when online, else the downloaded copy. */
    fun playBackgroundMusic(scene: BackgroundScene) {
        // Online, the scene's streaming URL is used, or null when the scene has none; offline, a
        // file in the app's filesDir named after the scene's music file is used.
        val uri = if (networkUtil.isConnected()) scene.backgroundMusicUrl?.let(Uri::parse)
        else Uri.fromFile(File(getApplication<Application>().filesDir, scene.backgroundMusicName ?: ""))
        // The scene id becomes the media id, and the URI travels in the request metadata rather
        // than in the item's own URI.
        val item = MediaItem.Builder().setMediaId(scene.id)
            .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(uri).build())
            .setMediaMetadata(MediaMetadata.Builder().setTitle(scene.title).setAlbumArtist("Background Music").build())
            .build()
        // Repeat-all is set before play so the single item loops.
        backgroundMediaBrowserManager.setRepeatMode(Player.REPEAT_MODE_ALL)
        backgroundMediaBrowserManager.playMediaItem(item)
    }

    internal suspend fun initTimerToolTip() {
        // Waits TOOLTIP_MILLIS before the timer tooltip step.
        delay(TOOLTIP_MILLIS)
        initTimerToolTipAction()
    }

    internal suspend fun initLengthToolTip() {
        // Waits TOOLTIP_MILLIS before the length tooltip is turned off.
        delay(TOOLTIP_MILLIS)
        disableLengthToolTip()
    }

    fun onPlayPause() = mediaBrowserManager.playPause()

    fun onForward() = mediaBrowserManager.onForward()

    fun onBackward() = mediaBrowserManager.onBackward()

    fun onNext() {
        // Acts only when the track has a next href, and passes false for keeping the current
        // player, so the next track always loads.
        currentGuideFlow.value?.next?.href?.let { setMediaItemOnPlayer(it, enterFrom, false) }
    }

    fun onPageChange(href: String) {
        // A page that shows the href already requested does not reload it.
        if (href != currentPlayingHref.value) setMediaItemOnPlayer(href, enterFrom, false)
    }

    fun onShare() {
        // Only asks the screen to share; the share event goes to the server later, from
        // onConfirmShare.
        eventFlow.value = Event.ShareContent
    }

    fun onConfirmShare() {
        val track = currentGuideFlow.value ?: return
        viewModelScope.launch {
            // Progress is sent in seconds: 90500 ms becomes 90.5, and missing progress becomes 0.
            playerEvents.sendShareEvent(
                action = "share", guideTrack = track, progressTime = (progressState.value?.progressMilSeconds ?: 0L) / 1000f,
                enterfrom = enterFrom ?: "", entryTag = track.entryTag ?: "", favorited = isFavorite.value, repeatCount = 1
            )
        }
    }

    /**
     * Rates the track as the legacy player's feedback does: the sentiment (1 like, -1 dislike, 0
     * none) stays on the player logger, which the player actions report, and a "rate" action
     * carries it to the server now.
     */
    private fun rate(sentiment: Int) {
        // Both flags are set before the track check, so the buttons update even with no track
        // loaded; 1 gives rated true and disliked false, and 0 clears both.
        rated.value = sentiment > 0
        disliked.value = sentiment < 0
        val track = currentGuideFlow.value ?: return
        // With no player logger only the server action below is sent; sentiment 0 is still stored
        // on the logger, but no tap is logged.
        Analytics.instance.playerLogger?.let { logger ->
            logger.sentiment = sentiment
            if (sentiment != 0) logger.playerActions(if (sentiment > 0) PlayerActions.ACTION_LIKE_TAPPED else PlayerActions.ACTION_DISLIKE_TAPPED,
                mapOf("content id" to (track.id ?: ""), "content title" to (track.title ?: "")))
        }
        // Sent for every sentiment, including 0 when a rating is removed.
        playerEvents.sendBasicPlayerAction(
            action = "rate", guideTrack = track, progressTime = (progressState.value?.progressMilSeconds ?: 0L) / 1000f,
            enterfrom = enterFrom ?: "", entryTag = track.entryTag ?: "", favorited = isFavorite.value, repeatCount = 1
        )
    }

    fun onFavorite() {
        // A track without favorite links does nothing.
        val favorite = currentGuideFlow.value?.favorite ?: return
        viewModelScope.launch {
            // The link used depends on the current state; if that link is missing the result is
            // null, and the state stays as it is.
            val result = if (isFavorite.value) favorite.removeHref?.let { trackRepository.removeFavoriteTrack(it) }
            else favorite.addHref?.let { trackRepository.favoriteTrack(it) }
            // The state flips only on success, so a failed request leaves the button as it was.
            if (result?.status == Status.SUCCESS) isFavorite.value = !isFavorite.value
        }
    }

    fun onFollow(followUrl: String) {
        // Any exception from the request is caught, and isFollowing then stays unchanged.
        viewModelScope.launch { runCatching { narratorRepository.onFollowNarrator(followUrl) }.onSuccess { isFollowing.value = true } }
    }

    fun onUnfollow(followUrl: String) {
        // As in onFollow, a failed request leaves isFollowing as it was.
        viewModelScope.launch { runCatching { narratorRepository.onUnfollowNarrator(followUrl) }.onSuccess { isFollowing.value = false } }
    }

    fun onRepeat() {
        // One item per RepeatOptions value, marked selected where it matches the manager's current
        // mode; choosing an item sets the mode and closes the dialog.
        dialogUiStateFlow.value = MenuOptionsDialogUiState(
            options = RepeatOptions.values().map { option ->
                MenuOptionsDialogItem(text = { option.option }, isSelected = option.option == mediaBrowserManager.playerRepeatModeFlow.value) {
                    mediaBrowserManager.setRepeatMode(option.option)
                    dismissDialog(dialogUiStateFlow)
                }
            },
            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
        )
    }

    fun onOnchangePlayerSize() {
        // Toggles between the mini and the full player; both ways keep isShowing true.
        if (showMiniPlayer.value) showFullScreen() else showMiniPlayerScreen()
    }

    fun onDismissPlayer() {
        // The exit event is sent first, then the timers are cancelled, both players stopped, the
        // player marked hidden and its removal signalled.
        sendExitEvent(true)
        stopTimerThreads()
        mediaBrowserManager.stop()
        backgroundMediaBrowserManager.stop()
        // Unlike the size toggles, this marks the player as no longer showing.
        mediaBrowserManager.isShowing.value = false
        removePlayerView.value = Any()
    }

    fun showFullScreen() {
        showMiniPlayer.value = false
        mediaBrowserManager.isShowing.value = true
    }

    fun showMiniPlayerScreen() {
        showMiniPlayer.value = true
        mediaBrowserManager.isShowing.value = true
    }

    /** Screens without the bottom bar draw the mini player at the bottom edge. */
    fun reduceMiPlayerPadding() {
        // The default is 60.dp, restored by playerPaddingToDefault.
        miniPlayerPadding.value = 0.dp
    }

    fun playerPaddingToDefault() {
        miniPlayerPadding.value = DEFAULT_PADDING
    }

    /**
     * Renamed for the JVM because the isPlaying property's getter already takes the name
     * isPlaying(); Java callers see isPlayingFlow().
     */
    @JvmName("isPlayingFlow")
    fun isPlaying(): StateFlow<Boolean> = isPlaying

    fun setCurrentExpandedPlan(plan: ExtendedPlan) {
        currentExpandedPlanId.value = plan.id
    }

    /** Clears the playlists picked for the track before the add-to-playlist sheet opens again. */
    fun refreshValues() {
        selectedPlaylist.value = emptySet()
    }

    fun onPlaylistSelected(playlist: PlaylistResponse) {
        // Toggles membership, so tapping a playlist twice leaves it unselected; the Set never
        // holds a duplicate.
        selectedPlaylist.value = if (playlist in selectedPlaylist.value) selectedPlaylist.value - playlist else selectedPlaylist.value + playlist
    }

    fun sendExitEvent(isExit: Boolean) {
        // Nothing is sent until a loaded track has set playerTrackInfo, and a false isExit also
        // sends nothing.
        val info = playerTrackInfo ?: return
        if (!isExit) return
        viewModelScope.launch {
            // Unlike the share and rate events, progress here stays in milliseconds, as a float.
            playerEvents.onExit(info, (progressState.value?.progressMilSeconds ?: 0L).toFloat(), repeatOption(), isFavorite.value)
        }
    }

    fun stopTimerThreads() {
        // Cancels both the countdown and the delay job and zeroes the shown time; with nothing
        // running only the zeroing takes effect, and selectedTimerOption is left as it is.
        countDownTimer?.cancel()
        countDownTimer = null
        timerJob?.cancel()
        countDownTime.value = 0L
    }

    fun showPlayBackSpeedSelector() {
        dialogUiStateFlow.value = MenuOptionsDialogUiState(
            options = PlayBackSpeedOptions.values().map { option ->
                MenuOptionsDialogItem(text = { option.speedText }, isSelected = option == selectedPlayBackSpeed.value) {
                    // The choice updates both the stored speed, which marks the selected item, and
                    // the player's speed.
                    selectedPlayBackSpeed.value = option
                    mediaBrowserManager.setPlaybackSpeed(option.speed)
                    dismissDialog(dialogUiStateFlow)
                }
            },
            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
        )
    }

    /** Offers the stop-audio timer: a choice pauses the voice and the music once it runs out. */
    fun showTimerOptions() {
        dialogUiStateFlow.value = MenuOptionsDialogUiState(
            title = { stopAudioInLabel() },
            options = PrayerTimerOptions.values().map { option ->
                MenuOptionsDialogItem(text = { prayerTimerOptionLabel(option) }, isSelected = option.millis == selectedTimerOption.value) {
                    setStopTimer(option.millis)
                    dismissDialog(dialogUiStateFlow)
                }
            },
            countDownTIme = countDownTime,
            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
        )
    }

    internal fun setStopTimer(millis: Long) {
        // Stopping first means a new choice replaces a running timer rather than adding a second
        // one.
        stopTimerThreads()
        selectedTimerOption.value = millis
        // Zero or less is the off choice: it is stored, and no timer starts.
        if (millis <= 0L) return
        // The countdown feeds countDownTime, and the job below does the stopping: for 600000 ms,
        // after 10 minutes the choice resets to 0 and setTimerDelay runs.
        countDownTimer = UiCountDownTimer(millis, this).also { it.start() }
        timerJob = viewModelScope.launch {
            delay(millis)
            selectedTimerOption.value = 0L
            setTimerDelay()
        }
    }

    /** Offers the track's lengths; a length with no audio for this account leads to the paywall. */
    fun showTimeSelector() {
        val track = currentGuideFlow.value ?: return
        dialogUiStateFlow.value = TimeSelectorDialogUiState(
            title = { pickAnAudioLengthLabel() },
            options = alternatesFlow.value.orEmpty().map { alternate ->
                TimeSelectorDialogItem(text = { alternateLabel(alternate) }, isSelected = alternate == selectedAlternate.value,
                    isPremium = alternate.url.isEmpty()) {
                    dismissDialog(dialogUiStateFlow)
                    // An empty URL marks a length this account can't play; the dialog closes, the
                    // paywall is asked for a result, and the current length stays selected.
                    if (alternate.url.isEmpty()) eventFlow.value = Event.ShowSubscribeScreenForResult
                    else viewModelScope.launch {
                        // The choice is saved as the preferred category so the next load picks it,
                        // the event info is rebuilt to report it, and playback resumes instead of
                        // starting over.
                        selectedAlternate.value = alternate
                        storePreferences.setGuideAlternateFlow(alternate.category)
                        setTrackInfoForEvents(track)
                        resumePlay(this@UiPlayerViewModel, track, alternate)
                    }
                }
            },
            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
        )
    }

    private fun onDownload() {
        val track = currentGuideFlow.value ?: return
        val info = playerTrackInfo ?: return
        viewModelScope.launch {
            // isDownloading is true only while the queue call is pending.
            isDownloading.value = true
            trackDownloadTapped(hashMapOf("content id" to (track.id ?: ""), "content title" to (track.title ?: "")))
            // Queuing saves the track's row and files; the row reads downloaded once the audio is on disk.
            val queued = trackRepository.addToDownloadQueue(getApplication(), track, info)
            isDownloading.value = false
            // A null result or a row not yet downloaded leaves this false.
            isDownloadReady.value = queued.data?.downloaded == true
        }
    }

    private fun onRemoveDownload() {
        val id = currentGuideFlow.value?.id ?: return
        viewModelScope.launch {
            // Marks the track as not ready after the call returns, whatever that call did.
            trackRepository.deleteTrackData(getApplication(), id)
            isDownloadReady.value = false
        }
    }

    private fun completeIntent(context: Context): Intent {
        val track = currentGuideFlow.value
        // With no track loaded, every field of the info is null.
        val info = CompleteTrackInfo(
            type = track?.kind, selfHref = track?.href, nextHref = track?.next?.href, title = track?.title,
            imageUrl = track?.coverImageUrl, message = track?.journalPrompt, shareHref = track?.webPlaybackHref,
            shareImage = track?.shareImageUrl
        )
        return Intent(context, CompletionTrackActivity::class.java)
            .putExtra(CompletionTrackActivity.EXTRA_TYPE_INFO, info)
    }

    private fun repeatOption() =
        RepeatOptions.values().firstOrNull { it.option == mediaBrowserManager.playerRepeatModeFlow.value } ?: RepeatOptions.NO_REPEAT

    override fun onCleared() {
        // Stops the countdown and the delay job before the view model goes away.
        stopTimerThreads()
        super.onCleared()
    }

    companion object {
        /**
         * DEFAULT_PADDING is the mini player's bottom padding, TOOLTIP_MILLIS is the 4-second wait
         * before each tooltip step, and MAX_FONT_INDEX is the highest font index increaseFont
         * allows.
         */
        private val DEFAULT_PADDING: Dp = 60.dp
        private const val TOOLTIP_MILLIS = 4000L
        private const val MAX_FONT_INDEX = 6
    }
}
