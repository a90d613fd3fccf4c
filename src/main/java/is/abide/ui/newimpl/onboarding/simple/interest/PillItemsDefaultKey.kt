/*
 * A key function that returns null for every item it is given.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

private object PillItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
