/*
 * Gives a lazy list the key for an index by applying key to the item at that position. An
 * out-of-range index throws.
 */
package `is`.abide.ui.search

class SearchRevampItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) :
    Function1<Int, Any?> {
    override fun invoke(i: Int) = key(items[i])
}
