/*
 * Turns a per-item key function into a per-index one by reading the track at that index.
 */
package `is`.abide.ui.newimpl.downloads

import `is`.abide.repository.database.table.TrackOffline

private class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<TrackOffline>,
) : (Int) -> Any {
    override fun invoke(
        index: Int,
    ): Any {
        return key.invoke(items[index])
    }
}
