/*
 * Saves the reader's position on the server as a bookmark with the fixed id currentPosition. Only
 * when that call does not throw does it signal the repository and call retry.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.api.model.BookmarkRequest
import org.readium.r2.shared.publication.Locator

private suspend fun BooksViewModel.onSaveProgress(locator: Locator?) {
    // Locator positions start at 1 and are sent from 0, so position 5 becomes 4. A missing locator
    // or position gives 0.
    val pos = (locator?.locations?.position ?: 1) - 1
    try {
        endpoints.addBookmark(
            bookId = selectedBook.value?.id,
            request = BookmarkRequest(
                name = "test",
                position = pos,
                progression = locator?.locations?.progression ?: 0.0,
                totalProgression = locator?.locations?.totalProgression ?: 0.0,
                id = "currentPosition",
                description = "Current Position",
                type = true
            )
        )
    } catch (e: Exception) {
        return
    }
    // Notify the repository and refresh only after a successful save
    try {
        repository.shouldUpdateBooks.postValue(Any())
        retry()
    } catch (e: Exception) {
        // Failures here are ignored
    }
}
