/*
 * Turns a per-item content-type function into a per-index one by looking up items[index].
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

private class PillItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
