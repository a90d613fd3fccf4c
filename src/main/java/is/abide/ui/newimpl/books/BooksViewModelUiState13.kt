/*
 * Binds one BooksViewModel as a (List<String>) -> Unit that receives a list of strings for the
 * selected bookmarks.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards deletion of the selected bookmarks into the view model. */
internal class BooksViewModelUiState13(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "deleteSelectedBookMark", "deleteSelectedBookMark(Ljava/util/List;)V", 0), (List<String>) -> Unit {
    /**
     * An empty list is forwarded as well, because nothing filters the list here.
     */
    override fun invoke(p0: List<String>) {
        (receiver as BooksViewModel).deleteSelectedBookMark(p0)
    }
}
