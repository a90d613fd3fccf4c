package `is`.abide.repository.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search the user ran; the query text is the key, so a repeated search keeps one row.
 */
@Entity(tableName = "RecentSearch")
data class RecentSearch(
    @PrimaryKey
    val query: String
)
