/*
 * Adapts a per-topic key function to lookup by index; an out-of-range index throws.
 */
package `is`.abide.ui.newimpl.playlist.detail

private class FavoritePillKeyLookup(
    private val key: (FavoritePillsTopics) -> Any,
    private val items: List<FavoritePillsTopics>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
