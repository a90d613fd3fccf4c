/*
 * Turns a filter list index into a content type by applying the content type function to that
 * item.
 */
package `is`.abide.ui.newimpl.bible.plans

// Maps a list index to the content type of the item at that index.
private class BiblePlansFilterContentTypeAt(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
