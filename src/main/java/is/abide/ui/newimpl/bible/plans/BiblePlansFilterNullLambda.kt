/*
 * Gives every filter list item a null content type, whatever its value.
 */
package `is`.abide.ui.newimpl.bible.plans

// Default content type for filter list items: none.
private object BiblePlansFilterNullLambda : (Any) -> Nothing? {
    override fun invoke(p1: Any) = null
}
