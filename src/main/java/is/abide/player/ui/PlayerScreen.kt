/*
 * Draws the audio player as a Compose screen driven by a PlayerUiState whose flows are collected
 * into local values on every composition. PlayerScreen hands the uiState of both view models to
 * PlayerScreenContent, which picks between a full-screen player inside a bottom-sheet scaffold and
 * a mini player, and overlays the scripture drawer or the scripture screen. PlayerScreenContent
 * also turns one-shot events from eventFlow into intents, sheet moves and background-music
 * commands, and reports each event back through eventConsumed. The bottom sheet holds either the
 * streak confirmation screen or the author sheet, chosen by a remembered flag that the ShowAuthor
 * and ShowConfirmation events set just before they expand it. FullScreenPlayer and ScriptureScreen
 * only read state and forward taps to the callbacks held by PlayerUiState, and a few small
 * composables draw the repeat button, its tooltip and the accessibility label.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.newimpl.player.music.BackgroundMusicViewModel
import `is`.abide.ux.compose.components.HandleDialogUiState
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
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.player.music.BackgroundMusicActivity
import `is`.abide.ui.newimpl.player.music.BackgroundMusicUiState
import `is`.abide.ui.streak.confirmation.StreaksConfirmationScreen
import `is`.abide.ux.compose.components.AuthorBottomSheetContentAbide
import `is`.abide.ux.compose.components.IconRowClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import `is`.abide.repository.api.model.GuideTrack
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import `is`.abide.ux.compose.components.ProgressBarSection
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.disk.DiskCache
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import `is`.abide.api.model.Alternate
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.ux.compose.components.LoadingScreen
import `is`.abide.ux.compose.components.StreamSection
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.compose.ui.tooling.preview.Preview
import `is`.abide.core.ShareReceiver
import `is`.abide.ux.compose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import `is`.abide.player.util.RepeatOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

// Wires the view models into the screen content and handles dialog state.
@Composable
fun PlayerScreen(
    viewModel: UiPlayerViewModel,
    onAddToPlaylist: () -> Any,
    backgroundViewModel: BackgroundMusicViewModel,
    showConfirmationFragment: () -> Unit,
    onDonate: () -> Unit,
    onShareConfirmation: (Streaks) -> Unit

) {
    // Only the uiState objects of the two view models reach the content, never the view models
    // themselves, which is also what lets PlayerPreview build the content from bare state objects.
    PlayerScreenContent(
        viewModel.uiState,
        backgroundViewModel.uiState,
        showConfirmationFragment,
        onShareConfirmation,
        onAddToPlaylist,
        onDonate
    )

    // The dialog handler is an extension on the player state's dialog flow and runs on every
    // composition of this screen, alongside the content.
    viewModel.uiState.dialogUiStateFlow.HandleDialogUiState()
}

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
    onAddToPlaylist: () -> Any = {},
    onDonate: () -> Unit = {},
) {
    // The event stays a State object rather than a delegated value, so the handling below reads
    // event.value. Branches that need an event's fields cast it explicitly, because a State's
    // value is not smart-cast.
    val event = uiState.eventFlow.collectAsState()
    val guideTrack by uiState.guideTrack.collectAsState()
    val context = LocalContext.current
    // showMiniPlayer selects the layout below. Through the last effect in this function, it also
    // sets whether the view of the fragment in content_frame is visible.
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
    // This is the only flow here given an explicit initial value (false). Until it emits true, a
    // NavigateToCompleteFlow event launches nothing.
    val hasMeditationEnd by uiState.hasMeditationEnd.collectAsState(false)
    val duringPlayBackPreference by uiState.duringPlayBackPreferenceFlow.collectAsState()
    val showLengthTooltip by uiState.showLengthTooltip.collectAsState()
    val showTimerTooltip by uiState.showTimerToolTip.collectAsState()
    // Created outside the layout switch and passed to both the full player and the mini player, so
    // the selected page survives moving between the two.
    val pagerState = rememberPagerState(initialPage = 0)
    val playerPages by uiState.playerPagesFlow.collectAsState()
    val backgroundImage by uiState.backgroundImageUrl.collectAsState()
    val showBackgroundMusicSelector by uiState.showBackgroundMusicSelector.collectAsState()
    val selectedPlaybackSpeed by uiState.selectedPlayBackSpeed.collectAsState()
    val dislike by uiState.dislikeStateFlow.collectAsState()
    val isShowingScripture by uiState.isShowingScripture.collectAsState()
    val isShowignScriptureDrawer by uiState.isShowingScriptureDrawer.collectAsState()
    // Passed to the mini player as its bottom padding and not used elsewhere in this function.
    val miniPlayerPadding by uiState.miniPlayerPadding.collectAsState()
    val isFollowing by uiState.isFollowing.collectAsState()
    // Chooses the sheet's content: true shows the streak confirmation screen and false the author
    // sheet. Only the ShowAuthor and ShowConfirmation events change it. It uses plain remember, so
    // it starts again at false whenever this composable re-enters composition.
    val loadConfirmationSheet = remember {
        mutableStateOf(false)
    }

    // Launched with the share chooser. Whatever result code comes back, onConfirmShare runs once
    // the chooser returns.
    val pipLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        uiState.onConfirmShare()
    }

    // Used for the complete flow and for the subscribe screen started for a result. The result
    // code picks the player action; for example, an activity finishing with 1001 calls onNext. Any
    // code other than 1000, 1001 or 1002 is ignored.
    val launcher = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            1000 -> uiState.onClose()
            1001 -> uiState.onNext()
            1002 -> uiState.onPlayPause()
        }
    }



    // The sheet starts collapsed, and with a peek height of 0 a collapsed sheet is fully hidden.
    // It only appears when an event expands it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed
        )
    )

    // Keyed on Unit, so showConfirmationFragment runs once each time this content enters
    // composition and not on recomposition. The launch runs the call in the remembered scope
    // rather than in the effect's own coroutine.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            showConfirmationFragment()
        }
    }

    // The full player and the mini player never show together. When showMiniPlayer is true and no
    // track is loaded yet, neither is drawn.
    if (!showMiniPlayer) {
        BottomSheetScaffold(
            sheetContent = {
                if (loadConfirmationSheet.value) {
                    // Sharing hands the Streaks value straight to the host's callback. Finishing
                    // collapses the sheet, which needs a coroutine because collapse is a
                    // suspending animation.
                    StreaksConfirmationScreen(
                        onShare = { onShareConfirmation(it) },
                        onComplete = {
                            coroutineScope.launch {
                                scaffoldState.bottomSheetState.collapse()
                            }
                        }
                    )
                } else {
                    // Gets the current track and its flags along with the state's own callbacks,
                    // so likes, dislikes, downloads and follows go straight to PlayerUiState.
                    AuthorBottomSheetContentAbide(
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
                    // The track's other actions, handed in by the host fragment.
                    IconRowClickable(painterResource(R.drawable.ic_add_to_playlist_from_player),
                        stringResource(R.string.add_to_playlist), { onAddToPlaylist() }, modifier = Modifier.padding(horizontal = 16.dp))
                    IconRowClickable(painterResource(R.drawable.ic_donate),
                        stringResource(R.string.donate), onDonate, modifier = Modifier.padding(horizontal = 16.dp))
                }

            },
            scaffoldState = scaffoldState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetBackgroundColor = colorResource(id = R.color.neutral_bg_level1),
            sheetPeekHeight = 0.dp,
            backgroundColor = colorResource(id = R.color.neutral_bg_level1),
        ) {
            // enableScroll is the sheet's collapsed flag, so the player pages can only be swiped
            // while the sheet is hidden. The three selector callbacks are passed separately, even
            // though uiState is passed too.
            FullScreenPlayer(
                guideTrack,
                scene,
                isMusic,
                playBackState,
                showUi = isShowUiControllers,
                selectedTimer = selectedTimerOption,
                selectedAlternate = selectedAlternate,
                isFavorite = isFavorite,
                isPlaying = isPlaying,
                repeatMode = repeatMode,
                isPause = isPause,
                progressState = progressState,
                uiState = uiState,
                showLengthToolTip = showLengthTooltip,
                showTimerToolTip = showTimerTooltip,
                enableScroll = scaffoldState.bottomSheetState.isCollapsed,
                pagerState = pagerState,
                playerPages = playerPages,
                backgroundImageUrl = backgroundImage,
                showMusicSelector = showBackgroundMusicSelector,
                selectedPlaybackSpeed = selectedPlaybackSpeed,
                onShowTimeSelector = uiState.onShowTimeSelector,
                onMusicSelectorClick = uiState.onMusicSelectorClick,
                onSpeedSelectorClick = uiState.onPlayBackSpeedClick,
            )
        }
    } else guideTrack?.let { track ->
        MiniPlayerContent(
            guideTrack = track,
            pagerState = pagerState,
            uiState = uiState,
            isPlaying = isPlaying,
            playerPages = playerPages,
            progressState = progressState ?: ProgressState(),
            bottomPadding = miniPlayerPadding,
            onPlayPause = uiState.onPlayPause,
            onChangePlayerSize = uiState.onOnchangePlayerSize,
            onDismissPlayer = uiState.onDismissPlayer
        )
    }

    // The drawer needs three conditions at once: its flag, the full player and a collapsed sheet.
    // It is composed after the scaffold, so it is drawn over the player's bottom edge.
    if (isShowignScriptureDrawer && !showMiniPlayer && scaffoldState.bottomSheetState.isCollapsed) {
        BottomScriptureDrawer(
            state = uiState,
            track = guideTrack,
            onOpenScripture = uiState.onOpenScripture
        )
    }
    // The scripture screen depends only on its own flag, so it can cover the mini player too. It
    // is composed after the scaffold and the drawer, so it sits on top of both.
    if (isShowingScripture) {
        ScriptureScreen(
            state = uiState,
            track = guideTrack,
            onClose = uiState.onCloseScripture
        )
    }


    // Events are handled inside composition. Each pass reads the current event and acts on it, and
    // the eventConsumed call below reports it so that the next pass does not handle the same event
    // again.
    when (event.value) {
        Event.ShareContent -> {
            // The shared text is the track's webPlaybackHref. With no track loaded, the extra is
            // null.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, guideTrack?.webPlaybackHref)
            val shareIntent = Intent.createChooser(sendIntent, "Share content")
            // The analytics map uses empty strings for a missing track, so all three keys are
            // always present. When playerLogger is null, nothing is logged.
            Analytics.getInstance().playerLogger?.playerActions(
                PlayerLogger.Companion.PlayerActions.ACTION_SHARE_TAPPED,
                mapOf(
                    "content title" to (guideTrack?.title ?: ""),
                    "content id" to (guideTrack?.id ?: ""),
                    "content type" to (guideTrack?.kind ?: "")
                )
            )
            // Sent through pipLauncher rather than startActivity, so onConfirmShare runs when the
            // chooser closes.
            pipLauncher.launch(shareIntent)
        }
        is Event.NavigateToCompleteFlow -> {
            // onComplete builds the intent from the context, and a null intent means nothing is
            // opened. The intent is launched only while hasMeditationEnd is true; otherwise the
            // event is consumed without any navigation.
            val intent = uiState.onComplete(context)
            if (intent != null) {
                // An IllegalStateException from launch is swallowed, so the event is still
                // consumed below.
                try {
                    if (hasMeditationEnd) {
                        launcher.launch(intent)
                    }
                } catch (e: IllegalStateException) {
                    // launch failures are ignored
                }
            }
        }
        is Event.OnCheckBackgroundMusicPreferences -> {
            // A music track always stops the background music. Otherwise the music plays only when
            // onPlayBackEnable is set: isMusic false with onPlayBackEnable false gives forceStop,
            // while isMusic false with onPlayBackEnable true gives forcePlay.
            val e = event.value as Event.OnCheckBackgroundMusicPreferences
            if (e.isMusic || !e.onPlayBackEnable) {
                backgroundUiState.forceStop()
            } else {
                backgroundUiState.forcePlay()
            }
        }
        is Event.CollapseAuthor -> {
            // collapse suspends while the sheet animates, so it runs in the remembered scope
            // rather than in composition.
            coroutineScope.launch {
                scaffoldState.bottomSheetState.collapse()
            }
        }
        is Event.ShowAuthor -> {
            // Closes the scripture screen and switches the sheet to the author content, waits 200
            // ms, then expands the sheet. The switch therefore happens before the expand call.
            coroutineScope.launch {
                uiState.onCloseScripture()
                loadConfirmationSheet.value = false
                delay(200)
                scaffoldState.bottomSheetState.expand()
            }
        }
        is Event.ShowConfirmation -> {
            // Same sequence as ShowAuthor but with the flag set to true, so the sheet opens on the
            // streak confirmation screen. Its onComplete collapses the sheet again.
            coroutineScope.launch() {
                uiState.onCloseScripture()
                loadConfirmationSheet.value = true
                delay(200)
                scaffoldState.bottomSheetState.expand()
            }
        }
        is Event.ShowCreateAccount -> {
            val e = event.value as Event.ShowCreateAccount
            // The title is always a string resource. A null subTitle becomes an empty string, and
            // "player" is passed as the last argument every time.
            OnboardingActivity.launchPrompt(
                context, stringResource(e.title),
                e.subTitle?.let { stringResource(it) } ?: "", "player"
            )
        }
        is Event.ShowSubscribeScreen -> {
            // A plain start that gets no result back, unlike ShowSubscribeScreenForResult below,
            // whose result goes to the launcher's result-code switch.
            context.startActivity(Intent(context, SubscribeActivity::class.java))
        }
        is Event.ShowSubscribeScreenForResult -> {
            launcher.launch(
                Intent(context, SubscribeActivity::class.java)
            )
        }
        Event.NavigateToBackgroundMusicScreen -> {
            // Starts the background music screen as a separate activity that returns no result.
            context.startActivity(Intent(context, BackgroundMusicActivity::class.java))
        }
        else -> {}
    }
    // Runs after the when for every non-null event, including the ones the else branch ignores.
    event.value?.let { uiState.eventConsumed(it) }

    // Keyed on the remembered pagerState, so this collector starts once. snapshotFlow emits only
    // when currentPage changes, and each new index is looked up in playerPages; for example,
    // moving to page 2 sends playerPages[2] to onUpdateHref.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect { page ->
            uiState.onUpdateHref(playerPages[page])
        }
    }

    // Restarts whenever isCollapsed flips, and runs once on first composition, so the drawer state
    // is recomputed after every opening or closing of the sheet.
    LaunchedEffect(scaffoldState.bottomSheetState.isCollapsed) {
        uiState.onUpdateScriptureDrawerState()
    }

    LaunchedEffect(showMiniPlayer) {
        // Hilt wraps the context of views hosted in fragments
        var activityContext = context
        // Only one level of wrapper is removed. The result is then cast to FragmentActivity, and
        // that cast throws if the context is anything else.
        if (activityContext is ViewComponentManager.FragmentContextWrapper) {
            activityContext = activityContext.baseContext
        }
        // In mini-player mode the fragment view in content_frame is made visible. In full-screen
        // mode it is set to GONE, so it takes no layout space.
        if (showMiniPlayer) {
            (activityContext as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_frame)?.view?.visibility = View.VISIBLE
            // Takes the topmost waiting in-app message, hands it to the manager, pops the stack,
            // and turns on dismissal by an outside tap or the back button. With an empty stack,
            // the manager is left untouched.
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

/**
 * Draws a 72 dp card pinned to the bottom centre of a full-size box, holding a title and a button
 * that calls onOpenScripture. The title follows the track collected from state's guideTrack flow.
 */
