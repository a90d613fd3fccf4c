package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.table.RecentSearch
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The user's recent searches, kept in the RecentSearch table. The searches themselves go through
 * TrackRepository.advanceSearch.
 */
@Singleton
class SearchRepository @Inject constructor(
    private val api: Endpoints?,
    private val database: AbideDataBase,
) {
    /**
     * Emits the stored searches, oldest first, again after every change.
     */
    fun getRecentFlow(): Flow<List<RecentSearch>> = database.recentSearchDao().getAllRecentSearches()

    suspend fun saveRecent(query: String) = withContext(Dispatchers.IO) {
        database.recentSearchDao().insert(RecentSearch(query))
    }

    suspend fun deleteRecents() = withContext(Dispatchers.IO) {
        database.recentSearchDao().deleteRecents()
    }
}
