/*
 * Gives every grid item a null content type, whatever its value.
 */
package `is`.abide.ui.newimpl.bible.plans

// Default content type for grid items: none.
private object BiblePlansGridNullLambda : (Any) -> Nothing? {
    override fun invoke(p1: Any) = null
}
