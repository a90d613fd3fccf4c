/*
 * Keeps a bookmark multi-selection in line with the current filtered list. Any selected IDs that
 * are no longer in the list are dropped, and selection mode ends once nothing remains selected.
 * Both the ID list and the flag are snapshot state, so these changes reach their Compose readers.
 */
package `is`.abide.ui.newimpl.books

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import `is`.abide.api.model.Bookmark

internal fun syncBookmarkSelection(
    filteredBookmarks: List<Bookmark>,
    selectedBookmarkIds: SnapshotStateList<String>,
    isSelecting: MutableState<Boolean>
) {
    // Detect deletions - remove any selected IDs that no longer exist
    Log.d("BookmarksBottomSheet", "Bookmarks changed - size: ${filteredBookmarks.size}, selected: ${selectedBookmarkIds.size}")
    // When nothing is selected, the whole step is skipped, so isSelecting is left unchanged even
    // if it is still true.
    if (selectedBookmarkIds.isNotEmpty()) {
        val validBookmarkIds = filteredBookmarks.map { it.id }.toSet()
        // For example, bookmarks a and b with selection a and c leave only a selected.
        val invalidIds = selectedBookmarkIds.filter { it !in validBookmarkIds }
        if (invalidIds.isNotEmpty()) {
            Log.d("BookmarksBottomSheet", "Removing invalid bookmark IDs: $invalidIds")
            selectedBookmarkIds.removeAll(invalidIds.toSet())
        }

        // If no bookmarks remain selected, exit selection mode
        if (selectedBookmarkIds.isEmpty()) {
            Log.d("BookmarksBottomSheet", "No bookmarks selected, exiting selection mode")
            isSelecting.value = false
        }

        Log.d("BookmarksBottomSheet", "Selection updated: ${selectedBookmarkIds.size} bookmarks remaining")
    }
}
