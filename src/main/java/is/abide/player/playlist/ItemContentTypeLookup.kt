/*
 * Maps a list index to the content type of the item at that index.
 */
package `is`.abide.player.playlist

class ItemContentTypeLookup(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
