/*
 * Keeps a local Room-style cache of books and their bookmarks in step with API responses, and
 * manages downloaded book, sample and cover files under the app's private files directory. Reads
 * come straight from the DAOs, mostly as Flows, so the UI watches the local copy rather than the
 * network. The cache methods merge fresh API data with existing rows so that download state
 * survives a refresh. Purchase state is worked out by matching each book's paywall identifier
 * against the user's product keys after removing underscores and hyphens, so "gold_pack" and
 * "gold-pack" count as the same product. Download and removal update the same download-status
 * columns that the path getters and content-URL helpers later read.
 */
package `is`.abide.repository

import android.content.Context
import android.util.Log
import `is`.abide.api.model.Bookmark as ApiBookmark
import `is`.abide.repository.api.model.EbookResponse
import `is`.abide.repository.database.dao.BookDao
import `is`.abide.repository.database.dao.BookmarkDao
import `is`.abide.repository.database.table.Book
import `is`.abide.repository.database.table.Bookmark
import `is`.abide.utils.BookFileHelper
import `is`.abide.utils.NetworkUtil
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Singleton
class BookRepository @Inject constructor(
    private val bookDao: BookDao,
    private val bookmarkDao: BookmarkDao,
    private val networkUtil: NetworkUtil,
    private val bookFileHelper: BookFileHelper,
    private val context: Context
) {

    /**
     * Subdirectory names under context.filesDir; downloadBook, removeBookDownload and clearCache
     * all build their paths from these, so renaming one strands files written under the old name.
     */
    companion object {
        private const val TAG = "BookRepository"
        private const val BOOKS_DIR = "books"
        private const val COVERS_DIR = "covers"
        private const val SAMPLES_DIR = "samples"
    }

    // ========== READING FUNCTIONS (LOCAL FIRST) ==========

    fun getAllBooks(): Flow<List<Book>> = bookDao.getAllBooks()

    /**
     * The lookup is moved to Dispatchers.IO so callers on the main thread can await it; the Flow
     * getters need no dispatcher because collection is driven by the DAO.
     */
    suspend fun getBookById(bookId: String): Book? = withContext(Dispatchers.IO) {
        bookDao.getBookById(bookId)
    }

    fun getBookByIdFlow(bookId: String): Flow<Book?> = bookDao.getBookByIdFlow(bookId)

    fun getDownloadedBooks(): Flow<List<Book>> = bookDao.getDownloadedBooks()

    fun searchBooks(query: String): Flow<List<Book>> = bookDao.searchBooks(query)

    fun getBookmarksByBookId(bookId: String): Flow<List<Bookmark>> =
        bookmarkDao.getBookmarksByBookId(bookId)

    /**
     * Unlike getBookmarksByBookId, this gives a one-off snapshot that does not update when
     * bookmarks change.
     */
    suspend fun getBookmarksListByBookId(bookId: String): List<Bookmark> {
        return bookmarkDao.getBookmarksListByBookId(bookId)
    }

    fun getAllBookmarks(): Flow<List<Bookmark>> = bookmarkDao.getAllBookmarks()

    // ========== CACHE MANAGEMENT ==========

    suspend fun cacheBooks(ebooks: List<EbookResponse>, purchasedProducts: Map<String, Date>? = null): Int = withContext(Dispatchers.IO) {
        // Any failure while mapping or inserting is logged and swallowed, so callers never see an
        // exception from a failed refresh.
        try {
            val booksEntities = ebooks.map { ebook ->
                val bookId = ebook.id ?: ""
                // The existing row is read first so that fields missing from the API and all local
                // download state can be carried over instead of being wiped by the upsert.
                val existingBook = bookDao.getBookById(bookId)

                // Determine if this book is purchased based on its paywall identifier
                val isPurchased = if (purchasedProducts != null) {
                    // Normalize product SKUs for comparison
                    val normalizedUserProducts = purchasedProducts.keys.map { it.replace("_", "").replace("-", "") }
                    // Only the keys of purchasedProducts are compared; the Date values are never
                    // read. Example: paywallIdentifier "vip-book_2" becomes "vipbook2" and matches
                    // a product key "vip_book-2".
                    val normalizedBookProduct = ebook.paywallIdentifier?.replace("_", "")?.replace("-", "")

                    normalizedBookProduct != null && normalizedBookProduct in normalizedUserProducts
                } else {
                    // Passing null for purchasedProducts marks every book in this batch as not
                    // purchased, overwriting any earlier purchased flag.
                    false
                }

                // Nullable API fields fall back to the cached value through the elvis operator,
                // while title, author, description, cover URL, premium, price and purchasable are
                // always taken from the API as sent. The download flag and local paths come only
                // from the existing row, so a refresh never changes what is on disk.
                Book(
                    id = bookId,
                    title = ebook.title,
                    author = ebook.author,
                    description = ebook.description,
                    coverImageUrl = ebook.coverImageUrl,
                    documentUrl = ebook.documentUrl ?: existingBook?.documentUrl,
                    href = ebook.href ?: existingBook?.href,
                    keywords = ebook.keywords ?: existingBook?.keywords,
                    paywallIdentifier = ebook.paywallIdentifier ?: existingBook?.paywallIdentifier,
                    premium = ebook.premium,
                    price = ebook.price,
                    productSkus = ebook.productSkus ?: existingBook?.productSkus,
                    publishedAt = ebook.publishedAt ?: existingBook?.publishedAt,
                    purchasable = ebook.purchasable,
                    sampleDocumentUrl = ebook.sampleDocumentUrl ?: existingBook?.sampleDocumentUrl,
                    progress = ebook.progress ?: existingBook?.progress,
                    lastUpdated = System.currentTimeMillis(),
                    isPurchased = isPurchased, // Set purchase status from user's products
                    isDownloaded = existingBook?.isDownloaded ?: false,
                    localDocumentPath = existingBook?.localDocumentPath,
                    localSamplePath = existingBook?.localSamplePath,
                    localCoverPath = existingBook?.localCoverPath
                )
            }

            // Books are inserted before their bookmarks are cached, and bookmark caching runs only
            // for ebooks whose bookmarks list is non-null.
            bookDao.insertBooks(booksEntities)

            // Cache bookmarks
            ebooks.forEach { ebook ->
                ebook.bookmarks?.let { bookmarks ->
                    cacheBookmarks(ebook.id ?: "", bookmarks)
                }
            }

            Log.d(TAG, "Cached ${booksEntities.size} books successfully with purchase status")
        } catch (e: Exception) {
            Log.e(TAG, "Error caching books", e)
        }
    }

    /**
     * Each API bookmark is mapped one to one onto a local row tagged with the given bookId, and
     * lastUpdated is stamped with the current time. Errors are logged and not rethrown.
     */
    suspend fun cacheBookmarks(bookId: String, bookmarks: List<ApiBookmark>): Int = withContext(Dispatchers.IO) {
        try {
            val bookmarkEntities = bookmarks.map { bookmark ->
                Bookmark(
                    id = bookmark.id ?: "",
                    bookId = bookId,
                    createdAt = bookmark.createdAt,
                    createdAtTime = bookmark.createdAtTime,
                    highlight = bookmark.highlight,
                    position = bookmark.position,
                    progression = bookmark.progression,
                    title = bookmark.title,
                    totalProgression = bookmark.totalProgression,
                    type = bookmark.type,
                    href = bookmark.href,
                    lastUpdated = System.currentTimeMillis()
                )
            }

            bookmarkDao.insertBookmarks(bookmarkEntities)
            Log.d(TAG, "Cached ${bookmarkEntities.size} bookmarks for book $bookId")
        } catch (e: Exception) {
            Log.e(TAG, "Error caching bookmarks for book $bookId", e)
        }
    }

    // ========== DOWNLOAD MANAGEMENT ==========

    suspend fun downloadBook(book: Book): Boolean = withContext(Dispatchers.IO) {
        // Returns true whenever no exception escapes, even if neither the document nor the sample
        // was fetched; the stored isDownloaded flag is what records whether the main content
        // arrived.
        try {
            // Create necessary directories
            val booksDir = File(context.filesDir, BOOKS_DIR)
            val coversDir = File(context.filesDir, COVERS_DIR)
            val samplesDir = File(context.filesDir, SAMPLES_DIR)

            // mkdirs does nothing when the directory already exists, so calling this on every
            // download is harmless.
            booksDir.mkdirs()
            coversDir.mkdirs()
            samplesDir.mkdirs()

            var localDocumentPath: String? = null
            var localSamplePath: String? = null
            var localCoverPath: String? = null
            var downloadSuccess = false

            // Download purchased book or sample based on purchase status
            if (book.isPurchased) {
                // Download full book for purchased content
                if (book.documentUrl != null) {
                    // The extension defaults to "epub" when none can be found. For example, book
                    // "42" gives books/42_document.epub.
                    val documentExtension = getExtensionFromUrl(book.documentUrl) ?: "epub"
                    val documentFile = File(booksDir, "${book.id}_document.$documentExtension")
                    if (downloadFile(book.documentUrl, documentFile)) {
                        localDocumentPath = documentFile.absolutePath
                        downloadSuccess = true
                    }
                }
            } else {
                // Download sample for non-purchased content
                if (book.sampleDocumentUrl != null) {
                    // Non-purchased books get only the sample, written as
                    // samples/<id>_sample.<ext>; a purchased book never downloads its sample here.
                    val sampleExtension = getExtensionFromUrl(book.sampleDocumentUrl) ?: "epub"
                    val sampleFile = File(samplesDir, "${book.id}_sample.$sampleExtension")
                    if (downloadFile(book.sampleDocumentUrl, sampleFile)) {
                        localSamplePath = sampleFile.absolutePath
                        downloadSuccess = true
                    }
                }
            }

            // Download cover image
            if (book.coverImageUrl != null) {
                // The cover is fetched whatever the purchase state, and a failed cover download
                // does not affect downloadSuccess.
                val coverExtension = getExtensionFromUrl(book.coverImageUrl) ?: "jpg"
                val coverFile = File(coversDir, "${book.id}_cover.$coverExtension")
                if (downloadFile(book.coverImageUrl, coverFile)) {
                    localCoverPath = coverFile.absolutePath
                }
            }

            // Update book with download status (the cover path is stored even if the document download failed)
            bookDao.updateBookDownloadStatus(
                bookId = book.id,
                isDownloaded = downloadSuccess, // Only mark as downloaded if main content downloaded
                documentPath = localDocumentPath,
                samplePath = localSamplePath,
                coverPath = localCoverPath
            )

            // The path not downloaded in this call is passed as null, so a purchased download
            // records no sample path and a sample download records no document path.
            bookDao.updateLastUpdated(book.id)

            Log.d(TAG, "Successfully downloaded book ${book.id} (purchased: ${book.isPurchased})")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error downloading book ${book.id}", e)
            false
        }
    }

    suspend fun removeBookDownload(bookId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // An unknown bookId returns false without touching any files.
            val book = bookDao.getBookById(bookId) ?: return@withContext false

            // Delete local files
            listOf(book.localDocumentPath, book.localSamplePath, book.localCoverPath).forEach { path ->
                path?.let {
                    // Each file is deleted in its own try block so that one failure does not stop
                    // the others; the database is reset either way.
                    try {
                        val file = File(it)
                        if (file.exists()) file.delete()
                    } catch (e: Exception) {
                        // Continue with other files
                    }
                }
            }

            // Update database
            bookDao.updateBookDownloadStatus(bookId, false, null, null, null)

            Log.d(TAG, "Removed download for book $bookId")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error removing download for book $bookId", e)
            false
        }
    }

    // ========== FILE DOWNLOAD UTILITIES ==========

    private fun getExtensionFromUrl(url: String): String? {
        // Try URL extension
        val ext = try {
            // Only the URL path is inspected, so a query string such as "?token=abc" after
            // "book.PDF" does not affect the result, which is lowercased to "pdf". A malformed URL
            // returns null at once without trying the network.
            val urlPath = URL(url).path
            val dotIndex = urlPath.lastIndexOf('.')
            // A trailing dot, as in "/file.", yields no extension, because there is nothing after
            // the dot.
            if (dotIndex != -1 && dotIndex < urlPath.length - 1) {
                urlPath.substring(dotIndex + 1).lowercase()
            } else null
        } catch (_: Exception) {
            return null
        }
        // Only these five extensions are accepted straight from the path; anything else goes on to
        // a network check of the Content-Type.
        if (!ext.isNullOrBlank() && setOf("pdf", "epub", "jpg", "jpeg", "png").contains(ext)) return ext

        // Fall back to the Content-Type of the response
        try {
            // This opens a separate connection just to read the header, so resolving an extension
            // for a URL like "/get?id=5" costs a request before the actual download.
            val connection = URL(url).openConnection()
            connection.connect()
            val contentType = try {
                connection.contentType?.lowercase()
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
            when {
                contentType?.contains("pdf") == true -> return "pdf"
                // A zip content type is treated as epub, since epub files are zip archives.
                contentType?.contains("epub") == true || contentType?.contains("zip") == true -> return "epub"
                contentType?.contains("png") == true -> return "png"
                contentType?.contains("jpeg") == true || contentType?.contains("jpg") == true -> return "jpg"
            }
        } catch (_: Exception) {}

        // Otherwise keep whatever extension the URL had
        return ext
    }

    /**
     * FileOutputStream truncates an existing file, so a repeat download replaces the earlier copy.
     */
    private suspend fun downloadFile(url: String, file: File): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection()
            connection.connect()

            connection.getInputStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    // read returns -1 at end of stream; also stores the count so that only the bytes
                    // actually read are written, which matters for the final short buffer.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    outputStream.close()
                    inputStream.close()
                }
            }

            Log.d(TAG, "Downloaded file: ${file.name} (${file.length()} bytes)")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error downloading file from $url", e)
            false
        }
    }

    // ========== PROGRESS AND BOOKMARK MANAGEMENT ==========

    fun updateBookProgress(bookId: String, progress: Int) {
        // Runs on the caller's thread with no dispatcher switch, unlike the suspend methods.
        bookDao.updateBookProgress(bookId, progress)
    }

    /**
     * Updates the purchase status of a single book based on user's purchased products
     */
    suspend fun updateBookPurchaseStatus(bookId: String, paywallIdentifier: String?, purchasedProducts: Map<String, Date>?): Boolean = withContext(Dispatchers.IO) {
        try {
            // A null identifier or a null product map both give false, so the book is stored as
            // not purchased instead of being left unchanged.
            val isPurchased = if (purchasedProducts != null && paywallIdentifier != null) {
                // Normalize product SKUs for comparison
                val normalizedUserProducts = purchasedProducts.keys.map { it.replace("_", "").replace("-", "") }
                val normalizedBookProduct = paywallIdentifier.replace("_", "").replace("-", "")

                normalizedBookProduct in normalizedUserProducts
            } else {
                false
            }

            bookDao.updatePurchased(bookId, isPurchased)
            Log.d(TAG, "Updated purchase status for book $bookId: isPurchased = $isPurchased")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error updating purchase status for book $bookId", e)
            false
        }
    }

    /**
     * Updates purchase status for all cached books based on user's current purchased products
     */
    suspend fun updateAllBooksPurchaseStatus(purchasedProducts: Map<String, Date>?): Int = withContext(Dispatchers.IO) {
        try {
            // first() takes one snapshot of the Flow instead of collecting it forever, so books
            // added later are not covered by this pass.
            val allBooks = bookDao.getAllBooks().first()

            allBooks.forEach { book ->
                val isPurchased = if (purchasedProducts != null) {
                    // Normalize product SKUs for comparison
                    val normalizedUserProducts = purchasedProducts.keys.map { it.replace("_", "").replace("-", "") }
                    // The same normalization as in cacheBooks, so both paths agree on which books
                    // count as purchased.
                    val normalizedBookProduct = book.paywallIdentifier?.replace("_", "")?.replace("-", "")

                    normalizedBookProduct != null && normalizedBookProduct in normalizedUserProducts
                } else {
                    false
                }

                // One DAO update is issued per book, whether or not its status actually changed.
                bookDao.updatePurchased(book.id, isPurchased)
            }

            Log.d(TAG, "Updated purchase status for ${allBooks.size} books")
        } catch (e: Exception) {
            Log.e(TAG, "Error updating purchase status for all books", e)
        }
    }

    /**
     * Builds the same entity mapping as cacheBookmarks but inserts a single row, on the caller's
     * thread.
     */
    fun addBookmark(bookId: String, bookmark: ApiBookmark) {
        val bookmarkEntity = Bookmark(
            id = bookmark.id ?: "",
            bookId = bookId,
            createdAt = bookmark.createdAt,
            createdAtTime = bookmark.createdAtTime,
            highlight = bookmark.highlight,
            position = bookmark.position,
            progression = bookmark.progression,
            title = bookmark.title,
            totalProgression = bookmark.totalProgression,
            type = bookmark.type,
            href = bookmark.href,
            lastUpdated = System.currentTimeMillis()
        )
        bookmarkDao.insertBookmark(bookmarkEntity)
    }

    fun deleteBookmark(bookmarkId: String) {
        bookmarkDao.deleteBookmarkById(bookmarkId)
    }

    // ========== UTILITY FUNCTIONS ==========

    suspend fun isBookDownloaded(bookId: String): Boolean = withContext(Dispatchers.IO) {
        // A missing book counts as not downloaded.
        bookDao.getBookById(bookId)?.isDownloaded == true
    }

    suspend fun getLocalBookPath(bookId: String): String? = withContext(Dispatchers.IO) {
        bookDao.getBookById(bookId)?.localDocumentPath
    }

    suspend fun getLocalSamplePath(bookId: String): String? = withContext(Dispatchers.IO) {
        bookDao.getBookById(bookId)?.localSamplePath
    }

    suspend fun getLocalCoverPath(bookId: String): String? = withContext(Dispatchers.IO) {
        bookDao.getBookById(bookId)?.localCoverPath
    }

    /**
     * The choice between local and remote content is left to BookFileHelper; this method only
     * supplies the cached row's URLs, paths and purchase flag, and returns null for an unknown
     * book.
     */
    suspend fun getContentUrl(bookId: String): String? {
        return withContext(Dispatchers.IO) {
            val book = bookDao.getBookById(bookId) ?: return@withContext null
            bookFileHelper.getContentUrl(
                bookId = bookId,
                documentUrl = book.documentUrl,
                sampleUrl = book.sampleDocumentUrl,
                localDocumentPath = book.localDocumentPath,
                localSamplePath = book.localSamplePath,
                isPurchased = book.isPurchased
            )
        }
    }

    suspend fun getCoverUrl(bookId: String): String? {
        return withContext(Dispatchers.IO) {
            val book = bookDao.getBookById(bookId) ?: return@withContext null
            bookFileHelper.getBookCoverPath(
                bookId = bookId,
                remoteUrl = book.coverImageUrl,
                localPath = book.localCoverPath
            )
        }
    }

    /**
     * True exactly when NetworkUtil reports no connection, so callers read from the cache while
     * offline.
     */
    suspend fun shouldUseCache(): Boolean = !networkUtil.isConnected()

    /**
     * Age in milliseconds since the row was last written. A book cached 5000 ms ago returns 5000,
     * while a missing book returns Long.MAX_VALUE, so any maximum-age check treats it as stale.
     */
    suspend fun getCacheAge(bookId: String): Long = withContext(Dispatchers.IO) {
        val book = bookDao.getBookById(bookId)
        if (book != null) {
            System.currentTimeMillis() - book.lastUpdated
        } else {
            Long.MAX_VALUE
        }
    }

    /**
     * Nothing is caught here, so a failure while deleting rows propagates before any files are
     * removed.
     */
    suspend fun clearCache(): Int = withContext(Dispatchers.IO) {
        bookDao.deleteAllBooks()
        bookmarkDao.deleteAllBookmarks()

        // Also clear downloaded files
        val booksDir = File(context.filesDir, BOOKS_DIR)
        val coversDir = File(context.filesDir, COVERS_DIR)
        val samplesDir = File(context.filesDir, SAMPLES_DIR)

        // deleteRecursively removes each directory along with its contents; downloadBook recreates
        // them when it next runs.
        booksDir.deleteRecursively()
        coversDir.deleteRecursively()
        samplesDir.deleteRecursively()

        Log.d(TAG, "Cleared all cached book data")
    }
}
