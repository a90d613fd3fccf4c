/*
 * Renders the row at a given index as a download item whose click reports that track to the
 * selection callback.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import `is`.abide.repository.database.table.TrackOffline

private class DownloadItemContent(
    private val items: List<TrackOffline>,
    private val onTrackSelected: (TrackOffline) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ): Unit {
        val item = items[index]
        DownloadItem(
            track = item,
            onClick = remember(
                onTrackSelected,
                item,
                { TrackSelectedAction(onTrackSelected = onTrackSelected, track = item) },
            ),
        )
    }
}
