/*
 * Pages devotional items for the Paging library by chaining the next link in each response. A
 * refresh starts from firstUrl and each append fetches the link saved by the previous load, so
 * page numbers only count pages.
 */
package `is`.abide.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.repository.api.Endpoints

class NewsPagingSource(
    private val apiService: Endpoints?,
    private val firstUrl: String
) : PagingSource<Int, DevotionalByDateItem>(){
    private var nextPageUrl: String? = null

    override fun getRefreshKey(state: PagingState<Int, DevotionalByDateItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DevotionalByDateItem> {
        return try {
            val currentPage = if (params is LoadParams.Refresh) 1 else params.key ?: 1
            // Page 1 always uses firstUrl. Key 3, for example, uses whatever nextPageUrl the
            // second page stored.
            val url = if (currentPage > 1) nextPageUrl else firstUrl

            val response = apiService?.getDevotionalPage(url)

            nextPageUrl = response?.next?.href

            val notes = response?.items ?: emptyList()

            // Every page reports no previous key, so nothing is ever prepended and the list grows
            // only by appending.
            LoadResult.Page(
                data = notes,
                prevKey = null,
                nextKey = if (response?.next?.href.isNullOrEmpty()) null else currentPage + 1
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

}
