/*
 * A function object that ignores its argument and always returns null.
 */
package `is`.abide.ui.newimpl.playlist.detail

// Default for lazy items without a key or content type.
private object NullFavoritePillKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
