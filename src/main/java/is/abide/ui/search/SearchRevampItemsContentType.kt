/*
 * Gives a lazy list the content type for an index by applying contentType to the item at that
 * position.
 */
package `is`.abide.ui.search

class SearchRevampItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) :
    Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
