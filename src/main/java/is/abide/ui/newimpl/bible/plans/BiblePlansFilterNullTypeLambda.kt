/*
 * Gives every item of the second filter list a null content type.
 */
package `is`.abide.ui.newimpl.bible.plans

// Default content type for the second filter list: none.
private object BiblePlansFilterNullTypeLambda : (Any) -> Nothing? {
    override fun invoke(p1: Any) = null
}
