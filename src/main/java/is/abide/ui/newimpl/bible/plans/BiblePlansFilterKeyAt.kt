/*
 * Turns a filter list index into a key by applying the key function to that item.
 */
package `is`.abide.ui.newimpl.bible.plans

// Maps a list index to the key of the item at that index.
private class BiblePlansFilterKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
