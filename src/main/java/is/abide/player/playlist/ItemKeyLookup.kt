/*
 * Maps a list index to the key of the item at that index.
 */
package `is`.abide.player.playlist

class ItemKeyLookup(
        private val key: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
