/*
 * A key or content-type function that returns null for any item.
 */
package `is`.abide.ui.search

object SearchRevampItemsDefault : Function1<Any?,Any?>{
    override fun invoke(item: Any?) = null
}
