/*
 * Gives the Today screen its sections as a paging flow.
 */
package `is`.abide.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.today.TodaySectionsPagingDataSource
import `is`.abide.repository.domainmodels.today.TodaySection
import kotlinx.coroutines.flow.Flow
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Today screen data: the sections, page after page through the next links.
 */
@Singleton
class TodayRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
) {
    /**
     * Pager calls the factory for a fresh source on each refresh, and pageSize 10 is the load size
     * PagingConfig asks that source for.
     */
    fun getTodaySections(): Flow<PagingData<TodaySection>> =
        Pager(PagingConfig(pageSize = 10)) { TodaySectionsPagingDataSource(api, preferences) }.flow
}
