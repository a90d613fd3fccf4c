/*
 * Adapts a per-item content-type function to take a list index, reading the track at that index
 * first.
 */
package `is`.abide.ui.newimpl.downloads

import `is`.abide.repository.database.table.TrackOffline

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<TrackOffline>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? {
        return contentType.invoke(items[index])
    }
}
