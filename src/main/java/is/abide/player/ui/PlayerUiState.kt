/*
 * Gathers everything the player screen reads and triggers into one immutable value: observable
 * state such as scene, track, playback, download, rating, timer, tooltip, scripture and follow
 * status, plus the callbacks the screen invokes for user actions. State is typed as read-only
 * StateFlow, so holders of this value can collect current values but cannot emit into them, and
 * whoever builds the instance keeps any writable side. Every parameter has a default, so a bare
 * constructor call yields a complete value whose flows carry fixed starting values and whose
 * Unit-returning callbacks do nothing; callers override only the parts they wire up.
 */
package `is`.abide.player.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import `is`.abide.api.model.Alternate
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.player.util.PlayBackSpeedOptions
import `is`.abide.player.util.RepeatOptions
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ux.compose.components.DialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Being a data class, equality, hashCode and copy work on the flow objects and lambda references
 * themselves, not on the values the flows hold, so two instances wrapping the same flows stay
 * equal as playback changes, and copy shares those flows instead of snapshotting them. Default
 * expressions run per construction, so each instance gets its own MutableStateFlow objects. Some
 * defaults are not neutral: UI controllers, the timer selector, the repeat tooltip and the
 * during-playback preference start true. hasMeditationEnd is typed SharedFlow, so a caller may
 * pass a non-replaying flow, while its default replays true to each new collector.
 */
data class PlayerUiState(
    val sceneFlow: StateFlow<BackgroundScene?> = MutableStateFlow(null),
    val guideTrack: StateFlow<GuideTrack?> = MutableStateFlow(null),
    val offlineTrackStateFlow: StateFlow<TrackOffline?> = MutableStateFlow(null),
    val backgroundImageUrl: StateFlow<String?> = MutableStateFlow(null),
    val isFavorite: StateFlow<Boolean> = MutableStateFlow(false),
    val isMusicFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val showMiniPlayer: StateFlow<Boolean> = MutableStateFlow(false),
    val isUserPremium: StateFlow<Boolean> = MutableStateFlow(false),
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?> = MutableStateFlow(null),
    val selectedAlternate: StateFlow<Alternate?> = MutableStateFlow(null),
    val repeatMode: StateFlow<String> = MutableStateFlow(RepeatOptions.NO_REPEAT.option),
    val playBackStateFLow: StateFlow<Int?> = MutableStateFlow(null),
    val playerPagesFlow: StateFlow<List<String>> = MutableStateFlow(emptyList()),
    val isDownloadingFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isDownloadReadyFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val ratedStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val dislikeStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val selectedTimerOptionFlow: StateFlow<Long> = MutableStateFlow(0L),
    val isPaused: StateFlow<Boolean> = MutableStateFlow(false),
    val showUiControllersFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val hasMeditationEnd: SharedFlow<Boolean> = MutableStateFlow(true),
    val showTimerSelector: StateFlow<Boolean> = MutableStateFlow(true),
    val duringPlayBackPreferenceFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val showLengthTooltip: StateFlow<Boolean> = MutableStateFlow(false),
    val showTimerToolTip: StateFlow<Boolean> = MutableStateFlow(false),
    val showRepeatTooltip: StateFlow<Boolean> = MutableStateFlow(true),
    val useSleepColorFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val showBackgroundMusicSelector: StateFlow<Boolean> = MutableStateFlow(false),
    val areControlsEnabledFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isActiveFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isPlayingFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val progressStateFlow: StateFlow<ProgressState?> = MutableStateFlow(null),
    val onPlayPause: () -> Unit = {},
    val onStop: () -> Unit = {},
    val onProgressChange: (Float) -> Unit = {},
    val onTrackChange: (Float) -> Unit = {},
    val onUpdateHref: (String) -> Unit = {},
    val onForward: () -> Unit = {},
    val onBackward: () -> Unit = {},
    val onRepeat: () -> Unit = {},
    val onShare: () -> Unit = {},
    val onFavorite: () -> Unit = {},
    val onOnchangePlayerSize: () -> Unit = {},
    val onDismissPlayer: () -> Unit = {},
    val onShowTimeSelector: () -> Unit = {},
    val onNext: () -> Unit = {},
    val onRestart: () -> Unit = {},
    val onComplete: (Context) -> Intent = { context -> TODO() },
    val onExpandAuthor: () -> Unit = {},
    val onCollapseAuthor: () -> Unit = {},
    val eventFlow: StateFlow<UiPlayerViewModel.Event?> = MutableStateFlow(null),
    val eventConsumed: (UiPlayerViewModel.Event?) -> Unit = {},
    val onLike: () -> Unit = {},
    val onDislike: () -> Unit = {},
    val onDownload: () -> Unit = {},
    val onRemoveDownload: () -> Unit = {},
    val onRemoveRate: () -> Unit = {},
    val onStopAudioIn: () -> Unit = {},
    val onClose: () -> Unit = {},
    val onShowUiControllers: () -> Unit = {},
    val onPause: () -> Unit = {},
    val showSleepColors: (Boolean) -> Unit = {},
    val selectedPlayBackSpeed: StateFlow<PlayBackSpeedOptions> =
        MutableStateFlow(PlayBackSpeedOptions.ONE_SPEED),
    val onMusicSelectorClick: () -> Unit = {},
    val onPlayBackSpeedClick: () -> Unit = {},
    val miniPlayerPadding: StateFlow<Dp> = MutableStateFlow(60.dp),
    val isShowingScriptureDrawer: StateFlow<Boolean> = MutableStateFlow(false),
    val isShowingScripture: StateFlow<Boolean> = MutableStateFlow(false),
    val fontEditing: StateFlow<Boolean> = MutableStateFlow(false),
    val fontSizeMultiplierIndex: StateFlow<Int> = MutableStateFlow(
        3
    ),
    val onOpenScripture: () -> Unit = {},
    val onCloseScripture: () -> Unit = {},
    val showHideFontEditing: () -> Unit = {},
    val reduceFont: () -> Unit = {},
    val increaseFont: () -> Unit = {},
    val onUpdateScriptureDrawerState: () -> Unit = {},
    val onFollow: (String) -> Unit = {},
    val onUnfollow: (String) -> Unit = {},
    val isFollowing: StateFlow<Boolean> = MutableStateFlow(false),
    val onConfirmShare: () -> Unit = {},
    val selectedPlaylist: StateFlow<Set<PlaylistResponse>> = MutableStateFlow(emptySet()),
    val currentPlayingHref: StateFlow<String?> = MutableStateFlow(null),
    val currentExpandedPlanId: StateFlow<String?> = MutableStateFlow(null)
)
