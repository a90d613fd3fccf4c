/*
 * Pages account activity entries for the Paging library by following the next link that each
 * response returns. A refresh always restarts at firstUrl, and later appends fetch the link stored
 * in nextPageUrl, so keys only count pages and the stored link decides what loads.
 */
package `is`.abide.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.repository.api.Endpoints

class HitoryPagingSource(
    private val apiService: Endpoints?,
    private val firstUrl: String
) : PagingSource<Int, HistoryItemModel>(){
    private var nextPageUrl: String? = null

    override fun getRefreshKey(state: PagingState<Int, HistoryItemModel>): Int? {
        // The refresh key is the anchor page's neighbouring key moved by one. For example, prevKey
        // 2 gives 3, and on page 1 nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItemModel> {
        return try {
            val currentPage = if (params is LoadParams.Refresh) 1 else params.key ?: 1
            val url = if (currentPage > 1) nextPageUrl else firstUrl

            // This is worked out before the URL check so that the empty page still points back to
            // the page before it.
            val prevKey = if (currentPage == 1) null else currentPage - 1
            // Return an empty last page when there is no URL to load
            if (url == null) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = prevKey,
                    nextKey = null
                )
            }

            val response = apiService?.getAccountActivity(url)

            nextPageUrl = response?.next?.href

            val notes = response?.items ?: emptyList()

            LoadResult.Page(
                data = notes,
                prevKey = prevKey,
                nextKey = if (response?.next?.href.isNullOrEmpty()) null else currentPage + 1
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }


}
