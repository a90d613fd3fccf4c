/*
 * Downloads one ebook while its id sits in downloadingIds. It looks the book up in the repository
 * by id and reloads the ebook list only after a successful download.
 */
package `is`.abide.ui.newimpl.books

private suspend fun BooksViewModel.downloadBook(ebook: `is`.abide.repository.api.model.EbookResponse) {
    // The id is removed in finally, so it leaves downloadingIds on success, on failure and on an
    // exception.
    try {
        // Add to downloading set
        ebook.id?.let { id ->
            downloadingIds.value = downloadingIds.value + id
        }

        // A null id is looked up as an empty string. If no book is found, nothing is downloaded
        // and nothing is logged.
        val book = bookRepository.getBookById(ebook.id ?: "")
        if (book != null) {
            val success = bookRepository.downloadBook(book)
            if (success) {
                android.util.Log.d("BooksViewModel", "Successfully downloaded book ${book.title}")
                loadEbooks()
            } else {
                android.util.Log.e("BooksViewModel", "Failed to download book ${book.title}")
            }
        }
    } catch (e: Exception) {
        android.util.Log.e("BooksViewModel", "Error downloading book ${ebook.id}", e)
    } finally {
        // Remove from downloading set
        ebook.id?.let { id ->
            downloadingIds.value = downloadingIds.value - id
        }
    }
}