@Composable
private fun BottomScriptureDrawer(
    state: PlayerUiState,
    track: GuideTrack?,
    onOpenScripture: () -> Unit,
) {
    val guideTrack by state.guideTrack.collectAsState()

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only the top corners are rounded. The 16 dp side padding comes before the background in
        // the modifier chain, so the card's colour stops 16 dp short of each screen edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(
                    colorResource(R.color.neutral_bg_level2),
                    shape = RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 15.dp
                    ),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A track of kind "bible-reading" gets the title "Scripture". Any other kind, and
                // a null track, get "Transcript".
                Text(
                    text = when (guideTrack?.kind) {
                        "bible-reading" -> "Scripture"
                        else -> "Transcript"
                    },
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The weighted spacer pushes the button to the right end of the row.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                IconButton(onClick = onOpenScripture, content = ComposableSingletons.`lambda-1`)
            }
        }
    }
}

/**
 * Shows the scripture view over the whole screen: a header with close and font buttons, an
 * optional font-size bar, the transcript list with a fade at its foot, share, play and favourite
 * buttons, and the progress bar once progress is known. It collects its own flows from state and
 * sends every tap to state's callbacks.
 */
@Composable
private fun ScriptureScreen(
    state: PlayerUiState,
    track: GuideTrack?,
    onClose: () -> Unit
) {
    val isFavorite by state.isFavorite.collectAsState()
    val isPlaying by state.isPlayingFlow.collectAsState()
    val isPaused by state.isPaused.collectAsState()
    val progress by state.progressStateFlow.collectAsState()

    val fontEditing by state.fontEditing.collectAsState()
    val fontSizeIndex by state.fontSizeMultiplierIndex.collectAsState()
    // Maps the font-size index to a multiplier. The keys run from 0 to 10, and index 3 is the 1.0
    // baseline. The index comes from state, and this screen changes it only through reduceFont and
    // increaseFont.
    val fontSizes = mapOf(
        0 to 0.5,
        1 to 0.75,
        2 to 0.85,
        3 to 1.0,
        4 to 1.15,
        5 to 1.25,
        6 to 1.5,
        7 to 1.75,
        8 to 2.0,
        9 to 2.5,
        10 to 3.0
    )

    // Fills the screen with the base background colour, so nothing drawn beneath it shows through.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.neutral_bg_level1))) {
        Column(modifier = Modifier.padding(32.dp)) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The close button calls onClose and is labelled "Minimize player" for
                // accessibility.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .align(Alignment.Top)
                ) {
                    Icon(
                        Icons.Filled.ExpandMore,
                        contentDescription = "Minimize player",
                        modifier = Modifier
                            .align(Alignment.Top)
                            .width(36.dp)
                            .height(36.dp),
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    // Title and scripture line fall back to empty text when no track is passed.
                    Text(
                        text = track?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.neutral_text_high_contrast),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = track?.scripture ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.neutral_text_low_contrast),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Toggles the font-size bar through state.showHideFontEditing, which drives the
                // fontEditing flow read above.
                IconButton(
                    onClick = state.showHideFontEditing,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp)
                        .align(Alignment.Top)
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_font_adjust),
                        contentDescription = "Adjust Font",
                        modifier = Modifier
                            .align(Alignment.Top)
                            .width(24.dp)
                            .height(24.dp),
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }
            }
            // Font Adjusting
            if (fontEditing) {
                // The 280 dp bar is aligned to the end of a full-width box, so it sits under the
                // font button on the right.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .width(280.dp)
                            .background(
                                colorResource(id = R.color.neutral_bg_level2),
                                shape = RoundedCornerShape(12.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Zero elevation and a transparent background leave only the minus icon
                        // visible. The plus button below is styled the same way.
                        Button(
                            onClick = state.reduceFont,
                            modifier = Modifier.weight(1f),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent
                            )
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_minus),
                                contentDescription = "Decrease Font Size",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.neutral_text_low_contrast)
                            )
                        }
                        // Shown as a whole percent. Index 1 gives 0.75 × 100 = 75, so "75%"; index
                        // 9 gives "250%". An index outside 0 to 10 finds no entry and falls back
                        // to "100%".
                        Text(
                            text = "${(fontSizes[fontSizeIndex]?.times(100) ?: 100.0).toInt()}%",
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = colorResource(id = R.color.neutral_text_low_contrast),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Button(
                            onClick = state.increaseFont,
                            modifier = Modifier.weight(1f),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 0.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent
                            )
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_add),
                                contentDescription = "Increase Font Size",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp),
                                tint = colorResource(id = R.color.neutral_text_low_contrast)
                            )
                        }
                    }
                }
            }
            // BODY
            // Transcript
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                // Transcript items are added first and the header item after them, so the header
                // ends up at the bottom of the list. With no transcript, only the header item is
                // shown.
                LazyColumn(contentPadding = PaddingValues(horizontal = 0.dp)) {
                    track?.transcript?.items?.let { items ->
                        items(items = items,
                            itemContent = transcriptItemContent(items, fontSizes, fontSizeIndex))
                    }
                    item {
                        transcriptHeader(track, fontSizes, fontSizeIndex)
                    }
                }
                // transcript shadow
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    colorResource(id = R.color.neutral_bg_level1)
                                ),
                                startY = 5f
                            )
                        )
                )
            }
            // Share, Play, Favorite
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
            )
            Row(
                modifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Share goes to state.onShare, the same callback the full player's stream section
                // uses.
                AbideRoundIconButton(
                    onClick = state.onShare,
                    icon = ComposableSingletons.`lambda-4`
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
                IconButton(
                    onClick = state.onPlayPause,
                    modifier = Modifier.padding(horizontal = 4.dp)
                ) {
                    // Only isPlaying changes the icon. While playing, it shows the active icon
                    // labelled "Pause"; when paused or stopped, it shows the play icon labelled
                    // "Play".
                    if (isPlaying) {
                        Icon(
                            painterResource(id = R.drawable.ic_play_active),
                            contentDescription = "Pause",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else if (isPaused) {
                        Icon(
                            painterResource(id = R.drawable.ic_player_play),
                            contentDescription = "Play",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else {
                        Icon(
                            painterResource(id = R.drawable.ic_player_play),
                            contentDescription = "Play",
                            modifier = Modifier.size(48.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    }
                }
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
                IconButton(onClick = state.onFavorite) {
                    // A track that is not a favourite shows a tinted icon. A favourite shows an
                    // Image, drawn in its own colours with no tint.
                    if (!isFavorite) {
                        Icon(
                            painterResource(id = R.drawable.ic_favorite),
                            contentDescription = "Add favorite",
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(id = R.color.neutral_text_high_contrast)
                        )
                    } else {
                        Image(
                            painterResource(id = R.drawable.ic_favorite_active),
                            contentDescription = "Remove favorite",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // playback buttons
            }
            // Progress
            progress?.let {
                // The progress bar appears only once progress is non-null, and drags on it go to
                // onProgressChange.
                ProgressBarSection(
                    progressState = it,
                    onProgressChanged = state.onProgressChange,
                )
            }
            // progressbar
            Spacer(Modifier.height(2.dp))
        }
    }
}

// Full-screen player: background image, controls overlay, pager, progress and stream sections.
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FullScreenPlayer(
    track: GuideTrack?,
    scene: BackgroundScene?,
    isMusic: Boolean,
    playbackState: Int?,
    showUi: Boolean,
    selectedTimer: Long,
    selectedAlternate: Alternate?,
    isFavorite: Boolean,
    isPlaying: Boolean,
    repeatMode: String,
    isPause: Boolean,
    progressState: ProgressState?,
    uiState: PlayerUiState,
    showLengthToolTip: Boolean,
    showTimerToolTip: Boolean,
    enableScroll: Boolean,
    pagerState: PagerState,
    playerPages: List<String>,
    backgroundImageUrl: String?,
    showMusicSelector: Boolean,
    selectedPlaybackSpeed: PlayBackSpeedOptions,
    onShowTimeSelector: () -> Unit,
    onMusicSelectorClick: () -> Unit,
    onSpeedSelectorClick: () -> Unit
) {
    // Draws the background image under an optional overlay of controls: a top row with resize and
    // more buttons, the page pager, then playback buttons, progress and stream options. All values
    // come from parameters collected by PlayerScreenContent, and taps go to uiState's callbacks.
    val context = LocalContext.current
    // Cached backgrounds are kept in an image_cache folder under the app's cache directory, capped
    // at 50 × 1024 × 1024 = 52,428,800 bytes. The image model prefers backgroundImageUrl and falls
    // back to the scene's URL.
    val imageLoader = ImageLoader.Builder(context)
        .diskCache {
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .maxSizeBytes(50 * 1024 * 1024) // 50MB
                .build()
        }
        .build()

    uiState.showTimerSelector.collectAsState()

    // A tap anywhere on the surface calls onShowUiControllers. The overlay, with its 30% black
    // scrim, is drawn only while showUi is true.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = { uiState.onShowUiControllers.invoke() })
            .semantics {
                fullScreenPlayerSemantics()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        AsyncImage(
            model = backgroundImageUrl ?: scene?.backgroundImageUrl,
            imageLoader = imageLoader,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        // UI Overlay
        if (showUi) {
            // Scrim
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )

            // Container for Top and Bottom content
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // --- TOP CONTENT ---
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Resize button
                    AbideRoundIconButton(uiState.onOnchangePlayerSize) {
                        // The custom "resize_down" icon
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.resize_down),
                            contentDescription = "Exit Full Screen"
                        )
                    }
                    // SpaceBetween in the top row puts this button at the opposite end from the
                    // resize button.
                    AbideRoundIconButton(uiState.onExpandAuthor) {
                        // The "More" icon: this button opens the track's sheet
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_player_more),
                            contentDescription = "Expand Author"
                        )
                    }
                }

                // Player pages
                HorizontalPager(
                    count = playerPages.size,
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    userScrollEnabled = enableScroll,
                ) {
                    // LoadingScreen receives true while playbackState is 99 or no track is loaded.
                    // Any other playback state with a track gives false.
                    LoadingScreen(playbackState == 99 || track == null) {
                        track?.let {
                        }
                    }
                }

                // --- BOTTOM CONTENT ---
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The playback buttons, progress bar and stream section all wait for
                    // progressState. While it is null, the bottom column stays empty.
                    progressState?.let { state ->
                        // Playback buttons
                        MeditationPlayerButtons(
                            isFavorite,
                            isMusic,
                            isPlaying,
                            repeatMode,
                            isPause,
                            uiState
                        )

                        // Progress bar
                        ProgressBarSection(
                            state,
                            uiState.onProgressChange
                        )

                        // isAmen is the inverse of isMusic, and hasAlternates is false when there
                        // is no track. The three selector callbacks come in as parameters, while
                        // the stop-audio and share callbacks are taken from uiState.
                        StreamSection(
                            selectedTimer = selectedTimer,
                            selectedAlternate = selectedAlternate,
                            showLengthToolTip = showLengthToolTip,
                            showTimerToolTip = showTimerToolTip,
                            hasAlternates = track?.hasAlternates ?: false,
                            isAmen = !isMusic,
                            showMusicSelector = showMusicSelector,
                            selectedPlaybackSpeed = selectedPlaybackSpeed,
                            onStopAudioIn = uiState.onStopAudioIn,
                            onShare = uiState.onShare,
                            onShowTimeSelector = onShowTimeSelector,
                            onMusicSelectorClick = onMusicSelectorClick,
                            onSpeedSelectorClick = onSpeedSelectorClick
                        )

                        // The 80 dp spacer leaves room for the 72 dp scripture drawer, which
                        // PlayerScreenContent draws over the bottom of this screen while the
                        // drawer flag is on.
                        if (uiState.isShowingScriptureDrawer.value)
                            Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun ShareScreen(context: Context, track: GuideTrack?) {
    val title = track?.title
    val id = track?.id
    val kind = track?.kind
    val dataObject = mapOf<String, String>(
        "content title" to title.orEmpty(),
        "content id" to id.orEmpty(),
        "content type" to kind.orEmpty()
    )
    Analytics.instance.playerLogger?.playerActions(
        PlayerLogger.Companion.PlayerActions.ACTION_SHARE_TAPPED,
        dataObject
    )

    val href = track?.webPlaybackHref
    if (href != null) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "$href\n")
            type = "text/plain"
        }
        val rootView = Intent(context, ShareReceiver::class.java)
        rootView.putExtra("WEB_HREF_EXTRA", href)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, rootView, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getBroadcast(context, 0, rootView, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                stringResource(R.string.share_this_meditation),
                pendingIntent.intentSender
            )
        )
    }
}


/**
 * Preview: a PlayerUiState with the controls shown and playback not paused, every other field left
 * at its default, and a default background-music state. The confirmation and share callbacks do
 * nothing.
 */
@Composable
@Preview
private fun PlayerPreview() {

    val state = PlayerUiState(
        isPaused = MutableStateFlow(false),
        showUiControllersFlow = MutableStateFlow(true),
    )

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val stateMusic = BackgroundMusicUiState()
            PlayerScreenContent(
                state,
                stateMusic,
                {},
                {}
            )
        }

    }


}

