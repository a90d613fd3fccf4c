/*
 * Builds one Book for a detail screen from navigation arguments in SavedStateHandle plus per-book
 * reading state from UserPreferences, and exposes it through read-only StateFlows. Construction
 * starts loadBookDetails. That method runs on viewModelScope, sets isLoading and clears error,
 * waits, then assembles the Book. On success it publishes the Book and clears loading; on any
 * exception it clears loading and publishes a message to error instead. shouldNavigateToReader
 * starts false, and nothing here changes it.
 */
package `is`.abide.ui.newimpl.books

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookDetailViewModel @Inject constructor(
    app: Application,
    private val userPreferences: UserPreferences,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(app) {

    /**
     * Null until the first successful load, so observers should treat null as not loaded yet.
     */
    private val _book = MutableStateFlow<Book?>(null)
    val book: StateFlow<Book?> = _book.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    // Navigation state
    private val _shouldNavigateToReader = MutableStateFlow(false)
    val shouldNavigateToReader: StateFlow<Boolean> = _shouldNavigateToReader.asStateFlow()

    // Get navigation arguments directly from SavedStateHandle
    private val bookId: String = savedStateHandle.get<String>("bookId") ?: ""
    /**
     * A missing argument becomes an empty string rather than null, so a Book is always built,
     * possibly with blank fields. The same holds for bookId above, which is also the key for every
     * preferences lookup.
     */
    private val bookTitleFromIntent: String = savedStateHandle.get<String>("bookTitle") ?: ""
    private val bookAuthorFromIntent: String = savedStateHandle.get<String>("bookAuthor") ?: ""
    private val bookDescriptionFromIntent: String = savedStateHandle.get<String>("bookDescription") ?: ""
    private val bookCoverUrlFromIntent: String = savedStateHandle.get<String>("bookCoverUrl") ?: ""
    private val bookUrlFromIntent: String = savedStateHandle.get<String>("bookUrl") ?: ""

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so all the
     * navigation arguments are already read when loading starts.
     */
    init {
        loadBookDetails()
    }

    /**
     * Can be called again to reload. Each call launches a new coroutine that rebuilds the Book
     * from the same arguments but reads the preferences afresh.
     */
    fun loadBookDetails() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            
            try {
                delay(500)
                
                // Build the book from the navigation arguments and the stored reading state
                val book = Book(
                    id = bookId,
                    title = bookTitleFromIntent,
                    author = bookAuthorFromIntent,
                    description = bookDescriptionFromIntent,
                    coverUrl = bookCoverUrlFromIntent,
                    bookUrl = bookUrlFromIntent,
                    isBookmarked = userPreferences.isBookmarked(bookId),
                    readingProgress = userPreferences.getReadingProgress(bookId),
                    totalPages = 250,
                    currentPage = userPreferences.getCurrentPage(bookId) ?: 0
                )
                
                // currentPage falls back to 0 when preferences return null. The book is published
                // before loading is cleared, so an observer never sees loading end with the book
                // still missing.
                _book.value = book
                _isLoading.value = false
                
            } catch (e: Exception) {
                _isLoading.value = false
                // An exception without a message still yields non-null text, so a non-null error
                // always means the last load failed.
                _error.value = e.message ?: "Unknown error occurred"
            }
        }
    }

}
