/*
 * Wraps a selection callback with one fixed offline track, giving a no-argument action that passes
 * that track.
 */
package `is`.abide.ui.newimpl.downloads

import `is`.abide.repository.database.table.TrackOffline

internal class TrackSelectedAction(
    private val onTrackSelected: (TrackOffline) -> Unit,
    private val track: TrackOffline,
) : () -> Unit {
    override fun invoke() {
        onTrackSelected.invoke(track)
    }
}
