/*
 * Binds one ebook to a selection handler; invoking it passes that ebook to the handler.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.repository.api.model.EbookResponse

internal class EbookSelectedAction internal constructor(private val onEbookSelected: (EbookResponse) -> Unit, private val ebook: EbookResponse) :
    () -> Unit {
        override fun invoke() {
            onEbookSelected(ebook)
        }
    }
