/*
 * Serves topic tiles to the Paging library. The first load returns the items and next key passed
 * to the constructor. Later loads fetch pages from the endpoints by URL key. An instance flag
 * switches between these two paths. Any exception sends a no-connection broadcast and returns an
 * error result.
 */
package `is`.abide.repository.api.topics

import androidx.paging.PagingSource
import androidx.paging.PagingState
import `is`.abide.analytics.AppResourcesBridge
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.topics.TopicTilesApiModel
import `is`.abide.repository.api.model.topics.toDomain
import `is`.abide.repository.api.util.NoInternetConnection
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

class TopicTilesPagingDataSource @Inject constructor(
    private val apiEndpoints: Endpoints,
    private val initialItems: List<TopicTileItem>,
    private val nextPageKey: String?,
    private val preferences: UserPreferences,
) : PagingSource<String, TopicTileItem>() {

    private val tilesApiEmptyResponse =
        TopicTilesApiModel(null, 0, emptyList())

    /**
     * This flag is set on the first load and never reset, so the same instance never returns
     * initialItems twice.
     */
    private var isInitialDataLoaded: Boolean = false

    override fun getRefreshKey(state: PagingState<String, TopicTileItem>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TopicTileItem> {
        return try {
            if (isInitialDataLoaded.not()) {
                isInitialDataLoaded = true
                LoadResult.Page(
                    data = initialItems,
                    prevKey = null,
                    nextKey = nextPageKey,
                )
            } else {
                // With no key passed, the constructor's nextPageKey is used. If both are null, the
                // empty response gives a page with no items and no next key.
                val key = params.key ?: nextPageKey
                val response: TopicTilesApiModel = key?.let {
                    apiEndpoints.getTopicTiles(key)
                } ?: tilesApiEmptyResponse
                LoadResult.Page(
                    data = response.toDomain().items,
                    prevKey = key,
                    nextKey = if (response.next?.href != key) response.next?.href else null
                )
            }
        } catch (exception: Exception) {
            NoInternetConnection().sendBroadcast(context = AppResourcesBridge.context, preferences)
            LoadResult.Error(exception)
        }
    }
}
