/*
 * Turns an item-based content-type lambda into an index lookup over one list.
 */
package `is`.abide.ui.newimpl.bible.plans

// Resolves the content type of a lazy list entry from its position.
internal class ContentTypeIndexer<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * Out-of-range indexes throw from the list lookup.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
