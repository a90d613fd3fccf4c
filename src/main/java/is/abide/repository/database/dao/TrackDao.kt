/*
 * Room access to the track table of TrackOffline rows, which are saved with replace-on-conflict,
 * looked up by id, category, media URL or href, counted, and read as one-shot results, LiveData or
 * Flow. Download state lives in downloadStatus: getPendingDownload returns one PENDING row at a
 * time, and updateDownloadTrack writes the changed row back.
 */
package `is`.abide.repository.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import `is`.abide.repository.database.table.TrackOffline
import kotlinx.coroutines.flow.Flow

@Dao
interface TrackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTrack(trackInfo: TrackOffline)

    /**
     * The return type is non-null, so callers should look up only ids known to be stored, whereas
     * the URL and href lookups below are nullable.
     */
    @Query("SELECT *  FROM track where id= :trackId ")
    fun getTrackById(trackId: String): TrackOffline


    @Query("SELECT *  FROM track ")
    fun getAllTracks(): List<TrackOffline>


    @Query("SELECT * FROM track WHERE category = :category")
    fun getTracksByCategory(category: String?): List<TrackOffline>


    @Query("SELECT *  FROM track where id= :trackId ")
    fun getOfflineTracksById(trackId: String): List<TrackOffline>



    @Query("SELECT *  FROM track where id= :trackId ")
    fun getOfflineTracksByIdFlow(trackId: String): Flow<List<TrackOffline>>


    @Query("SELECT *  FROM track where id= :trackId ")
    fun getOfflineTrackById(trackId: String): TrackOffline

    /**
     * Because this is LiveData, observers get a new count after each insert or delete.
     */
    @Query("SELECT COUNT(*) FROM track ")
    fun getTrackCount(): LiveData<Int>

    @Query("SELECT *FROM track where mediaUrl= :href")
    fun getTrackDataByUrl(href: String):TrackOffline?

    /**
     * Returns null when no track has this link, the track's href that the player is handed.
     */
    @Query("SELECT * FROM track WHERE href = :href")
    fun getTrackDataByHref(href: String): TrackOffline?

    @Query("SELECT *FROM track where downloadStatus=\'PENDING\' LIMIT 1")
    fun getPendingDownload():TrackOffline?

    @Query("DELETE  FROM Track where id= :trackId")
    fun deleteTrack(trackId:String)

    @Query("SELECT * FROM track WHERE id= :trackId")
    fun getTrackByIdLiveData(trackId: String): LiveData<TrackOffline?>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDownloadTrack(trackOffline: TrackOffline)

    @Query("SELECT * FROM track WHERE category = :category")
    fun getTrackByCategory(category: String?): LiveData<List<TrackOffline>>
}
