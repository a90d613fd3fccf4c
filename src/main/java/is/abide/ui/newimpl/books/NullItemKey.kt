/*
 * Function object that ignores its argument and always returns null.
 */
package `is`.abide.ui.newimpl.books

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
