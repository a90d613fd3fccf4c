package `is`.abide.player.ui

import android.content.Intent
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import dagger.hilt.android.internal.managers.ViewComponentManager
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.player.ui.UiPlayerViewModel.Event
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.player.music.BackgroundMusicActivity
import `is`.abide.ui.newimpl.player.music.BackgroundMusicUiState
import `is`.abide.ui.streak.confirmation.StreaksConfirmationScreen
import `is`.abide.ux.compose.components.AuthorBottomSheetContentAbide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Renders the player screen body: it collects the player state, handles the
// one-shot events (sharing, navigation, author and confirmation sheets) and
// lays out the bottom sheet with the full player, or the mini player.
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
private fun PlayerScreenContent(
    uiState: PlayerUiState,
    backgroundUiState: BackgroundMusicUiState,
    showConfirmationFragment: () -> Unit,
    onShareConfirmation: (Streaks) -> Unit,
) {
    val event = uiState.eventFlow.collectAsState()
    val guideTrack by uiState.guideTrack.collectAsState()
    val context = LocalContext.current
    val showMiniPlayer by uiState.showMiniPlayer.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val isDownloading by uiState.isDownloadingFlow.collectAsState()
    val rated by uiState.ratedStateFlow.collectAsState()
    val isDownloadReady by uiState.isDownloadReadyFlow.collectAsState()
    val isActive by uiState.isActiveFlow.collectAsState()
    val playBackState by uiState.playBackStateFLow.collectAsState()
    val isMusic by uiState.isMusicFlow.collectAsState()
    val selectedAlternate by uiState.selectedAlternate.collectAsState()
    val selectedTimerOption by uiState.selectedTimerOptionFlow.collectAsState()
    val isPlaying by uiState.isPlayingFlow.collectAsState()
    val isFavorite by uiState.isFavorite.collectAsState()
    val repeatMode by uiState.repeatMode.collectAsState()
    val isPause by uiState.isPaused.collectAsState()
    val isShowUiControllers by uiState.showUiControllersFlow.collectAsState()
    val progressState by uiState.progressStateFlow.collectAsState()
    val scene by uiState.sceneFlow.collectAsState()
    // Reads false until the flow emits, which keeps the completion flow from launching before
    // that.
    val hasMeditationEnd by uiState.hasMeditationEnd.collectAsState(false)
    val duringPlayBackPreference by uiState.duringPlayBackPreferenceFlow.collectAsState()
    val showLengthTooltip by uiState.showLengthTooltip.collectAsState()
    val showTimerTooltip by uiState.showTimerToolTip.collectAsState()
    val pagerState = rememberPagerState(initialPage = 0)
    val playerPages by uiState.playerPagesFlow.collectAsState()
    val backgroundImage by uiState.backgroundImageUrl.collectAsState()
    val showBackgroundMusicSelector by uiState.showBackgroundMusicSelector.collectAsState()
    val selectedPlaybackSpeed by uiState.selectedPlayBackSpeed.collectAsState()
    val dislike by uiState.dislikeStateFlow.collectAsState()
    val isShowingScripture by uiState.isShowingScripture.collectAsState()
    val isShowignScriptureDrawer by uiState.isShowingScriptureDrawer.collectAsState()
    val miniPlayerPadding by uiState.miniPlayerPadding.collectAsState()
    val isFollowing by uiState.isFollowing.collectAsState()
    // Chooses which content the bottom sheet holds; true means the streak confirmation screen,
    // false the author sheet.
    val loadConfirmationSheet = remember {
        mutableStateOf(false)
    }

    // Runs when the share chooser returns, whatever the result code, so onConfirmShare also runs
    // when the user backs out without sharing.
    val pipLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        uiState.onConfirmShare()
    }

    // Both the completion flow and the for-result subscribe screen come back through this
    // launcher. Any result code other than these three is ignored.
    val launcher = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            1000 -> uiState.onClose()
            1001 -> uiState.onNext()
            1002 -> uiState.onPlayPause()
        }
    }



    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed
        )
    )

    // Keyed on Unit, so showConfirmationFragment runs once when this content first enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            showConfirmationFragment()
        }
    }

    if (!showMiniPlayer) {
        BottomSheetScaffold(
            sheetContent = {
                if (loadConfirmationSheet.value) {
                    StreaksConfirmationScreen(
                        onShareConfirmation = { onShareConfirmation(it) },
                        onDismiss = {
                            coroutineScope.launch {
                                scaffoldState.bottomSheetState.collapse()
                            }
                        }
                    )
                } else {
                    AuthorBottomSheetContentAbide(
                        this,
                        guideTrack,
                        isDownloading,
                        rated,
                        dislike,
                        isDownloadReady,
                        isMusic,
                        isFollowing,
                        uiState.onCollapseAuthor,
                        uiState.onRemoveRate,
                        uiState.onRemoveDownload,
                        uiState.onDownload,
                        uiState.onLike,
                        uiState.onDislike,
                        uiState.onFollow,
                        uiState.onUnfollow,
                    )
                }

            },
            scaffoldState = scaffoldState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetBackgroundColor = colorResource(id = R.color.neutral_bg_level1),
            sheetPeekHeight = 0.dp,
            backgroundColor = colorResource(id = R.color.neutral_bg_level1),
        ) {
            FullScreenPlayer(
                guideTrack,
                scene,
                isMusic,
                playBackState,
                isShowUiControllers = isShowUiControllers,
                selectedTimerOption = selectedTimerOption,
                selectedAlternate = selectedAlternate,
                isFavorite = isFavorite,
                isPlaying = isPlaying,
                repeatMode = repeatMode,
                isPause = isPause,
                progressState = progressState,
                state = uiState,
                showLengthTooltip = showLengthTooltip,
                showTimerToolTip = showTimerTooltip,
                isBottomSheetCollapsed = scaffoldState.bottomSheetState.isCollapsed,
                pagerState = pagerState,
                playerPages = playerPages,
                backgroundImageUrl = backgroundImage,
                isMusicSelectorShowing = showBackgroundMusicSelector,
                selectedPlaybackSpeed = selectedPlaybackSpeed,
                timerSelectorOnClick = uiState.onShowTimeSelector,
                musicSelectorOnClick = uiState.onMusicSelectorClick,
                onPlayBackSpeedClick = uiState.onPlayBackSpeedClick,
            )
        }
    } else {
        MiniPlayerContent(
            guideTrack = guideTrack,
            pagerState = pagerState,
            state = uiState,
            isPlaying = isPlaying,
            playerPages = playerPages,
            progressState = progressState,
            miniPlayerPadding = miniPlayerPadding,
            onPlayPause = uiState.onPlayPause,
            onChangePlayerSize = uiState.onOnchangePlayerSize,
            onDismissPlayer = uiState.onDismissPlayer
        )
    }

    // The scripture drawer is only drawn over the full player, and only while the author or
    // confirmation sheet is collapsed.
    if (isShowignScriptureDrawer && !showMiniPlayer && scaffoldState.bottomSheetState.isCollapsed) {
        BottomScriptureDrawer(
            state = uiState,
            guideTrack = guideTrack,
            isShowingFullScreenScriptures = uiState.onOpenScripture
        )
    }
    if (isShowingScripture) {
        ScriptureScreen(
            state = uiState,
            guideTrack = guideTrack,
            isClose = uiState.onCloseScripture
        )
    }


    when (event.value) {
        Event.ShareContent -> {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            // With no guide track the extra text is null, and the analytics fields below fall back
            // to empty strings.
            sendIntent.putExtra(Intent.EXTRA_TEXT, guideTrack?.webPlaybackHref)
            val shareIntent = Intent.createChooser(sendIntent, "Share content")
            Analytics.getInstance().playerLogger?.playerActions(
                PlayerLogger.Companion.PlayerActions.ACTION_SHARE_TAPPED,
                mapOf(
                    "content title" to (guideTrack?.title ?: ""),
                    "content id" to (guideTrack?.id ?: ""),
                    "content type" to (guideTrack?.kind ?: "")
                )
            )
            pipLauncher.launch(shareIntent)
        }
        is Event.NavigateToCompleteFlow -> {
            val intent = uiState.onComplete(context)
            if (intent != null) {
                // An IllegalStateException thrown by launch is swallowed, so the screen stays as
                // it is and the event is still consumed.
                try {
                    // onComplete has already been called above even when the end flag is false.
                    // Only the launch itself is skipped in that case.
                    if (hasMeditationEnd) {
                        launcher.launch(intent)
                    }
                } catch (e: IllegalStateException) {
                    // launch failures are ignored
                }
            }
        }
        is Event.OnCheckBackgroundMusicPreferences -> {
            val e = event.value as Event.OnCheckBackgroundMusicPreferences
            // Background music stops for music content or when playback music is turned off, and
            // plays in every other case.
            if (e.isMusic || !e.onPlayBackEnable) {
                backgroundUiState.forceStop()
            } else {
                backgroundUiState.forcePlay()
            }
        }
        is Event.CollapseAuthor -> {
            coroutineScope.launch {
                scaffoldState.bottomSheetState.collapse()
            }
        }
        is Event.ShowAuthor -> {
            coroutineScope.launch {
                uiState.onCloseScripture()
                loadConfirmationSheet.value = false
                // The sheet content flag is set before expanding, so the sheet opens with the
                // author content rather than whatever it last showed.
                delay(200)
                scaffoldState.bottomSheetState.expand()
            }
        }
        is Event.ShowConfirmation -> {
            coroutineScope.launch() {
                uiState.onCloseScripture()
                loadConfirmationSheet.value = true
                // Same order as ShowAuthor, with the flag set to true so the sheet expands with
                // the confirmation screen.
                delay(200)
                scaffoldState.bottomSheetState.expand()
            }
        }
        is Event.ShowCreateAccount -> {
            val e = event.value as Event.ShowCreateAccount
            OnboardingActivity.launchPrompt(
                context, stringResource(e.title),
                e.subTitle?.let { stringResource(it) } ?: "", "player"
            )
        }
        is Event.ShowSubscribeScreen -> {
            // Started without a result, so none of the launcher's result codes come back from this
            // path.
            context.startActivity(Intent(context, SubscribeActivity::class.java))
        }
        is Event.ShowSubscribeScreenForResult -> {
            launcher.launch(
                Intent(context, SubscribeActivity::class.java)
            )
        }
        Event.NavigateToBackgroundMusicScreen -> {
            context.startActivity(Intent(context, BackgroundMusicActivity::class.java))
        }
        else -> {}
    }
    // The when block above runs during composition, so marking the event consumed here keeps its
    // side effects (launching activities, sheet moves) from repeating on every later recomposition
    // while the same event is still held.
    event.value?.let { uiState.eventConsumed(it) }

    // Keyed on the remembered pager state, so collection starts once and reports each page the
    // pager settles on.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect { page ->
            uiState.onUpdateHref(playerPages[page])
        }
    }

    // Re-keyed on the collapsed flag, so the drawer state is refreshed each time the sheet opens
    // or closes.
    LaunchedEffect(scaffoldState.bottomSheetState.isCollapsed) {
        uiState.onUpdateScriptureDrawerState()
    }

    LaunchedEffect(showMiniPlayer) {
        // Hilt wraps the context of views hosted in fragments
        var activityContext = context
        // The host must be a FragmentActivity once unwrapped, or the casts below throw.
        if (activityContext is ViewComponentManager.FragmentContextWrapper) {
            activityContext = activityContext.baseContext
        }
        // The fragment in content_frame is shown only alongside the mini player and hidden while
        // the full player covers the screen.
        if (showMiniPlayer) {
            (activityContext as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_frame)?.view?.visibility = View.VISIBLE
            // A message still held on the in-app message stack is handed back to the manager for
            // display once the mini player shows. It is then popped so the next switch does not
            // add it again.
            val message = BrazeInAppMessageManager.getInstance().inAppMessageStack.firstOrNull()
            if (message != null) {
                BrazeInAppMessageManager.getInstance().addInAppMessage(message)
                BrazeInAppMessageManager.getInstance().inAppMessageStack.pop()
                BrazeInAppMessageManager.getInstance().setClickOutsideModalViewDismissInAppMessageView(true)
                BrazeInAppMessageManager.getInstance().setBackButtonDismissesInAppMessageView(true)
            }
        } else {
            (activityContext as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_frame)?.view?.visibility = View.GONE
        }
    }
}
