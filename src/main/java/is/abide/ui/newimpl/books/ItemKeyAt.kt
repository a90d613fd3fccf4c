/*
 * Maps a list index to whatever key the given function yields for that item.
 */
package `is`.abide.ui.newimpl.books

import `is`.abide.repository.api.model.EbookResponse

class ItemKeyAt(
    private val key: (EbookResponse) -> Any,
    private val items: List<EbookResponse>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
