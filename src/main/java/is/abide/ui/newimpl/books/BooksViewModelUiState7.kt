/*
 * Supplies the paywall-overlay opener of one BooksViewModel as a no-argument function value.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that opens the in-reader paywall overlay. */
internal class BooksViewModelUiState7(receiver: Any?) : FunctionReferenceImpl(0, receiver, BooksViewModel::class.java, "onShowPaywallOverlay", "onShowPaywallOverlay()V", 0), () -> Unit {
    /**
     * The receiver is cast again on each invocation.
     */
    override fun invoke() {
        (receiver as BooksViewModel).onShowPaywallOverlay()
    }
}
