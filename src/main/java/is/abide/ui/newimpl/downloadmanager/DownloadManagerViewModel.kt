/*
 * Reports how much storage the downloaded meditations, stories and background scenes take, and
 * deletes each group on request. getDownloadedContentSize reads the three lists from the
 * repositories on the IO dispatcher, sums their sizes and formats them with calculateSize. It then
 * posts the text to the three size LiveData fields and sets showProgress to false. Each delete
 * method first sets showProgress to true, then reruns getDownloadedContentSize after the deletion,
 * which clears the progress flag.
 */
package `is`.abide.ui.newimpl.downloadmanager

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.SceneRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.utils.TrackType
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManagerViewModel @Inject constructor(app: Application,
                                                   internal val trackRepository: TrackRepository,
                                                   private val sceneRepository: SceneRepository) : BaseViewModel(app) {


    val meditationsSize: MutableLiveData<String> = MutableLiveData()
    val storiesSize: MutableLiveData<String> = MutableLiveData()
    val backgroundsSize: MutableLiveData<String> = MutableLiveData()
    val showProgress = MutableLiveData<Boolean>()

    fun getDownloadedContentSize() {
        // Runs on a background thread, so results go out through postValue, not the value setter.
        viewModelScope.launch(Dispatchers.IO) {
            val meditationList: List<TrackOffline> = trackRepository.getTracksByCategory("meditation")
            val storiesList  = trackRepository.getTracksByCategory("story")
            val scenes = sceneRepository.getLocalScenes()
            val meditationsSize = getFilesSize(meditationList)
            val storiesSize = getFilesSize(storiesList)
            val scenesSize = getScenesSize(scenes)
            this@DownloadManagerViewModel.meditationsSize.postValue(meditationsSize)
            this@DownloadManagerViewModel.storiesSize.postValue(storiesSize)
            backgroundsSize.postValue(scenesSize)
            showProgress.postValue(false)
        }
    }


     fun deleteMeditationTracks() {
        deleteTracksById(TrackType.TrackTypeMeditation())
    }

     fun deleteStoryTracks() {
        deleteTracksById(TrackType.TrackTypeBedtimeStory())
    }

     fun deleteBackgroundScenes() {
        // Setting value directly requires the caller to be on the main thread.
        showProgress.value = true
        viewModelScope.launch {
            // getDownloadedContentSize starts only after deleteAllScenes returns.
            sceneRepository.deleteAllScenes(this@DownloadManagerViewModel.abideApplication.applicationContext)
            getDownloadedContentSize()
        }
    }
    private fun  deleteTracksById(trackType: TrackType){
        showProgress.value = true
        viewModelScope.launch {
                // The sizes are re-read only after this IO block finishes, so deleted tracks no
                // longer count.
                withContext(Dispatchers.IO) {
                    trackRepository.deleteTracksByCategory(this@DownloadManagerViewModel.abideApplication.applicationContext, trackType.name)
                }
            getDownloadedContentSize()
        }

    }

    /**
     * A null or empty list gives "0 MB", but a non-empty list whose sizes are all null gives "0
     * B". A null size counts as zero.
     */
    private fun getFilesSize(trackList: List<TrackOffline>?): String {
        return if (trackList != null && trackList.isNotEmpty()) {
            var sizeInBytes: Long = 0
            for (trackOffline in trackList) {
                sizeInBytes += trackOffline.size ?: 0
            }
            return calculateSize(sizeInBytes)
        } else {
            "0 MB"
        }
    }

    /**
     * Applies the same empty-list and null-size rules as getFilesSize.
     */
    private fun getScenesSize(scenes: List<BackgroundScene>?): String{
        return if (scenes != null && scenes.isNotEmpty()) {
            var sizeInBytes: Long = 0
            for (backgroundScene in scenes) {
                sizeInBytes += backgroundScene.size ?: 0
            }
            return calculateSize(sizeInBytes)
        } else {
            "0 MB"
        }
    }

    // Formats a byte count with decimal (SI) units, e.g. "1.5 MB".
    private fun calculateSize(bytesTotal: Long): String{
        var bytes = bytesTotal
        if (-1000 < bytes && bytes < 1000) {
            return "$bytes B"
        }
        val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
        // The limit 999950 moves up a unit before rounding could print "1000.0". For example,
        // 1,500,000 divides once to 1500 at 'M' and prints "1.5 MB", while 5000 stays at 'k' and
        // prints "5.0 kB".
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000
            ci.next()
        }
        // The format uses the default locale, so the decimal separator can be a comma.
        return java.lang.String.format("%.1f %cB", bytes / 1000.0, ci.current())
    }

}
