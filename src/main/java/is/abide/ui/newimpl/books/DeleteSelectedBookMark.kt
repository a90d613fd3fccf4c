/*
 * Removes bookmarks by id optimistically: the bookmark StateFlow and the selected book's entry in
 * the ebook list are filtered first, so the UI drops them at once. After that, each id is deleted
 * on the IO dispatcher, first on the server and then in the local repository. A failed deletion is
 * only logged, and the filtered lists stay as they are.
 */
package `is`.abide.ui.newimpl.books

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BooksViewModel.deleteSelectedBookMark(ids: List<String>) {
    try {
        android.util.Log.d("BooksViewModel", "Deleting ${ids.size} bookmarks: $ids")

        // Immediately update StateFlow BEFORE API call
        val currentList = _currentBookmarks.value
        // Ids that are not in the list are ignored, and duplicate ids change nothing. For example,
        // bookmarks [a, b, c] minus ids [b, b] leaves [a, c].
        val updatedList = currentList.filter { it.id !in ids }
        _currentBookmarks.value = updatedList
        android.util.Log.d(
            "BooksViewModel",
            "Bookmarks StateFlow updated immediately: ${updatedList.size} (removed ${ids.size})"
        )

        val currentBook = selectedBook.value
        if (currentBook != null) {
            currentBook.bookmarks = updatedList
            // The matching book is changed in place, so the rebuilt list holds the same book
            // objects with their bookmarks already replaced.
            _ebooks.value = ebooks.value.map { book ->
                if (book.id == currentBook.id) {
                    book.bookmarks = updatedList
                }
                book
            }
            _currentBookmarks.value = updatedList
        }

        // Delete from backend API and local database
        withContext(Dispatchers.IO) {
            // Each id has its own try, so one failed call is logged and the loop goes on with the
            // rest. The local row is deleted only after the server call returns without throwing.
            ids.forEach { id ->
                try {
                    // The book id is taken from currentBook, the book selected when the
                    // deletion started.
                    endpoints.deleteBookmark(
                        bookId = currentBook?.id,
                        id = id
                    )
                    bookRepository.deleteBookmark(id)
                    android.util.Log.d("BooksViewModel", "Backend deletion completed: $id")
                } catch (e: Exception) {
                    android.util.Log.e(
                        "BooksViewModel",
                        "Backend deletion failed: $id",
                        e
                    )
                }
            }
        }
    } catch (e: Exception) {
        android.util.Log.e("BooksViewModel", "Error in deleteSelectedBookMark", e)
    }
}
