/*
 * Turns the bound BooksViewModel's three-dots action into a no-argument callback.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that opens the reader's three-dots menu. */
internal class BooksViewModelUiState5(receiver: Any?) : FunctionReferenceImpl(0, receiver, BooksViewModel::class.java, "onShow3Dots", "onShow3Dots()V", 0), () -> Unit {
    /**
     * Casts the stored receiver on each call, so a receiver that is not a BooksViewModel throws.
     */
    override fun invoke() {
        (receiver as BooksViewModel).onShow3Dots()
    }
}
