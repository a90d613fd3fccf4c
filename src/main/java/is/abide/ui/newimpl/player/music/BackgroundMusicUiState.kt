/*
 * Bundles a background-music screen's observable state and its callbacks into one immutable value.
 * Read-only StateFlows carry the scene list, selected scene, toggle flags, volume, playing status
 * and a pending event, while lambda fields carry user actions back. Every field defaults to an
 * empty, null or false flow or a no-op lambda, so a bare instance gives a blank, inert screen.
 */
package `is`.abide.ui.newimpl.player.music

import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.ui.newimpl.player.music.BackgroundMusicViewModel.Event
import `is`.abide.utils.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Data-class equality compares the flow references, not their current values, so two instances
 * built with separately created default flows are not equal.
 */
data class BackgroundMusicUiState(
    val sceneList: StateFlow<List<BackgroundScene>> = MutableStateFlow(emptyList()),
    val selectedSceneStateFlow: StateFlow<String?> = MutableStateFlow(null),
    val atAppOpenStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val duringPlayBackStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val afterPlayBackStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val outsideTheAppStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val motionStateFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val selectedVolume: StateFlow<Float?> = MutableStateFlow(null),
    val isPlaying: StateFlow<Boolean> = MutableStateFlow(false),
    val eventFlow: StateFlow<Event?> = MutableStateFlow(null),
    val preferences: UserPreferences? = null,
    val eventConsumed: (Event) -> Unit = {},
    val onAppOpenChanged: (Boolean) -> Unit = {},
    val onDuringPlayChanged: (Boolean) -> Unit = {},
    val onAfterPlayChanged: (Boolean) -> Unit = {},
    val onOutsideTheAppChanged: (Boolean) -> Unit = {},
    val onMotionChanged: (Boolean) -> Unit = {},
    val onSelectedSceneChanged: (BackgroundScene) -> Unit = {},
    val onVolumeChanged: (Float) -> Unit = {},
    val forcePlay: () -> Unit = {},
    val forceStop: () -> Unit = {}
)
