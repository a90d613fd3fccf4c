/*
 * Loads previous meditations from the repository and publishes the result, which may be null, as
 * LiveData for the fragment to observe.
 */
package `is`.abide.ui.newimpl.previousmeditation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The meditations of earlier days. */
class PreviousMeditationViewModel @Inject constructor(
    private val meditationRepository: MeditationRepository,
) : ViewModel() {

    private val _previousMeditationEvent = MutableLiveData<Resource<List<GuideTrack>>?>()
    val previousMeditationEvent: LiveData<Resource<List<GuideTrack>>?> get() = _previousMeditationEvent

    fun getPreviousMeditation() {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared. Each
        // call starts a new load, and whichever finishes last sets the value.
        viewModelScope.launch { _previousMeditationEvent.value = meditationRepository.getPreviousMeditations() }
    }
}
