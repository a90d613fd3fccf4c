package `is`.abide.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `is`.abide.repository.database.table.RecentSearch
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchDao {
    /**
     * `query` is backticked because it is an SQLite keyword; rows come back in reverse text order,
     * not by when they were saved.
     */
    @Query("SELECT * FROM RecentSearch ORDER BY `query` DESC")
    fun getAllRecentSearches(): Flow<List<RecentSearch>>

    @Query("DELETE FROM RecentSearch")
    fun deleteRecents()

    /**
     * `query` is the primary key, so repeating a search replaces its row instead of adding a
     * second.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentSearch: RecentSearch)
}
