/*
 * Provides an index-to-content-type function that always returns null, though an out-of-range
 * index still throws from the list lookup.
 */
package `is`.abide.ui.newimpl.bible.plandetail

/**
 * Return a null content type.
 */
internal class NullContentType(
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // the item is looked up but no content type is derived from it
        items[index]

        return null
    }
}
