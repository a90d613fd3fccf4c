/*
 * Holds one stored bookmark for a book, identified by id and linked by bookId.
 */
package `is`.abide.repository.database.table

/**
 * lastUpdated defaults to the creation time in epoch milliseconds.
 */
data class Bookmark(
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
