package `is`.abide.ui.search

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.SearchRepository
import `is`.abide.repository.TrackRepository
import javax.inject.Inject

/**
 * View model of the earlier search results screen, over the search and track repositories.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    app: Application,
    private val searchRepository: SearchRepository,
    private val trackRepository: TrackRepository,
) : BaseViewModel(app)
