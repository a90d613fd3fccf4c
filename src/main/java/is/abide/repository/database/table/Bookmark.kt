/*
 * Holds one stored bookmark for a book, identified by id and linked by bookId.
 */
package `is`.abide.repository.database.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * lastUpdated defaults to the creation time in epoch milliseconds.
 */
@Entity(
    tableName = "bookmarks",
    foreignKeys = [ForeignKey(entity = Book::class, parentColumns = ["id"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("bookId")]
)
data class Bookmark(
    @PrimaryKey
    val id: String,
    val bookId: String,
    val createdAt: String?,
    val createdAtTime: String?,
    val highlight: String?,
    val position: Int?,
    val progression: Double?,
    val title: String?,
    val totalProgression: Double?,
    val type: String?,
    val href: String? = null,
    val lastUpdated: Long = System.currentTimeMillis(),
)
