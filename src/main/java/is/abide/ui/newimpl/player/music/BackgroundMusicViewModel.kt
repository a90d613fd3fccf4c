/*
 * Drives the background-music player and its settings screen. Scenes are read from the repository
 * into scenesFlow, the scene id stored in the datastore is matched against them, and playTrack
 * turns that scene into a Media3 MediaItem that the background browser manager plays or only
 * prepares. After handing off the item, playTrack stores the id, queues the scene for download
 * when online, and restores the saved volume. The toggle flags mirror UserPreferences in state
 * flows and are exposed, with their change callbacks, through BackgroundMusicUiState.
 * checkPlayerStatus decides between resuming and pausing based on the meditation player's state.
 */
package `is`.abide.ui.newimpl.player.music

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.RequestMetadata
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import `is`.abide.analytics.Analytics
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.player.service.util.processScope
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.ui.newimpl.downloads.DownloadSceneService
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * mediaBrowserManager is the background-music player that receives every play, pause, volume and
 * repeat call; meditationBrowsManager is only read in checkPlayerStatus, through isShowing and
 * hasPlayed.
 */
class BackgroundMusicViewModel @Inject constructor(
    val preferences: UserPreferences,
    val sceneRepository: SceneRepository,
    private val dataStorePreferences: PreferencesDataStore,
    private val mediaBrowserManager: BackgroundBrowserManager,
    private val meditationBrowsManager: MediaBrowserManager,
    private val application: Application,
    private val networkUtil: NetworkUtil,
) : ViewModel() {

    /**
     * Kotlin runs property initializers and init blocks in textual order, so these flows exist
     * before init copies the stored preference values into them.
     */
    private val atAppOpenFlow = MutableStateFlow(false)
    /**
     * Unlike the other flags, this one comes from the datastore and is collected eagerly, reading
     * true until the first stored value arrives.
     */
    private val duringPlayBackFlow = dataStorePreferences.duringBackgroundFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val afterPlayBackFlow = MutableStateFlow(false)
    private val outsideTheAppFlow = MutableStateFlow(false)
    private val motionFlow = MutableStateFlow(false)

    /**
     * Nullable because it is filled from a string preference that may be absent, and a null value
     * skips the setVolume call in playTrack.
     */
    private val selectedVolumeFlow = MutableStateFlow<Float?>(0f)
    /**
     * Holds at most one pending one-shot event and starts with ChangeBackgroundMusic already
     * pending.
     */
    private val eventFlow = MutableStateFlow<Event?>(Event.ChangeBackgroundMusic)
    private val isPlaying = mediaBrowserManager.isPlayingFlow

    private val scenesFlow: MutableStateFlow<List<BackgroundScene>> = MutableStateFlow(listOf())

    /**
     * Kept so that a new selection can cancel the previous one while it is still in its debounce
     * delay.
     */
    private var selectBackgroundMusicJob: Job? = null

    init {
        atAppOpenFlow.value = preferences.backgroundMusicAtOpen
        afterPlayBackFlow.value = preferences.backgroundMusicAfterPlayBack
        outsideTheAppFlow.value = preferences.backgroundMusicOutSide
        motionFlow.value = preferences.allowMotionEffect
    }

    /**
     * Each stored id reloads the scene list and plays the matching scene. With an empty id and
     * scenes [A, B], A is played and A.id is stored. The flow is shared lazily, so none of this
     * runs until the UI starts collecting it.
     */
    private val backgroundIdSceneFlow = dataStorePreferences.backgroundSceneIdFlow.map { backgroundId ->
        val scenes = sceneRepository.getAllScenesFromDb()
        scenesFlow.value = scenes
        if (backgroundId.isEmpty() && scenes.isNotEmpty()) {
            playTrack(scenesFlow.value.first())
            dataStorePreferences.setBackgroundSceneIdFlow(scenesFlow.value.first().id)
        } else withContext(Dispatchers.Main) {
            scenesFlow.value.firstOrNull { it.id == backgroundId }?.let {
                playTrack(it)
            }
        }
        backgroundId
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * UI state exposed to the UI
     */
    val uiState = BackgroundMusicUiState(
        sceneList = scenesFlow,
        selectedSceneStateFlow = backgroundIdSceneFlow,
        atAppOpenStateFlow = atAppOpenFlow,
        duringPlayBackStateFlow = duringPlayBackFlow,
        afterPlayBackStateFlow = afterPlayBackFlow,
        outsideTheAppStateFlow = outsideTheAppFlow,
        motionStateFlow = motionFlow,
        selectedVolume = selectedVolumeFlow,
        isPlaying = isPlaying,
        eventFlow = eventFlow,
        preferences = preferences,
        eventConsumed = ::eventConsumed,
        onAppOpenChanged = { state ->
            togglePreference(state, atAppOpenFlow) { preferences.backgroundMusicAtOpen = it }
        },
        onDuringPlayChanged = { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // Writes both stores, but duringPlayBackFlow only changes once the datastore emits
                // the new value.
                preferences.backgroundMusicPlayBack = state
                dataStorePreferences.setBackgroundDuringPlayBackFlow(state)
            }
        },
        onAfterPlayChanged = { state ->
            togglePreference(state, afterPlayBackFlow) { preferences.backgroundMusicAfterPlayBack = it }
        },
        onOutsideTheAppChanged = { state ->
            togglePreference(state, outsideTheAppFlow) { preferences.backgroundMusicOutSide = it }
        },
        onMotionChanged = { state ->
            togglePreference(state, motionFlow) { preferences.allowMotionEffect = it }
        },
        onSelectedSceneChanged = ::onBackgroundMusicSelect,
        onVolumeChanged = ::onVolumeChanged,
        forcePlay = ::initPlayerWithBackground,
        forceStop = ::stopBackgroundMusic,
    )

    /**
     * Retrieves and plays all scenes from local storage processing and played store id based on
     * [playAtAppStart]
     */
    fun getAllScenesAndPlayMusic(playAtAppStart: Boolean) {
        // GlobalScope, so the load and the play call still finish if the view model is cleared
        // first.
        GlobalScope.launch(Dispatchers.IO) {
            // The return value is discarded, and the list that is used is read from the database
            // on the next line.
            sceneRepository.getScenesList()
            val scenes = sceneRepository.getAllScenesFromDb()
            scenesFlow.value = scenes

            withContext(Dispatchers.Main) {
                // Only the scene id stored at the time of this call is read and played.
                dataStorePreferences.backgroundSceneIdFlow.first().let { backgroundId ->
                    if (backgroundId.isEmpty() && scenes.isNotEmpty())
                        withContext(Dispatchers.Main) {
                            playTrack(scenes.first(), enablePlay = playAtAppStart)
                        }

                    else if (scenes.isNotEmpty()) {
                        val scene = scenes.firstOrNull { it.id == backgroundId }
                        withContext(Dispatchers.Main) {
                            scene?.let {
                                playTrack(it, enablePlay = playAtAppStart)
                                dataStorePreferences.setBackgroundSceneIdFlow(it.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When enablePlay is false the item is only set on the player, so it is ready without
     * starting; this is used when the app starts without playing.
     */
    private fun playTrack(track: BackgroundScene, enablePlay: Boolean = true) {
        // Connectivity decides the source: the scene's remote URL when online, otherwise a file in
        // app storage named by backgroundMusicName.
        val mediaItem = if (networkUtil.isConnected())
            MediaItem
                .Builder()
                .setMediaId(track.id)
                .setRequestMetadata(
                    RequestMetadata.Builder().setMediaUri(
                        track.backgroundMusicUrl?.let(Uri::parse)
                    ).build()
                )
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(track.title)
                        .setAlbumArtist("Background Music")
                        .build()
                )
                .build()

        else {
            // A null backgroundMusicName falls back to an empty name, which makes the URI point at
            // filesDir itself.
            val file = Uri.fromFile(File(application.filesDir, track.backgroundMusicName ?: ""))
            MediaItem
                .Builder()
                .setMediaId(track.id)
                .setRequestMetadata(
                    RequestMetadata.Builder().setMediaUri(file).build()
                )
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(track.title)
                        .setAlbumArtist("Background Music")
                        .build()
                )
                .build()
        }

        // Dispatchers.Main always dispatches, so when playTrack runs on the main thread, the
        // repeat mode is applied after the play or set call below.
        viewModelScope.launch(Dispatchers.Main) {
            mediaBrowserManager.setRepeatMode(Player.REPEAT_MODE_ALL)
        }
        if (enablePlay) mediaBrowserManager.playMediaItem(mediaItem)
        else mediaBrowserManager.setMediaItem(mediaItem)

        // Storing the id here re-triggers backgroundIdSceneFlow when the id actually changes.
        viewModelScope.launch(Dispatchers.IO) {
            dataStorePreferences.setBackgroundSceneIdFlow(track.id)

            if (networkUtil.isConnected()) {
                try {
                    sceneRepository.addToQueue(track)
                    val intent = Intent(application, DownloadSceneService::class.java)
                    // The service starts two seconds after the scene is queued. Any exception from
                    // queueing or from startService is logged and not rethrown, since Android can
                    // refuse to start a service while the app is in the background.
                    delay(2000)
                    application.startService(intent)
                } catch (exception: Exception) { Timber.e("try to start service from background") }
            }

            // The volume is stored as text, so "0.5" becomes 0.5f and is applied to the player.
            selectedVolumeFlow.value = preferences.backgroundMusicVolume?.toFloat()
            selectedVolumeFlow.value?.let(mediaBrowserManager::setVolume)
        }
    }

    /**
     * processScope is used instead of viewModelScope, so a forced play is not cancelled when this
     * view model is cleared.
     */
    private fun initPlayerWithBackground() {
        processScope.launch(Dispatchers.IO) {
            val scenes = sceneRepository.getAllScenesFromDb()
            scenesFlow.value = scenes
            dataStorePreferences.backgroundSceneIdFlow.first().let { backgroundId ->
                if (scenes.isNotEmpty() && backgroundId.isEmpty())
                    playTrack(scenes.first())
                else withContext(Dispatchers.Main) {
                    scenes.firstOrNull { it.id == backgroundId }?.let {
                        playTrack(track = it)
                    }
                }
            }
        }
    }

    /**
     * Debounces picks: tapping A and then B within 300 ms cancels A during its delay, so only B is
     * logged, stored and played.
     */
    private fun onBackgroundMusicSelect(track: BackgroundScene) {
        selectBackgroundMusicJob?.cancel()
        selectBackgroundMusicJob = viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            // A null title is reported to analytics as "unknown".
            val event = hashMapOf("track_title" to (track.title ?: "unknown"))
            Analytics.instance.setEventWithAmplitude("bg music screen saved", event)
            dataStorePreferences.setBackgroundSceneIdFlow(track.id)
            withContext(Dispatchers.Main) {
                playTrack(track)
            }
        }
    }

    /**
     * Sets a new event only when none is pending, so an unconsumed event is never overwritten.
     */
    private fun setEvent(event: Event) = eventFlow.compareAndSet(expect = null, update = event)
    /**
     * Clears the event only if it is still the one that was handled, so a newer event is kept.
     */
    private fun eventConsumed(event: Event) = eventFlow.compareAndSet(expect = event, update = null)

    fun stopBackgroundMusic() { mediaBrowserManager.pause() }

    /**
     * The value is persisted as its string form, for example 0.7f is saved as "0.7", which
     * playTrack parses back.
     */
    private fun onVolumeChanged(selectValue: Float) {
        preferences.backgroundMusicVolume = selectValue.toString()
        selectedVolumeFlow.value = selectValue
        mediaBrowserManager.setVolume(selectValue)
    }

    private fun togglePreference(
        state: Boolean,
        currentState: MutableStateFlow<Boolean>,
        onPrefChanged: (Boolean) -> Unit,
    ) {
        // The flow is updated before the persistence callback, so the UI reflects the change even
        // if saving is slow.
        currentState.value = state
        onPrefChanged(state)
    }

    /**
     * check player screen is open or not on app open and based
     * on that enable or disable background music play back
    */
    fun checkPlayerStatus() {
        // There are three cases. While the meditation player is showing, the during-playback
        // preference decides. After it has played, either after-playback flag resumes the last
        // selection, so hasPlayed with backgroundMusicAfterPlayBack false and allowAfterPlayBack
        // true still plays. Otherwise the at-open preference decides.
        if (meditationBrowsManager.isShowing.value) {
            if (!preferences.backgroundMusicPlayBack) stopBackgroundMusic() else mediaBrowserManager.playLastSelected()
        }
        else if (meditationBrowsManager.hasPlayed.value) {
            if (preferences.backgroundMusicAfterPlayBack || preferences.allowAfterPlayBack) mediaBrowserManager.playLastSelected() else stopBackgroundMusic()
        }
        else {
            if (preferences.backgroundMusicAtOpen) mediaBrowserManager.playLastSelected() else stopBackgroundMusic()
        }
    }

    /**
     * ChangeBackgroundMusic is the only event and carries no data.
     */
    sealed class Event {
        object ChangeBackgroundMusic : Event()
    }
}
