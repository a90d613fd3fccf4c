/*
 * Turns a grid index into a content type by applying the content type function to the item at that
 * index.
 */
package `is`.abide.ui.newimpl.bible.plans

// Maps a grid index to the content type of the item at that index.
private class BiblePlansGridContentTypeAt(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
