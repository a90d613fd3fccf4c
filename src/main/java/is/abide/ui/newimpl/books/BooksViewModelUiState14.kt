/*
 * Binds one BooksViewModel as a (String) -> Unit that starts loading bookmarks for the book named
 * by that string.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that loads the bookmarks of one book. */
internal class BooksViewModelUiState14(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "loadBookmarksForBook", "loadBookmarksForBook(Ljava/lang/String;)V", 0), (String) -> Unit {
    /**
     * The string goes through unchecked, even when it is empty.
     */
    override fun invoke(p0: String) {
        (receiver as BooksViewModel).loadBookmarksForBook(p0)
    }
}
