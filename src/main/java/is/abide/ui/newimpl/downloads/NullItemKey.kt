/*
 * Its Nothing? return type means null is the only value it can produce.
 */
package `is`.abide.ui.newimpl.downloads

// Default lookup for list items: every item maps to null.
private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(
        item: Any?,
    ): Nothing? {
        return null
    }
}
