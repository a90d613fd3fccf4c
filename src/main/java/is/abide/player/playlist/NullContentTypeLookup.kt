/*
 * Returns null for every value, so no item gets a content type.
 */
package `is`.abide.player.playlist

/** Content type lookup that assigns no content type to any item. */
object NullContentTypeLookup : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
