/*
 * Room data access for the books table. The Flow queries re-emit whenever the table changes. The
 * plain functions run once and block the caller, and Room by default rejects them on the main
 * thread. Any write here reaches the Flow observers, so getAllBooks re-emits in a new order after
 * updateLastUpdated touches a row.
 */
package `is`.abide.repository.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import `is`.abide.repository.database.table.Book
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    
    @Query("SELECT * FROM books ORDER BY lastUpdated DESC")
    fun getAllBooks(): Flow<List<Book>>
    
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM books WHERE id = :bookId")
    fun getBookById(bookId: String): Book?
    
    @Query("SELECT * FROM books WHERE id = :bookId")
    fun getBookByIdFlow(bookId: String): Flow<Book?>
    
    /**
     * isDownloaded is stored as 0 or 1, hence the test against 1.
     */
    @Query("SELECT * FROM books WHERE isDownloaded = 1 ORDER BY lastUpdated DESC")
    fun getDownloadedBooks(): Flow<List<Book>>
    
    @Query("SELECT * FROM books WHERE premium = 1 ORDER BY price ASC")
    fun getPremiumBooks(): Flow<List<Book>>
    
    /**
     * Substring match on any of three columns, so "war" finds the title "The War Years". SQLite
     * LIKE ignores ASCII case, NULL columns never match, an empty query returns every row with a
     * non-null field, and % or _ in the query act as wildcards.
     */
    @Query("SELECT * FROM books WHERE title LIKE '%' || :query || '%' OR author LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%'")
    fun searchBooks(query: String): Flow<List<Book>>
    
    /**
     * REPLACE removes any row with the same id before inserting, so this overwrites every column,
     * including progress and the local paths.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBook(book: Book)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBooks(books: List<Book>)
    
    /**
     * Matches by primary key only; an absent id changes nothing and inserts nothing.
     */
    @Update
    fun updateBook(book: Book)
    
    @Delete
    fun deleteBook(book: Book)
    
    @Query("DELETE FROM books WHERE id = :bookId")
    fun deleteBookById(bookId: String)
    
    @Query("DELETE FROM books")
    fun deleteAllBooks()
    
    @Query("UPDATE books SET progress = :progress WHERE id = :bookId")
    fun updateBookProgress(bookId: String, progress: Int)
    
    /**
     * The default timestamp is read at call time, which moves the book to the top of the
     * lastUpdated-descending lists.
     */
    @Query("UPDATE books SET lastUpdated = :timestamp WHERE id = :bookId")
    fun updateLastUpdated(bookId: String, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE books SET isPurchased = :isPurchased WHERE id = :bookId")
    fun updatePurchased(bookId: String, isPurchased: Boolean)
    
    /**
     * Omitted paths are written as NULL, so updateBookDownloadStatus("b1", false) also clears all
     * three local paths.
     */
    @Query("UPDATE books SET isDownloaded = :isDownloaded, localDocumentPath = :documentPath, localSamplePath = :samplePath, localCoverPath = :coverPath WHERE id = :bookId")
    fun updateBookDownloadStatus(
        bookId: String,
        isDownloaded: Boolean,
        documentPath: String? = null,
        samplePath: String? = null,
        coverPath: String? = null
    )
    
    @Query("SELECT COUNT(*) FROM books")
    fun getBookCount(): Int
    
    @Query("SELECT COUNT(*) FROM books WHERE isDownloaded = 1")
    fun getDownloadedBookCount(): Int
}
