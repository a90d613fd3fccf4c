/*
 * Binds one BooksViewModel so that a Bookmark can be handed to it through a (Bookmark) -> Unit
 * value.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.api.model.Bookmark
import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards bookmark saves into the view model. */
internal class BooksViewModelUiState12(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onSaveBookmark", "onSaveBookmark(Lis/abide/api/model/Bookmark;)V", 0), (Bookmark) -> Unit {
    /**
     * The same Bookmark object is passed on here, not copied.
     */
    override fun invoke(bookmark: Bookmark) {
        (receiver as BooksViewModel).onSaveBookmark(bookmark)
    }
}
