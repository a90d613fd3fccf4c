/*
 * Loads pages of Today sections for the Paging library. It starts from a fixed first-page URL and
 * then uses the previous and next link hrefs from each response as page keys. Each response is cut
 * down to styled, known sections, and a section with no items is dropped unless its title is the
 * journal title. Any exception is logged and returned as an error result.
 */
package `is`.abide.repository.api.today

import androidx.paging.PagingSource
import androidx.paging.PagingState
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.today.toDomain
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.utils.UserPreferences
import timber.log.Timber

private const val FIRST_PAGE_INDEX = "0"
/**
 * This is a getter, so the base URL is read again each time the first page is needed rather than
 * fixed once.
 */
internal val FIRST_PAGE_URL get() = AppUrls.apiBaseUrl() + "/v1/sections?page=" + FIRST_PAGE_INDEX

class TodaySectionsPagingDataSource(
    private val apiEndpoints: Endpoints,
    private val userPreferences: UserPreferences
) : PagingSource<String, TodaySection>() {

    companion object {
        private const val JOURNAL_TITLE = "Journal"
    }

    /**
     * A null refresh key makes a refresh restart at FIRST_PAGE_URL.
     */
    override fun getRefreshKey(state: PagingState<String, TodaySection>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TodaySection> {
        return try {
            val pageUrl = params.key ?: FIRST_PAGE_URL
            val todaySectionsResponse = apiEndpoints.todaySections(pageUrl)

            // Sections without a style are dropped before conversion, and sections that convert to
            // Unknown are dropped after it.
            val sections = todaySectionsResponse.sections
                .filter { it.style != null }
                .map { it.toDomain() }
                .filter { it !is TodaySection.Unknown }
                .map {
                    // Remove empty sections from view but keep Journal even if empty
                    if (it.sectionTitle != JOURNAL_TITLE && it.sectionItems.isNullOrEmpty()) {
                        null
                    } else {
                        it
                    }
                }
                .filterNotNull()

            // A missing previous or next link gives a null key, which ends paging in that
            // direction.
            LoadResult.Page(
                data = sections,
                prevKey = todaySectionsResponse.previousPageUrl?.href,
                nextKey = todaySectionsResponse.nextPageUrl?.href
            )
        } catch (exception: Exception) {
            Timber.e(exception)
            LoadResult.Error(exception)
        }
    }
}
