/*
 * Turns an index of the second filter list into a key by applying the key function to that item.
 */
package `is`.abide.ui.newimpl.bible.plans

// Maps an index of the second filter list to the key of the item at that index.
private class BiblePlansFilterOtherKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
