/*
 * Integer codes for a track's download state: absent, in progress, downloaded.
 */
package `is`.abide.repository.database.table

object TrackStatus {
    public const val TRACK_NO_EXISTS: Int = 0
    public const val TRACK_IN_PROGRESS: Int = 1
    public const val TRACK_DOWNLOADED: Int = 2
}
