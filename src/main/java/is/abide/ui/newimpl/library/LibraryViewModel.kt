/*
 * Loads downloaded tracks from the repository on an IO coroutine and publishes them as LiveData.
 * Loading runs at construction and on each refresh, and the count reads the last list applied.
 */
package `is`.abide.ui.newimpl.library

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import `is`.abide.base.BaseViewModel
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.database.table.TrackOffline

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Application is injected so BaseViewModel can get the application Context
@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val app: Application,
    private val trackRepository: TrackRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(app) {
    
    // Downloaded tracks list
    private val _downloadedTracks = MutableLiveData<List<TrackOffline>>(emptyList())
    /**
     * Observers first get the empty list, then each list that a load posts.
     */
    val downloadedTracks: LiveData<List<TrackOffline>> = _downloadedTracks
    
    init {
        Log.d("LibraryViewModel", "Initializing LibraryViewModel")
        loadDownloadedTracks()
    }
    
    private fun loadDownloadedTracks() {
        // viewModelScope is tied to the ViewModel lifecycle
        viewModelScope.launch(Dispatchers.IO) {
            // A null result counts as no tracks, in both the log and the posted list.
            val tracks = trackRepository.getAllDownloadedTracks()
            Log.d("LibraryViewModel", "Loaded ${tracks?.size ?: 0} tracks")
            
            // postValue() can safely be called from IO thread
            _downloadedTracks.postValue(tracks ?: emptyList())
        }
    }
    
    fun refreshLibrary() {
        loadDownloadedTracks()
    }
    
    fun getTotalDownloadedCount(): Int {
        // postValue lands later on the main thread, so this returns the previous size until a
        // load's list is applied, and 0 before the first load lands.
        return _downloadedTracks.value?.size ?: 0
    }
}
