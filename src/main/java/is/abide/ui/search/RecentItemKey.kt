package `is`.abide.ui.search

// Maps an index to the key of the recent search item at that index
private class RecentItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * index must lie within items; key receives the element, not the index.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
