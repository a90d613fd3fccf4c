/*
 * Replaces the current bookmarks with the server's list for one book and attaches the same list to
 * the selected book, if there is one. Any failure leaves an empty bookmark list rather than
 * keeping the previous one.
 */
package `is`.abide.ui.newimpl.books

/**
 * Load bookmarks for a specific book from the API
 * 
 * This loads bookmarks from the server and updates the StateFlow
 */
private suspend fun BooksViewModel.loadBookmarksForBook(bookId: String) {
    try {
        android.util.Log.d("BooksViewModel", "Loading bookmarks for book: $bookId")
        
        // Call API to get bookmarks
        val response = endpoints.getBookmars(bookId)
        
        if (response.isSuccessful) {
            // A successful response with no body counts as zero bookmarks.
            val bookmarks = response.body() ?: emptyList()
            
            // Update StateFlow
            _currentBookmarks.value = bookmarks
            
            // Also update the selectedBook if it exists
            selectedBook.value?.let { book ->
                book.bookmarks = bookmarks
            }
            
            android.util.Log.d("BooksViewModel", "Loaded ${bookmarks.size} bookmarks for book $bookId")
        } else {
            // A non-success HTTP status clears the list just as a thrown exception does.
            android.util.Log.e("BooksViewModel", "Failed to load bookmarks: ${response.code()}")
            // Set empty list
            _currentBookmarks.value = emptyList()
        }
    } catch (e: Exception) {
        android.util.Log.e("BooksViewModel", "Error loading bookmarks", e)
        // Set empty list on error
        _currentBookmarks.value = emptyList()
    }
}
