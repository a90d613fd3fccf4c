/*
 * Binds one BooksViewModel so that a Boolean callback controls whether the bookmarks list is
 * visible.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that shows or hides the bookmarks list. */
internal class BooksViewModelUiState9(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onShowBookmarksList", "onShowBookmarksList(Z)V", 0), (Boolean) -> Unit {
    /**
     * The flag is passed on as it is, and this adapter keeps no state of its own.
     */
    override fun invoke(z: Boolean) {
        (receiver as BooksViewModel).onShowBookmarksList(z)
    }
}
