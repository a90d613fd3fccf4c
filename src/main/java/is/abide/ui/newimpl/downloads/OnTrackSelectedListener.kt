/*
 * Single-method callback that receives an offline track when one is picked.
 */
package `is`.abide.ui.newimpl.downloads

import `is`.abide.repository.database.table.TrackOffline

interface OnTrackSelectedListener {
    fun onTrackSelected(track: TrackOffline)
}
