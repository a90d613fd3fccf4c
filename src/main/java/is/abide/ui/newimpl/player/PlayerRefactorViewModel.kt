package `is`.abide.ui.newimpl.player

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.ContextualRepository
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The legacy player's model, with the dependencies the component hands it. Its members serve the
 * legacy player fragments, which stay out of the build.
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
) : BaseViewModel(app) {
    /** A thumb up or down on the legacy player; the feedback panel answers each. */
    val likeClickEvent = MutableLiveData<Any>()
    val disLikeClickEvent = MutableLiveData<Any>()
    /** Any value hides the feedback panel. */
    val hideFeedbackEvent = MutableLiveData<Int>()

    fun isPremiumUser(): Boolean = preferences.isPremiumUser()
}
