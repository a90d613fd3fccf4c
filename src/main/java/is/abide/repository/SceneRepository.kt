/*
 * Keeps background scenes in the local database in step with the remote scene list and with scene
 * files on the device. Remote scenes are fetched through the API, turned into BackgroundScene rows
 * by LocalFilesManager.getSceneInfo, and written by the private saveScene on the IO dispatcher. A
 * row's isDownloaded flag decides whether addToQueue may write it again, and downloadScene sets
 * that flag and the size once the file manager has stored the scene. Bulk deletion removes each
 * scene's files before its row.
 */
package `is`.abide.repository

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `is`.abide.download.LocalFilesManager
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Scene
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.table.BackgroundScene

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SceneRepository
@Inject
constructor (
    private val api: Endpoints?,
    internal val database: AbideDataBase,
    private val filesManager: LocalFilesManager) {

    suspend fun getScenesList() : Resource<List<Scene>>{
        val result = getScenes()
        // Only a successful fetch is mirrored into the database; any other status is handed back
        // untouched.
        if (result.status != Status.SUCCESS) {
            return result
        }
        // When data is null or the cast fails, nothing is saved and the API result is returned as
        // is.
        val localScenes = (result.data as? MutableList<Scene>)
            ?: return result
        for (scene in localScenes) {
            val sceneCopy = filesManager.getSceneInfo(scene)
            // A non-null title from the API scene replaces the title produced by getSceneInfo in
            // the stored row.
            saveScene(sceneCopy, scene.title)
        }
        return result
    }

    suspend fun getScenes() : Resource<List<Scene>> {
        return apiCallHandler(context = Dispatchers.IO) {
            api?.getScenes()?.items
        }
    }

    suspend fun getAllScenesFromDb()  = withContext(Dispatchers.IO){
        database.sceneDao().getBackgroundSceneFromDb()
    }

    suspend fun getAllScenesFromDbFlow() : Flow<List<BackgroundScene>>{
        return database.sceneDao().getBackgroundSceneFromDbFlow()
    }

    suspend fun addToQueue(scene : BackgroundScene) : Boolean {
        val inDb = withContext(Dispatchers.IO){
            // A null id is looked up under an empty key.
            val sceneId = scene.id ?: ""
            database.sceneDao().getSceneById(sceneId)?.isDownloaded
        }
        // Only a row already marked downloaded blocks the save; a missing row, or one whose
        // isDownloaded is false or null, is saved again and true is returned.
        if (inDb == true){
            return false
        } else {
            saveScene(scene)
            return true
        }
    }

    suspend fun addToQueue(scene : Scene) : Boolean {
        val inDb = withContext(Dispatchers.IO){
            val sceneId = scene.id ?: ""
            database.sceneDao().getSceneById(sceneId)?.isDownloaded
        }
        if (inDb == true){
            return false
        } else {
            val sceneCopy = filesManager.getSceneInfo(scene)
            saveScene(sceneCopy)
            return true
        }
    }

    suspend fun getQueue() : List<BackgroundScene>  {
        return database.sceneDao().getQueue()
    }

    suspend fun getLocalScenes() = withContext(Dispatchers.IO){
        database.sceneDao().getDownloads()
    }

    suspend fun getSceneById(sceneId : String)  = withContext(Dispatchers.IO){
        return@withContext database.sceneDao().getSceneById(sceneId)
    }

    suspend fun downloadScene(context : Context, scene: BackgroundScene) : Resource<Boolean>{
        try {
            val size = filesManager.saveScene(context, scene)
            // A size of zero or less counts as a failed store, so the row is left as it was and an
            // error is returned.
            if (size <= 0){
                return Resource.error()
            }
            // Both fields are set on the passed object before saving, so the caller's instance
            // also shows the download.
            scene.isDownloaded = true
            scene.size = size
            saveScene(scene)
            return Resource.success(true)
        } catch (e: IOException){
            // Only exceptions with a message are logged to Crashlytics; the returned error carries
            // no detail.
            e.localizedMessage?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            return Resource.error()
        }
    }

    private suspend fun saveScene(scene: BackgroundScene, title: String? = null){
        withContext(Dispatchers.IO){
            val format = if (title != null){
                // The copy keeps every other field and changes only the title.
                scene.copy(title = title)
            } else {
                scene
            }
            database.sceneDao().saveBackgroundScene(format)

        }
    }

    suspend fun deleteAllScenes(context : Context){
        val scenes = withContext(Dispatchers.IO) {
            database.sceneDao().getBackgroundScene()
        } ?: return

        scenes.forEach {
            // Each scene's files are removed before its row; an exception in either step ends the
            // loop, leaving later scenes in place.
            deleteScene(context, it)
            withContext(Dispatchers.IO){
                database.sceneDao().deleteScene(it)
            }
        }
    }

    private suspend fun deleteScene(context: Context, scene: BackgroundScene){
        withContext(Dispatchers.IO){
            filesManager.deleteScene(context, scene)
        }
    }
}
