/*
 * Room data access for bookmarks, each tied to a book through bookId. Per-book reads come either
 * as a live Flow or as a one-shot list. Deletes work by row, by id, by book or for the whole
 * table.
 */
package `is`.abide.repository.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import `is`.abide.repository.database.table.Bookmark
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    
    /**
     * createdAt is a TEXT column, so this orders by string comparison, not by parsed time.
     */
    @Query("SELECT * FROM bookmarks ORDER BY createdAt DESC")
    fun getAllBookmarks(): Flow<List<Bookmark>>
    
    /**
     * SQLite sorts NULL positions first in ascending order.
     */
    @Query("SELECT * FROM bookmarks WHERE bookId = :bookId ORDER BY position ASC")
    fun getBookmarksByBookId(bookId: String): Flow<List<Bookmark>>
    
    /**
     * Blocking one-shot counterpart of getBookmarksByBookId, with the same order.
     */
    @Query("SELECT * FROM bookmarks WHERE bookId = :bookId ORDER BY position ASC")
    fun getBookmarksListByBookId(bookId: String): List<Bookmark>
    
    @Query("SELECT * FROM bookmarks WHERE id = :bookmarkId")
    fun getBookmarkById(bookmarkId: String): Bookmark?
    
    @Query("SELECT * FROM bookmarks WHERE bookId = :bookId AND id = :bookmarkId")
    fun getBookmarkByBookAndId(bookId: String, bookmarkId: String): Bookmark?
    
    @Query("SELECT * FROM bookmarks WHERE type = :type ORDER BY createdAt DESC")
    fun getBookmarksByType(type: String): Flow<List<Bookmark>>
    
    /**
     * A bookmark matches if its highlight or title contains the query, and NULL fields never
     * match.
     */
    @Query("SELECT * FROM bookmarks WHERE highlight LIKE '%' || :query || '%' OR title LIKE '%' || :query || '%'")
    fun searchBookmarks(query: String): Flow<List<Bookmark>>
    
    /**
     * REPLACE overwrites an existing bookmark with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(bookmark: Bookmark)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmarks(bookmarks: List<Bookmark>)
    
    @Update
    fun updateBookmark(bookmark: Bookmark)
    
    @Delete
    fun deleteBookmark(bookmark: Bookmark)
    
    @Query("DELETE FROM bookmarks WHERE id = :bookmarkId")
    fun deleteBookmarkById(bookmarkId: String)
    
    /**
     * Removes a book's bookmarks directly, without relying on the foreign-key cascade from books.
     */
    @Query("DELETE FROM bookmarks WHERE bookId = :bookId")
    fun deleteBookmarksByBookId(bookId: String)
    
    @Query("DELETE FROM bookmarks")
    fun deleteAllBookmarks()
    
    /**
     * The default timestamp is taken when the call is made.
     */
    @Query("UPDATE bookmarks SET lastUpdated = :timestamp WHERE id = :bookmarkId")
    fun updateLastUpdated(bookmarkId: String, timestamp: Long = System.currentTimeMillis())
    
    @Query("SELECT COUNT(*) FROM bookmarks WHERE bookId = :bookId")
    fun getBookmarkCountByBookId(bookId: String): Int
    
    @Query("SELECT COUNT(*) FROM bookmarks")
    fun getTotalBookmarkCount(): Int
}
