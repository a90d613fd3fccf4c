/*
 * Turns a grid index into a key by applying the key function to the item at that index.
 */
package `is`.abide.ui.newimpl.bible.plans

// Maps a grid index to the key of the item at that index.
private class BiblePlansGridKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
