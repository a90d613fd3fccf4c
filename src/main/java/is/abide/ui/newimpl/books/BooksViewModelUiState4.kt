/*
 * Exposes one BooksViewModel's text-control overlay opener as a no-argument function value,
 * declared with arity 0.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that opens the reader's text-control overlay. */
internal class BooksViewModelUiState4(receiver: Any?) : FunctionReferenceImpl(0, receiver, BooksViewModel::class.java, "showTextControlOverlay", "showTextControlOverlay()V", 0), () -> Unit {
    /**
     * Every call forwards to the same receiver given at construction.
     */
    override fun invoke() {
        (receiver as BooksViewModel).showTextControlOverlay()
    }
}
