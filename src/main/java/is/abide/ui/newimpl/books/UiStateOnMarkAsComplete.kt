/*
 * Wraps the view model as a plain function object that can be passed wherever an EbookResponse
 * callback is expected. Each call forwards to onMarkAsComplete.
 */
package `is`.abide.ui.newimpl.books

/**
 * Mark or unmark a book as complete
 */
private class UiStateOnMarkAsComplete(private val viewModel: BooksViewModel) : (`is`.abide.repository.api.model.EbookResponse) -> Unit {
    override fun invoke(ebook: `is`.abide.repository.api.model.EbookResponse) {
        viewModel.onMarkAsComplete(ebook)
    }
}
