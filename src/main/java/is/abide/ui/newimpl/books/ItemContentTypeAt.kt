/*
 * Maps a list index to the content type, possibly null, that the given function returns for that
 * item.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.repository.api.model.EbookResponse

class ItemContentTypeAt(
    private val contentType: (EbookResponse) -> Any?,
    private val items: List<EbookResponse>
) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = contentType.invoke(items[index])
    }
