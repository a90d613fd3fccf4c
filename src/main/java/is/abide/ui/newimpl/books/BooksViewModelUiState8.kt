/*
 * Binds one BooksViewModel so that chapter-list visibility can be switched through a Boolean
 * callback.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that shows or hides the chapter list. */
internal class BooksViewModelUiState8(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onShowChapterList", "onShowChapterList(Z)V", 0), (Boolean) -> Unit {
    /**
     * The flag is forwarded as given, without checking the list's current state.
     */
    override fun invoke(z: Boolean) {
        (receiver as BooksViewModel).onShowChapterList(z)
    }
}
