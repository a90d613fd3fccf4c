/*
 * Binds one BooksViewModel so that a Boolean callback can show or hide its overlay menu.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards overlay-menu visibility into the view model. */
internal class BooksViewModelUiState3(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onShowOverlayMenu", "onShowOverlayMenu(Z)V", 0), (Boolean) -> Unit {
    /**
     * Both true and false pass straight through, unchanged.
     */
    override fun invoke(z: Boolean) {
        (receiver as BooksViewModel).onShowOverlayMenu(z)
    }
}
