/*
 * Binds one BooksViewModel as a (Link) -> Unit, so that table-of-contents entries from a Readium
 * publication can be handed straight to it.
 */
package `is`.abide.ui.newimpl.books

import org.readium.r2.shared.publication.Link
import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that routes table-of-contents link clicks to the view model. */
internal class BooksViewModelUiState10(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onTocClick", "onTocClick(Lorg/readium/r2/shared/publication/Link;)V", 0), (Link) -> Unit {
    /**
     * The Link is passed on unmodified.
     */
    override fun invoke(p0: Link) {
        (receiver as BooksViewModel).onTocClick(p0)
    }
}
