/*
 * Fetches the daily meditation from the repository in viewModelScope. Only a SUCCESS status stores
 * the data, both in a plain field and in the LiveData; any other status leaves both as they were.
 */
package `is`.abide.ui.newimpl.today.dailymeditation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Status
import kotlinx.coroutines.launch

class DailyMeditationViewModel(
    app: Application,
    private val meditationRepository: MeditationRepository
) : BaseViewModel(app) {

    private val dailyMeditation: MutableLiveData<GuideTrack> = MutableLiveData()
    /**
     * The fragment reads this field synchronously when opening the player. setMeditation changes
     * it without touching the LiveData, so the two can differ.
     */
    private var meditation: GuideTrack? = null

    fun getDailyMeditation() : MutableLiveData<GuideTrack>{
        return dailyMeditation
    }

    fun loadDailyMeditation(){
        viewModelScope.launch {
            val resource = meditationRepository.getDailyMeditation()
            if(resource.status == Status.SUCCESS){
                meditation = resource.data
                // Setting value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                dailyMeditation.value = resource.data
            }
        }
    }

    fun getMeditation(): GuideTrack? {
        return meditation
    }

    fun setMeditation(meditation: GuideTrack?) {
        this.meditation = meditation
    }

}
