/*
 * Binds one BooksViewModel as a (Double) -> Unit for jumping to a reading position.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards navigation to a progress value into the view model. */
internal class BooksViewModelUiState11(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onNavigateToProgress", "onNavigateToProgress(D)V", 0), (Double) -> Unit {
    /**
     * The value is forwarded without range checks, so any bounds are applied inside
     * onNavigateToProgress.
     */
    override fun invoke(d: Double) {
        (receiver as BooksViewModel).onNavigateToProgress(d)
    }
}
