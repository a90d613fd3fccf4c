/*
 * Serves devotional items to the Paging library by following the next link in each response. Any
 * load with a key above 1 fetches the link stored by the previous load, so the integer keys only
 * count pages and loads must arrive in order.
 */
package `is`.abide.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.repository.api.Endpoints

class BibleSeeAllPagination(
    private val apiService: Endpoints?,
    private val firstUrl: String
) : PagingSource<Int, DevotionalByDateItem>(){
    /**
     * Next href from the latest response, or null if that response had none or nothing has loaded
     * yet.
     */
    private var nextPageUrl: String? = null

    override fun getRefreshKey(state: PagingState<Int, DevotionalByDateItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DevotionalByDateItem> {
        return try {
            // Without a stored next link (fresh source), restart from the first page.
            val currentPage = if (nextPageUrl == null) 1 else params.key ?: 1
            val url = if (currentPage > 1) nextPageUrl else firstUrl

            val response = apiService?.getBibleSeeAllPaged(url)

            nextPageUrl = response?.next?.href

            val notes = response?.items ?: emptyList()

            // A missing or empty next href ends appending. A null apiService gives one empty page
            // the same way.
            LoadResult.Page(
                data = notes,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response?.next?.href.isNullOrEmpty()) null else currentPage + 1
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }


}
