/*
 * Loads the ebook list and drives the reader screen's overlays, progress saves and bookmarks.
 * Books come from the local book table or the network API, each joined with its bookmarks, and
 * land in ebooks; cachedBooks separately mirrors the table for download checks and local paths.
 * Progress and bookmark writes go to the API first and then refresh through reloadBooks, retry, or
 * a signal posted on the repository. selectedBook is always re-found by id in ebooks after a
 * reload, and updateCurrentBookmarks must run after that lookup to copy its bookmarks into
 * currentBookmarks. The overlay flags and callbacks reach the screen bundled in uiState.
 */
package `is`.abide.ui.newimpl.books

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `is`.abide.api.model.Bookmark
import `is`.abide.api.model.BookmarkRequest
import `is`.abide.presentation.base.SingleLiveEvent
import `is`.abide.repository.BookRepository
import `is`.abide.repository.ContextualRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.EbookResponse
import `is`.abide.repository.database.table.Book
import `is`.abide.utils.NetworkUtil
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

@HiltViewModel
class BooksViewModel @Inject constructor(
    private val endpoints: Endpoints,
    val repository: ContextualRepository,
    internal val bookRepository: BookRepository,
    private val networkUtil: NetworkUtil,
    @ApplicationContext context: Context
) : ViewModel() {

    /**
     * Replaced as a whole by loadFromCache, loadFromApi and reloadBooks; every selectedBook lookup
     * searches this list by id.
     */
    private val _ebooks = MutableStateFlow<List<EbookResponse>>(emptyList())
    val ebooks: StateFlow<List<EbookResponse>> = _ebooks.asStateFlow()

    /**
     * Fed from two sources: updateCurrentBookmarks copies selectedBook's API bookmarks, while
     * onLoadBook reads the local bookmark table; whichever runs last wins.
     */
    private val _currentBookmarks = MutableStateFlow<List<Bookmark>>(emptyList())
    val currentBookmarks: StateFlow<List<Bookmark>> = _currentBookmarks.asStateFlow()

    /**
     * Holds the latest emission of bookRepository.getAllBooks(); it stays empty until the first
     * emission, so download checks and path lookups see nothing before then.
     */
    private val _cachedBooks = MutableStateFlow<List<Book>>(emptyList())
    val cachedBooks: StateFlow<List<Book>> = _cachedBooks.asStateFlow()

    /**
     * Set to true while loadEbooks or reloadBooks runs, and cleared in their finally blocks.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Carries failure text and also the download outcome messages, including the success message
     * from downloadBook.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Overlay visibility flags handed to uiState; onShowDefaultUi, hideUi and the toggle methods
     * below change them.
     */
    private val showOverlayMenu = MutableStateFlow(false)
    private val showTextSizeControl = MutableStateFlow(false)
    private val show3Dots = MutableStateFlow(false)
    private val showClose = MutableStateFlow(false)
    private val showPayWallOverlay = MutableStateFlow(false)
    private val showChapterList = MutableStateFlow(false)
    private val showBookmarksList = MutableStateFlow(false)

    /**
     * currentPublication is read by onMarkAsComplete for its page count; customerInfoState
     * supplies purchase dates when loadFromApi caches books.
     */
    val currentPublication: MutableStateFlow<Publication?> = MutableStateFlow(null)
    val customerInfoState: MutableStateFlow<CustomerInfo?> = MutableStateFlow(null)
    val customerOfferings: MutableStateFlow<Offerings?> = MutableStateFlow(null)
    val selectedBook: MutableStateFlow<EbookResponse?> = MutableStateFlow(null)
    private val downloadingIds = MutableStateFlow<Set<String>>(emptySet())
    val localLocator: MutableStateFlow<Locator?> = MutableStateFlow(null)
    /**
     * Assigned last in init, after the default flags are set and the loading coroutines are
     * launched.
     */
    val uiState: BooksUiState
    /**
     * SingleLiveEvent delivers each navigation once, and postValue lets onTocClick and
     * onNavigateToProgress be called from any thread.
     */
    val navigateHref = SingleLiveEvent<Link>()
    val navigateProgress = SingleLiveEvent<Double>()

    init {
        onShowDefaultUi()
        loadEbooks()
        observeCachedBooks()

        uiState = BooksUiState(
            selectedBook = selectedBook,
            ebooks = ebooks,
            isLoading = isLoading,
            error = error,
            onRetry = { retry() },
            currentBookmarksFlow = currentBookmarks,
            showOverlayMenu = showOverlayMenu,
            showTextControl = showTextSizeControl,
            show3Dots = show3Dots,
            showChapterList = showChapterList,
            showBookmarksList = showBookmarksList,
            showClose = showClose,
            showPaywallOverlay = showPayWallOverlay,
            publication = currentPublication,
            customerInfo = customerInfoState,
            customerOfferings = customerOfferings,
            localLocator = localLocator,
            onShowOverlayMenu = { value -> onShowOverlayMenu(value) },
            onShowTextControlMenu = { showTextControlOverlay() },
            onShowChapterList = { value -> onShowChapterList(value) },
            onShowBookmarksList = { value -> onShowBookmarksList(value) },
            onMarkAsComplete = { ebook -> onMarkAsComplete(ebook) },
            onResetProgress = { ebook -> onResetProgress(ebook) },
            onSaveBookMark = { bookmark -> onSaveBookmark(bookmark) },
            onDeleteBookMarks = { ids -> deleteSelectedBookMark(ids) },
            onTocClick = { toCItem -> onTocClick(toCItem) },
            onNavigateToProgress = { progress -> onNavigateToProgress(progress) },
            onShow3Dots = { onShow3Dots() },
            onShowPaywallOverlay = { onShowPaywallOverlay() },
            onShowClose = { onShowClose() },
            onDownload = { book -> downloadBook(book) },
            onRemoveDownload = { book -> viewModelScope.launch { removeDownload(book) } },
            onLoadBookmarks = { id -> loadBookmarksForBook(id) },
            onEbookSelected = { book -> viewModelScope.launch {
                // A book without an id loads no bookmarks and leaves currentBookmarks as it was.
                val bookId = book.id ?: return@launch
                // Reads bookmarks from the local table rather than the API and copies each entity
                // field into the API Bookmark model; a null result becomes an empty list.
                val bookmarkObjects = bookRepository.getBookmarksListByBookId(bookId)?.map { bookmarkEntity ->
                    Bookmark(
                        id = bookmarkEntity.id,
                        createdAt = bookmarkEntity.createdAt,
                        createdAtTime = bookmarkEntity.createdAtTime,
                        highlight = bookmarkEntity.highlight,
                        position = bookmarkEntity.position,
                        progression = bookmarkEntity.progression,
                        title = bookmarkEntity.title,
                        totalProgression = bookmarkEntity.totalProgression,
                        type = bookmarkEntity.type,
                        href = bookmarkEntity.href
                    )
                } ?: emptyList()
                // Overwrites any list set earlier by updateCurrentBookmarks.
                _currentBookmarks.value = bookmarkObjects
                Log.d("BooksViewModel", "Loaded ${bookmarkObjects.size} bookmarks into currentBookmarks")
            } },
            isBookDownloaded = { ebook -> isBookDownloaded(ebook.id ?: "") },
            isDownloading = { book -> book.id?.let { downloadingIds.value.contains(it) } ?: false },
            onUpdatePurchaseStatus = { bookId, paywallIdentifier, purchasedProducts ->
                updateBookPurchaseStatus(bookId, paywallIdentifier, purchasedProducts)
            }
        )
    }

    /**
     * A null selectedBook or a null bookmark list both yield an empty list, so stale bookmarks
     * from a previous book are cleared.
     */
    private fun updateCurrentBookmarks() {
        val bookmarks = selectedBook.value?.bookmarks ?: emptyList()
        _currentBookmarks.value = bookmarks
        val size = bookmarks.size
        Log.d("BooksViewModel", "Updated currentBookmarks StateFlow: $size bookmarks")
    }

    /**
     * reloadBooks suspends until the network fetch ends, so the lookup below sees fresh data; if
     * the id is not in the list, selectedBook becomes null and the bookmarks become empty.
     */
    fun loadBookmarksForBook(bookId: String) {
        viewModelScope.launch {
            // Reload the books to get the book's updated bookmarks
            reloadBooks()
            selectedBook.value = ebooks.value.find { it.id == bookId }
            updateCurrentBookmarks()
        }
    }

    /**
     * onSaveBookmark reads this locator to place new bookmarks.
     */
    fun setLocator(locator: Locator?) {
        localLocator.value = locator
    }

    /**
     * Shows the dots, paywall and close controls and hides both menus; the chapter and bookmark
     * list flags are left untouched.
     */
    fun onShowDefaultUi() {
        show3Dots.value = true
        showPayWallOverlay.value = true
        showClose.value = true
        showOverlayMenu.value = false
        showTextSizeControl.value = false
    }

    fun hideUi() {
        show3Dots.value = false
        showPayWallOverlay.value = false
        showClose.value = false
        showOverlayMenu.value = false
        showTextSizeControl.value = false
    }

    fun onShowPaywallOverlay() {

    }

    /**
     * Collects for as long as the view model lives; the collection is cancelled with
     * viewModelScope.
     */
    private fun observeCachedBooks() {
        viewModelScope.launch {
            bookRepository.getAllBooks().collect { books ->
                _cachedBooks.value = books
            }
        }
    }

    /**
     * Both branches reset showOverlayMenu to false through hideUi or onShowDefaultUi, so the final
     * assignment must come after them. Closing the menu also posts shouldCaptureProgress; the
     * posted Any() carries no data and only the event matters.
     */
    fun onShowOverlayMenu(value: Boolean) {
        if (value){
            hideUi()
        } else {
            onShowDefaultUi()
            repository.shouldCaptureProgress.postValue(Any())
        }
        showOverlayMenu.value = value
    }

    /**
     * Keeps the overlay menu and the text-size control mutually exclusive: turning the control on
     * hides the menu, and turning it off shows the menu again.
     */
    fun showTextControlOverlay() {
        showTextSizeControl.value = !showTextSizeControl.value
        if (!showTextSizeControl.value) {
            showOverlayMenu.value = true
        } else {
            showOverlayMenu.value = false
        }
    }

    fun onShowChapterList(value: Boolean) {
        showChapterList.value = value
    }

    fun onShowBookmarksList(value: Boolean) {
        showBookmarksList.value = value
    }

    /**
     * Records a progress bookmark at the last page (numberOfPages, or 0 when no publication is
     * loaded) with both progressions at 1.0. If the request throws, nothing is refreshed; on
     * success it signals shouldUpdateBooks and reruns loadEbooks through retry.
     */
    fun onMarkAsComplete(ebook: EbookResponse) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                endpoints.addBookmark(ebook.id,
                    BookmarkRequest(
                        type = "test",
                        position = (currentPublication.value?.metadata?.numberOfPages ?: 0),
                        progression = 1.0,
                        totalProgression =  1.0,
                        highlight = "currentPosition",
                        title = "Current Position",
                        isProgress = true
                    ))
            } catch (e: Exception) {
                return@launch
            }

            try {
                repository.shouldUpdateBooks.postValue(Any())
                retry()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same flow as onMarkAsComplete, but writes position 0 and progression 0.0.
     */
    fun onResetProgress(ebook: EbookResponse) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                endpoints.addBookmark(ebook.id,
                    BookmarkRequest(
                        type = "test",
                        position = 0,
                        progression = 0.0,
                        totalProgression =  0.0,
                        highlight = "currentPosition",
                        title = "Current Position",
                        isProgress = true
                    ))
            } catch (e: Exception) {
                return@launch
            }

            try {
                repository.shouldUpdateBooks.postValue(Any())
                retry()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * GlobalScope keeps the request running after viewModelScope is cancelled when the view model
     * is cleared. With a null locator it sends position 1 and both progressions as 0.0.
     * shouldUpdateBooks is posted even when the request failed.
     */
    fun onSaveProgress(locator: Locator?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The book id is read when the coroutine runs and is null if no book is selected.
                endpoints.addBookmark(selectedBook.value?.id,
                    BookmarkRequest(
                        type = "currentPosition",
                        position = locator?.locations?.position?:1,
                        progression = locator?.locations?.progression?:0.0,
                        totalProgression = locator?.locations?.totalProgression?: 0.0,
                        highlight = "currentPosition",
                        title = "Current Position",
                        href = locator?.href,
                        isProgress = true,
                    ))
            } catch (e: Exception) {
            }

            try {
                repository.shouldUpdateBooks.postValue(Any())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Works as a toggle: a null argument adds a bookmark at localLocator, and a non-null one
     * deletes that bookmark. The stored position is the locator position minus one, so position 12
     * gives 11 and the title "Page 11"; with no locator, 1 - 1 gives 0.
     */
    fun onSaveBookmark(bookMark: Bookmark?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bookmarkNumber = (localLocator.value?.locations?.position?:1).minus(1)
                if (bookMark == null){
                    endpoints.addBookmark(selectedBook.value?.id,
                        BookmarkRequest(
                            type = "bookmark",
                            position = bookmarkNumber,
                            progression = localLocator.value?.locations?.progression?:0.0,
                            totalProgression = localLocator.value?.locations?.totalProgression?: 0.0,
                            highlight = "custom",
                            title = "Page $bookmarkNumber",
                            isProgress = false,
                            href = localLocator.value?.href
                        ))
                    reloadBooks()
                } else {
                    // onDeleteBookmark launches its own coroutine and returns at once, so this
                    // reloadBooks can run before the delete reaches the server; onDeleteBookmark
                    // reloads again after its own delete.
                    onDeleteBookmark(selectedBook.value?.id, bookMark.id)
                    reloadBooks()
                }

            } catch (e: Exception) {
                return@launch
            }

            try {
                // Re-finds the selected book in the freshly loaded list so its bookmarks match the
                // reload.
                selectedBook.value = ebooks.value.find { it.id == selectedBook.value?.id }
                updateCurrentBookmarks()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each id starts its own coroutine through onDeleteBookmark. The refresh below uses ebooks as
     * they stand right now; the later reloads inside onDeleteBookmark refresh selectedBook and
     * currentBookmarks again.
     */
    fun deleteSelectedBookMark(ids: List<String>) {
        viewModelScope.launch {
            try {
                ids.forEach { bookmarkId ->
                    onDeleteBookmark(selectedBook.value?.id, bookmarkId)
                }
            } catch (e: Exception) {
                // Only errors raised while launching reach here; failures inside each delete are
                // handled in onDeleteBookmark.
                Log.e("BooksViewModel", "Failed to delete bookmark: ${e.message}")
            }
            // Refresh available bookmarks list immediately
            selectedBook.value = ebooks.value.find { it.id == selectedBook.value?.id }
            // Update currentBookmarks StateFlow
            updateCurrentBookmarks()
        }
    }

    /**
     * loadFromCache and loadFromApi catch their own exceptions, so this catch mainly covers a
     * failure in shouldUseCache, which then falls back to the cache.
     */
    fun loadEbooks() {
        viewModelScope.launch {
            try {
                _isLoading.value = true
                _error.value = null

                // Try to load from cache first
                val shouldUseCache = bookRepository.shouldUseCache()
                if (shouldUseCache) {
                    loadFromCache()
                } else {
                    loadFromApi()
                }
            } catch (e: Exception) {
                _error.value = "Error loading books: ${e.message}"
                // Fallback to cache
                loadFromCache()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Takes one snapshot of the book table with firstOrNull, so later table changes do not update
     * ebooks; an empty flow gives an empty list. The bookmark list stays null when the repository
     * returns null.
     */
    private suspend fun loadFromCache() {
        try {
            var books = bookRepository.getAllBooks().firstOrNull()?.map { book ->
                // Get bookmarks for this book and convert them
                val bookmarksListByBookId = bookRepository.getBookmarksListByBookId(book.id)
                var bookmarksList = bookmarksListByBookId?.map { bookmark ->
                    Bookmark(
                        id = bookmark.id,
                        createdAt = bookmark.createdAt,
                        createdAtTime = bookmark.createdAtTime,
                        highlight = bookmark.highlight,
                        position = bookmark.position,
                        progression = bookmark.progression,
                        title = bookmark.title,
                        totalProgression = bookmark.totalProgression,
                        type = bookmark.type,
                        href = bookmark.href
                    )
                }

                // Only the catalogue fields and progress are copied; download state and local
                // paths stay in cachedBooks.
                EbookResponse(
                    id = book.id,
                    title = book.title,
                    author = book.author,
                    description = book.description,
                    coverImageUrl = book.coverImageUrl,
                    documentUrl = book.documentUrl,
                    href = book.href,
                    keywords = book.keywords,
                    paywallIdentifier = book.paywallIdentifier,
                    premium = book.premium,
                    price = book.price,
                    productSkus = book.productSkus,
                    publishedAt = book.publishedAt,
                    purchasable = book.purchasable,
                    sampleDocumentUrl = book.sampleDocumentUrl,
                    progress = book.progress,
                    bookmarks = bookmarksList // Include bookmarks
                )
            }

            // On an exception this assignment is skipped, so ebooks keeps its previous value and
            // only error changes.
            _ebooks.value = books ?: emptyList()
            Log.d("BooksViewModel", "Loaded ${books?.size} books from cache")
        } catch (e: Exception) {
            _error.value = "Error loading from cache: ${e.message}"
        }
    }

    /**
     * Makes one bookmark request per book, one after another. Books with a null or blank id are
     * skipped and keep whatever bookmarks the list response held. A non-successful bookmark
     * response leaves a book's bookmarks unchanged, while an exception sets them to empty. A
     * failed list request sets error and loads from the cache, and error stays set even if the
     * cache load succeeds.
     */
    private suspend fun loadFromApi() {
        try {
            val response = endpoints.getEbooks()
            if (response.isSuccessful) {
                val books = response.body()?.items ?: emptyList()

                // Load bookmarks for each book
                for (book in books) {
                    val bookId = book.id
                    if (bookId.isNullOrBlank()) continue

                    try {
                        val bookmarksResponse = endpoints.getBookmars(bookId)
                        if (bookmarksResponse.isSuccessful) {
                            book.bookmarks = bookmarksResponse.body() ?: emptyList()
                        }
                    } catch (e: Exception) {
                        // Continue with other books
                        book.bookmarks = emptyList()
                    }
                }

                // Cache the books with bookmarks
                bookRepository.cacheBooks(books, customerInfoState.value?.allPurchaseDatesByProduct?.filterValues { it != null } as Map<String, Date>?)
                // Runs only after cacheBooks returns; if caching throws, control goes to the catch
                // and the cache fallback instead.
                _ebooks.value = books

                Log.d("BooksViewModel", "Loaded ${books.size} books from API and cached")
            } else {
                _error.value = "Failed to load books: ${response.code()}"
                // Fallback to cache
                loadFromCache()
            }
        } catch (e: Exception) {
            _error.value = "Error loading from API: ${e.message}"
            // Fallback to cache
            loadFromCache()
        }
    }

    /**
     * Does the same fetch as loadFromApi but does not write the cache and has no cache fallback;
     * on failure ebooks keeps its old value. It is a suspend function so callers can wait for it
     * before re-finding selectedBook.
     */
    suspend fun reloadBooks() {
        try {
            _isLoading.value = true
            _error.value = null

            val response = endpoints.getEbooks()
            if (response.isSuccessful) {
                val books = response.body()?.items ?: emptyList()

                // Load bookmarks for each book
                for (book in books) {
                    val bookId = book.id
                    if (bookId.isNullOrBlank()) continue

                    try {
                        val bookmarksResponse = endpoints.getBookmars(bookId)
                        if (bookmarksResponse.isSuccessful) {
                            book.bookmarks = bookmarksResponse.body() ?: emptyList()
                        }
                    } catch (e: Exception) {
                        // Continue with other books
                        book.bookmarks = emptyList()
                    }
                }

                _ebooks.value = books
            } else {
                _error.value = "Failed to load books: ${response.code()}"
            }
        } catch (e: Exception) {
            _error.value = "Error loading books: ${e.message}"
        } finally {
            _isLoading.value = false
        }
    }


    /**
     * Showing the dots also forces the paywall overlay on; hiding them leaves the paywall as it
     * is.
     */
    fun onShow3Dots() {
        show3Dots.value = !show3Dots.value
        if(!showPayWallOverlay.value && show3Dots.value){
            showPayWallOverlay.value = true
        }
    }

    fun onTocClick(link: Link) {
        navigateHref.postValue(link)
    }

    fun onNavigateToProgress(progress: Double) {
        navigateProgress.postValue(progress)
    }

    fun onShowClose() {
        showClose.value = !showClose.value
    }

    // Method to get content URL for reading books
    suspend fun getContentUrlForBook(bookId: String?): String? {
        return bookRepository.getContentUrl(bookId ?: return null)
    }

    /**
     * Stores the customer info, then applies its purchase dates to every cached book on the IO
     * dispatcher; a null customerInfo passes null dates.
     */
    fun updateCustomerInfo(customerInfo: CustomerInfo?) {
        customerInfoState.value = customerInfo

        val allPurchaseDatesByProduct = customerInfo?.allPurchaseDatesByProduct?.filterValues { it != null } as Map<String, Date>?

        viewModelScope.launch(Dispatchers.IO) {
            // Update all cached books
            bookRepository.updateAllBooksPurchaseStatus(allPurchaseDatesByProduct)
        }
    }

    /**
     * Runs on the IO dispatcher and returns before the update completes.
     */
    fun updateBookPurchaseStatus(bookId: String, paywallIdentifier: String?, purchasedProducts: Map<String, Date>?) {

        viewModelScope.launch(Dispatchers.IO) {
            // Update specific book
            bookRepository.updateBookPurchaseStatus(bookId, paywallIdentifier, purchasedProducts)
        }
    }

    /**
     * Returns at once, before any of this work finishes. The local row is removed and the books
     * reloaded only after the server delete succeeds; a failure at any step stops the remaining
     * steps.
     */
    fun onDeleteBookmark(bookId: String?, bookMarkId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                endpoints.deleteBookmark(bookId, bookMarkId)
            } catch (e: Exception) {
                return@launch
            }

            try {
                deleteBookmark(bookMarkId)
                reloadBooks()
            } catch (e: Exception) {
                return@launch
            }

            try {
                // Update selected book bookmarks
                selectedBook.value = ebooks.value.find { it.id == selectedBook.value?.id }
                updateCurrentBookmarks()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reruns loadEbooks, so shouldUseCache decides whether the cache or the network is used.
     */
    fun retry() {
        loadEbooks()
    }

    // Download methods
    fun downloadBook(ebook: EbookResponse) {
        // The repository fetches the book (or its sample when not purchased) and marks it downloaded.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val book = bookRepository.getBookById(ebook.id ?: "")
                val downloadPath = if (book != null && bookRepository.downloadBook(book)) book.id else null
                if (downloadPath != null) {
                    _error.value = "Book downloaded successfully"
                } else {
                    _error.value = "Failed to download book"
                }
            } catch (e: Exception) {
                _error.value = "Error downloading book: ${e.message}"
            }
        }
    }

    /**
     * Reads the latest cachedBooks snapshot, so it returns false until the table has emitted a
     * matching row marked as downloaded.
     */
    fun isBookDownloaded(bookId: String): Boolean {
        return _cachedBooks.value.any { it.id == bookId && it.isDownloaded }
    }

    /**
     * Returns null when the id is not in the latest cachedBooks snapshot.
     */
    fun getLocalBookPath(bookId: String): String? {
        return _cachedBooks.value.find { it.id == bookId }?.localDocumentPath
    }

    /**
     * Returns null when the id is absent, as getLocalBookPath does.
     */
    fun getLocalSamplePath(bookId: String): String? {
        return _cachedBooks.value.find { it.id == bookId }?.localSamplePath
    }

    /**
     * Calls the repository directly on the caller's thread, with no coroutine.
     */
    fun updateBookProgress(bookId: String, progress: Int) {
        bookRepository.updateBookProgress(bookId, progress)
    }

    fun addBookmark(bookId: String, bookmark: Bookmark) {
        bookRepository.addBookmark(bookId, bookmark)
    }

    /**
     * A null id does nothing; otherwise only the local row is removed, and the server is not
     * called.
     */
    fun deleteBookmark(bookmarkId: String?) {
        bookmarkId?.let { bookRepository.deleteBookmark(it)}
    }
}
