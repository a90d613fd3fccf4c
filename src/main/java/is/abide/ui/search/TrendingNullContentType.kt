/*
 * Content-type function that ignores its argument and always returns null.
 */
package `is`.abide.ui.search

internal object TrendingNullContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
