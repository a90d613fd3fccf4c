/*
 * Lets the view model's reset-progress handling be passed around as a plain (EbookResponse) ->
 * Unit value bound to one receiver.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.repository.api.model.EbookResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapter that forwards reset-progress requests for a book into the view model. */
internal class BooksViewModelUiState2(receiver: Any?) : FunctionReferenceImpl(1, receiver, BooksViewModel::class.java, "onResetProgress", "onResetProgress(Lis/abide/repository/api/model/EbookResponse;)V", 0), (EbookResponse) -> Unit {
    /**
     * Any receiver that is not a BooksViewModel makes this cast throw.
     */
    override fun invoke(p0: EbookResponse) {
        (receiver as BooksViewModel).onResetProgress(p0)
    }
}
