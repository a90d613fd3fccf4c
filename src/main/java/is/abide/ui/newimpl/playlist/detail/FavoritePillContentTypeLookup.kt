/*
 * Maps a list index to its topic's content type, which may be null.
 */
package `is`.abide.ui.newimpl.playlist.detail

private class FavoritePillContentTypeLookup(
    private val contentType: (FavoritePillsTopics) -> Any?,
    private val items: List<FavoritePillsTopics>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
