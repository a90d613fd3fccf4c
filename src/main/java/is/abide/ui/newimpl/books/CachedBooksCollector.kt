/*
 * Collects a flow of cached Book lists by writing each emitted list straight into the view model's
 * _cachedBooks, so every emission replaces the last one.
 */
package `is`.abide.ui.newimpl.books

/**
 * Helper class to collect cached books
 */
private class CachedBooksCollector(private val viewModel: BooksViewModel) : kotlinx.coroutines.flow.FlowCollector<List<`is`.abide.repository.database.table.Book>> {
    override suspend fun emit(value: List<`is`.abide.repository.database.table.Book>) {
        viewModel._cachedBooks.value = value
    }
}