// --- State Readers ---

private fun customTooltipWithStateLambda68(isTooltipVisible: MutableState<Boolean>): Boolean = isTooltipVisible.value

private fun customTooltipWithStateLambda69(isTooltipVisible: MutableState<Boolean>, value: Boolean) {
    isTooltipVisible.value = value
}

private fun customTooltipWithStateLambda70(showRepeatTooltip: State<Boolean>): Boolean = showRepeatTooltip.value

/**
 * Draws the repeat button inside a rich tooltip whose visibility follows the state's
 * showRepeatTooltip flow. Taps on the button go to onRepeat.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTooltipWithState(
    uiState: PlayerUiState,
    repeatMode: String,
) {
    // A persistent tooltip is not dismissed on a timer. Besides an outside tap, it goes away when
    // the effect below calls dismiss.
    val tooltipState = rememberTooltipState(
        isPersistent = true
    )

    var isTooltipVisible by remember { mutableStateOf(false) }
    val showRepeatTooltip by uiState.showRepeatTooltip.collectAsState()

    // Restarts on each change of the flag: true shows the tooltip and false dismisses it. Both
    // calls suspend, which is why they run inside an effect.
    LaunchedEffect(showRepeatTooltip) {
        if (showRepeatTooltip) {
            isTooltipVisible = true
            tooltipState.show()
        } else {
            isTooltipVisible = false
            tooltipState.dismiss()
        }
    }

    // Only the container colour is overridden, to black; the other rich-tooltip colours keep their
    // theme defaults.
    val richTooltipColors = TooltipDefaults.richTooltipColors(
        containerColor = Color.Black
    )

    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = { RichTooltip(colors = richTooltipColors, text = ComposableSingletons.`lambda-11`) },
        state = tooltipState,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart

        ) {
            IconButton(
                onClick = uiState.onRepeat
            ) {
                // The icon comes from the repeatMode passed in, so it changes only when the caller
                // recomposes with a new mode.
                RepeatIconContent(repeatMode)
            }
        }
    }
}

private fun playerScreenContentLambda0(event: State<UiPlayerViewModel.Event?>): UiPlayerViewModel.Event? = event.value

private fun playerScreenContentLambda1(currentTrack: State<GuideTrack>): GuideTrack = currentTrack.value

private fun playerScreenContentLambda2(isPlaying: State<Boolean>): Boolean = isPlaying.value

private fun playerScreenContentLambda3(playerState: State<Boolean>): Boolean = playerState.value

private fun playerScreenContentLambda4(shuffleMode: State<Boolean>): Boolean = shuffleMode.value

private fun playerScreenContentLambda5(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

private fun playerScreenContentLambda6(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

private fun playerScreenContentLambda7(repeatMode: State<Int?>): Int? = repeatMode.value

private fun playerScreenContentLambda8(showShuffleTooltip: State<Boolean>): Boolean = showShuffleTooltip.value

private fun playerScreenContentLambda9(alternateToken: State<Alternate?>): Alternate? = alternateToken.value

private fun playerScreenContentLambda10(selectedBook: State<Long>): Long = selectedBook.value

private fun playerScreenContentLambda11(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda12(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda13(rewindText: State<String>): String = rewindText.value

private fun playerScreenContentLambda14(showForwardTextVisible: State<Boolean>): Boolean = showForwardTextVisible.value

private fun playerScreenContentLambda15(showForwardTextVisible: State<Boolean>): Boolean = showForwardTextVisible.value

private fun playerScreenContentLambda16(progressState: State<ProgressState>): ProgressState = progressState.value

private fun playerScreenContentLambda17(backgroundType: State<BackgroundScene>): BackgroundScene = backgroundType.value

private fun playerScreenContentLambda18(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda19(showRewindTextVisible: State<Boolean>): Boolean = showRewindTextVisible.value

private fun playerScreenContentLambda20(showFutureTextVisible: State<Boolean>): Boolean = showFutureTextVisible.value

private fun playerScreenContentLambda21(showFutureTextVisible: State<Boolean>): Boolean = showFutureTextVisible.value

internal fun playerScreenContentLambda22(playerText: State<List<String>>): List<String> = playerText.value

private fun playerScreenContentLambda23(currentPlayerTextLine: State<String>): String = currentPlayerTextLine.value

private fun playerScreenContentLambda24(areAllDownloaded: State<Boolean>): Boolean = areAllDownloaded.value

private fun playerScreenContentLambda25(playbackOption: State<PlayBackSpeedOptions>): PlayBackSpeedOptions = playbackOption.value

private fun playerScreenContentLambda26(isBottomSheetExpanded: State<Boolean>): Boolean = isBottomSheetExpanded.value

private fun playerScreenContentLambda27(isSwipeCorrectSide: State<Boolean>): Boolean = isSwipeCorrectSide.value

private fun playerScreenContentLambda28(isSwipeCorrectSide: State<Boolean>): Boolean = isSwipeCorrectSide.value

private fun playerScreenContentLambda29(offsetY: State<Dp>): Dp = offsetY.value

private fun playerScreenContentLambda30(view: State<Boolean?>): Boolean? = view.value

private fun bottomScriptureDrawerLambda38(currentTrack: State<GuideTrack>): GuideTrack = currentTrack.value

private fun scriptureScreenLambda42(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda43(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda44(view: State<Boolean>): Boolean = view.value

private fun scriptureScreenLambda45(progressState: State<ProgressState>): ProgressState = progressState.value

private fun scriptureScreenLambda46(alternateToggleState: State<Boolean>): Boolean = alternateToggleState.value

internal fun scriptureScreenLambda47(savedIndex: State<Int>): Int = savedIndex.value

internal fun miniPlayerContentLambda57(state: State<Boolean>): Boolean = state.value

private fun fullScreenPlayerLambda59(currentScreen: State<Boolean>): Boolean = currentScreen.value

/** The repeat button's icon: one arrow loop per mode, dimmed while nothing repeats. */
@Composable
private fun RepeatIconContent(repeatMode: String) {
    // The mode string is compared with RepeatOptions' option values. REPEAT_ONE shows the
    // single-repeat icon; NO_REPEAT shows the plain loop in white at 60% alpha; any other string,
    // including an unknown one, shows the many-repeat icon in full white. The raw mode string
    // serves as the content description.
    Icon(
        painter = painterResource(
            when (repeatMode) {
                RepeatOptions.REPEAT_ONE.option -> R.drawable.ic_repeat_one
                RepeatOptions.NO_REPEAT.option -> R.drawable.ic_repeat
                else -> R.drawable.ic_repeat_many
            }
        ),
        contentDescription = repeatMode,
        modifier = Modifier.size(24.dp),
        tint = if (repeatMode == RepeatOptions.NO_REPEAT.option) Color.White.copy(alpha = .6f) else Color.White
    )
}

/** The whole full-screen surface is announced as the player; a tap on it shows the controls. */
private fun SemanticsPropertyReceiver.fullScreenPlayerSemantics() {
    // Only contentDescription is set on the semantics of the Box this is applied to. The tap
    // behaviour comes from that Box's clickable modifier.
    contentDescription = "Full screen player"
}
