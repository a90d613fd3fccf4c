package `is`.abide.ui.newimpl.player

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.player.BackgroundSceneSelectorFragment
import `is`.abide.player.FixedBackgroundScene
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.repository.ContextualRepository
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.Scene
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The legacy player's model, with the dependencies the component hands it. Its members serve the
 * legacy player fragments: the background scenes, the music volume and the music timer.
 */
@HiltViewModel
class PlayerRefactorViewModel @Inject constructor(
    app: Application,
    val preferences: UserPreferences,
    val trackRepository: TrackRepository,
    val sceneRepository: SceneRepository,
    val handle: SavedStateHandle,
    val analytics: Analytics,
    val contextualRepository: ContextualRepository,
    val networkUtil: NetworkUtil,
    val backgroundBrowserManager: BackgroundBrowserManager,
) : BaseViewModel(app) {
    /** A thumb up or down on the legacy player; the feedback panel answers each. */
    val likeClickEvent = MutableLiveData<Any>()
    val disLikeClickEvent = MutableLiveData<Any>()
    /** Any value hides the feedback panel. */
    val hideFeedbackEvent = MutableLiveData<Int>()

    fun isPremiumUser(): Boolean = preferences.isPremiumUser()

    /** The scenes the background pager and picker show, as the server lists them. */
    val scenesL = MutableLiveData<List<Scene>>()

    /** The playing track's own background; the pager shows it alone while it is set. */
    val backgroundTrackImage = MutableLiveData<FixedBackgroundScene?>()

    /** The scene picked last; its currentPosition is its page. */
    val sceneSelected = MutableLiveData<Scene>()

    /** Where the player was opened from, as analytics and the paywall name it. */
    var enteredFrom: AmplitudeLogger.EventLocation = AmplitudeLogger.EventLocation.UNKNOWN

    /** The status bar's height, so the timer panel's bar sits below it. */
    var statusBarSize: Int = 0

    /** The background music volume: 0 is off, else 0.3 to 1. Kept in the preferences and handed to the music. */
    var volume: Float
        get() = preferences.backgroundMusicVolume?.toFloatOrNull() ?: BackgroundSceneSelectorFragment.DEFAULT_MUSIC_VOLUME
        set(value) {
            preferences.backgroundMusicVolume = value.toString()
            backgroundBrowserManager.setVolume(value)
        }

    /** Whether the music timer panel shows; closing it hides it. */
    val musicTimerShown = MutableLiveData<Boolean>()

    /** When the running music timer stops the music (epoch millis), or null with none running. */
    val musicTimerEndsAt = MutableLiveData<Long?>()

    private var musicTimerMillis = 0L
    private var musicTimerJob: Job? = null

    init {
        // The scenes load once; the one used last is selected again.
        viewModelScope.launch {
            val scenes = sceneRepository.getScenes().data.orEmpty()
            scenesL.value = scenes
            scenes.getOrNull(preferences.lastSceneUsedPosition)?.let { saveScenePosition(preferences.lastSceneUsedPosition, it) }
        }
    }

    fun saveScenePosition(position: Int, scene: Scene) {
        scene.currentPosition = position
        preferences.lastSceneUsedPosition = position
        sceneSelected.value = scene
    }

    fun getCurrentScene(): Scene? = sceneSelected.value

    fun closeMusicTimer() {
        musicTimerShown.value = false
    }

    /** Sets the time the next music timer runs; applyMusicTimer starts it. */
    fun setMusicTimer(hours: Int, minutes: Int) {
        musicTimerMillis = (hours * 60L + minutes) * 60_000L
    }

    /** Starts the music timer set last: the background music pauses once it runs out. A zero time starts none. */
    fun applyMusicTimer() {
        cancelMusicTimer()
        if (musicTimerMillis <= 0L) return
        val millis = musicTimerMillis
        musicTimerEndsAt.value = System.currentTimeMillis() + millis
        musicTimerJob = viewModelScope.launch {
            delay(millis)
            backgroundBrowserManager.pause()
            musicTimerEndsAt.value = null
        }
        closeMusicTimer()
    }

    fun cancelMusicTimer() {
        musicTimerJob?.cancel()
        musicTimerJob = null
        musicTimerEndsAt.value = null
    }
}
