package `is`.abide.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.today.TodaySectionsPagingDataSource
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Today screen data: the sections, paged by the links the server returns.
 */
@Singleton
class TodayRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
) {
    fun getTodaySections(): Flow<PagingData<TodaySection>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            TodaySectionsPagingDataSource(api, preferences)
        }.flow
}
