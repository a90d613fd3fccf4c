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
     * Rows come back in the order they were saved, oldest first; a repeated search is saved anew,
     * so it moves to the end.
     */
    @Query("SELECT * FROM RecentSearch ORDER BY rowid")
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
