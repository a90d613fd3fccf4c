/*
 * Packages the bound BooksViewModel's close action as a no-argument callback that carries its
 * target's name and JVM signature.
 */
package `is`.abide.ui.newimpl.books

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards the reader's close action into the view model. */
internal class BooksViewModelUiState6(receiver: Any?) : FunctionReferenceImpl(0, receiver, BooksViewModel::class.java, "onShowClose", "onShowClose()V", 0), () -> Unit {
    /**
     * Returns nothing, and all of the effect happens in the view model.
     */
    override fun invoke() {
        (receiver as BooksViewModel).onShowClose()
    }
}
