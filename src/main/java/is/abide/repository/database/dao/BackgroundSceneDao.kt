/*
 * Room access to background_scene rows, which the downloaded flag splits in two: rows with 0 form
 * the queue and rows with 1 the downloads, while the plain selects return every row as a list or
 * as a Flow.
 */
package `is`.abide.repository.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `is`.abide.repository.database.table.BackgroundScene
import kotlinx.coroutines.flow.Flow

@Dao
interface BackgroundSceneDao {


    /**
     * REPLACE means that saving a scene whose key already exists overwrites that row, so this one
     * call both adds and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBackgroundScene(scene: BackgroundScene)


    @Query("SELECT *FROM background_scene")
    fun getBackgroundSceneFromDb(): List<BackgroundScene>


    /**
     * The Flow emits again whenever the table changes, unlike the one-shot list query above.
     */
    @Query("SELECT *FROM background_scene")
    fun getBackgroundSceneFromDbFlow(): Flow<List<BackgroundScene>>


    /**
     * Returns at most four queued scenes, those saved but not yet downloaded.
     */
    @Query("SELECT *from background_scene where downloaded=0 LIMIT 4")
    fun getBackgroundSceneToPLayFromDb():List<BackgroundScene>

    /**
     * Only scenes marked downloaded count as downloads.
     */
    @Query("SELECT *from background_scene where downloaded=1")
    fun getDownloads():List<BackgroundScene>

    @Query("SELECT *from background_scene where downloaded=0")
    fun getQueue():List<BackgroundScene>

    @Delete
    fun deleteScene(scene: BackgroundScene)

    @Query("SELECT * FROM background_scene where id = :id")
    fun getSceneById(id: String): BackgroundScene

    @Query("SELECT * FROM background_scene")
    fun getBackgroundScene(): List<BackgroundScene>

}
