/*
 * Serves paged topic tiles from the repository, starting from tiles already loaded and the key of
 * the next page, while its own state is a bare `ViewState`.
 */
package `is`.abide.presentation.topics

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import `is`.abide.presentation.base.BaseViewModelWithState
import `is`.abide.presentation.base.ViewState
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.domainmodels.topics.TopicTileItem

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TopicTilesViewModel @Inject constructor(private val topicRepository: TopicRepository) : BaseViewModelWithState<ViewState>() {

    override fun initialState(): ViewState = ViewState()

    override fun onDataLoadFailure() {
    }

    /**
     * `cachedIn` shares loaded pages in `viewModelScope` only for this returned flow, so each new
     * call builds a separate flow.
     */
    fun getTilesPagingData(initiallyLoadedData: List<TopicTileItem>, nextPageKey: String?): Flow<PagingData<TopicTileItem>> =
        topicRepository.getTopicTiles(initiallyLoadedData, nextPageKey)
            .cachedIn(viewModelScope)
}
