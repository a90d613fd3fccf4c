/*
 * Turns an index-and-item key function into an index-only one by fetching the item from the list.
 */
package `is`.abide.ui.newimpl.bible.plandetail

/**
 * Return the key for a given item within a list.
 */
internal class IndexedItemKey(
    private val key: (index: Int, Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
