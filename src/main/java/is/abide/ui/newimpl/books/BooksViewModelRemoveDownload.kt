/*
 * Deletes a book's local download through the repository, then refreshes the ebook list.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.repository.api.model.EbookResponse

/** Removes the book's download and reloads the ebooks when the removal succeeded. */
internal suspend fun BooksViewModel.removeDownload(ebook: EbookResponse) {
    // A book with no id returns before the repository is touched.
    val bookId = ebook.id ?: return
    val removed = bookRepository.removeBookDownload(bookId)
    if (removed) {
        loadEbooks()
    }
}
