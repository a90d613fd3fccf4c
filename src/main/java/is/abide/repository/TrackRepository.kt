/*
 * Keeps a device's offline tracks in step with the server. Server calls go through the optional
 * Endpoints, most of them wrapped by apiCallHandler on Dispatchers.IO. Downloaded tracks are
 * stored twice: as rows in the database's track DAO and as files handled by LocalFilesManager. A
 * download runs in this order: addToDownloadQueue saves a row with downloaded set to false and
 * saves the files, then downloadTrack saves the files again and marks the row downloaded with its
 * size. Deletion removes the files before the row, and the class also holds plan state that
 * several screens share.
 */
package `is`.abide.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.download.LocalFilesManager
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.repository.api.model.search.SearchResponse
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.player.PlayerTrackInfo

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import retrofit2.Response

/**
 * The api dependency may be null, so every server call uses a safe call; advanceSearch then
 * returns null outright.
 */
@Singleton
class TrackRepository @Inject constructor(
    private val api: Endpoints?,
    internal val database: AbideDataBase,
    internal val fileManager: LocalFilesManager,
) {
    /**
     * Looks up the offline row by its href, switching to Dispatchers.IO for the query.
     */
    suspend fun getOfflineTrackByUrl(url: String) = withContext(Dispatchers.IO) { database.trackDao().getTrackDataByHref(url) }

    // The Bible plan the plan screens and the player share, and the plan detail screen's state.
    private val currentExpandedPlan = MutableStateFlow<ExtendedPlan?>(null)
    private val planDetailVisible = MutableLiveData(false)
    /**
     * Created with no initial value, so observers receive nothing until a value is set.
     */
    private val planDetailClosed = MutableLiveData<Any>()
    fun setCurrentExpandedPlan(plan: ExtendedPlan?) { currentExpandedPlan.value = plan }
    /**
     * Exposed as a read-only StateFlow, so a new collector gets the current plan (possibly null)
     * at once and only setCurrentExpandedPlan can change it.
     */
    fun getCurrentExpandedPlanInternal(): StateFlow<ExtendedPlan?> = currentExpandedPlan
    /**
     * The MutableLiveData itself is returned, so callers both observe and set visibility through
     * it.
     */
    fun isPlanDetailFragmentVisible(): MutableLiveData<Boolean> = planDetailVisible
    fun getPlanDetailClosedEvent(): MutableLiveData<Any> = planDetailClosed

    suspend fun getContentToPlay(href: String): Resource<GuideTrack> = apiCallHandler(Dispatchers.IO) { api?.getContentToPlay(href) }
    /**
     * The Resource from apiCallHandler is discarded, so callers get no result from sending the
     * event.
     */
    suspend fun sendPlayerEvent(playerAction: PlayerAction) {
        apiCallHandler(Dispatchers.IO) { api?.sendPlayerAction(playerAction) }
    }

    suspend fun sendGenericEvent(params: HashMap<String, Any>) {
        apiCallHandler(Dispatchers.IO) { api?.sendGenericEvent(params) }
    }

    suspend fun favoriteTrack(addHref: String) = apiCallHandler(Dispatchers.IO) { api?.favoriteTrack(addHref) }
    suspend fun removeFavoriteTrack(href: String) = apiCallHandler(Dispatchers.IO) { api?.removeFavorite(href) }

    fun getDownloadedTrack(trackId: String) = database.trackDao().getTrackByIdLiveData(trackId)
    fun getDownloadedTrackById(trackId: String) = database.trackDao().getOfflineTrackById(trackId)
    suspend fun checkOfflineTrackStatus(trackId: String) = withContext(Dispatchers.IO) { database.trackDao().getTrackById(trackId) }
    fun getDownloadedTrackList(type: String) = database.trackDao().getTrackByCategory(type)
    /**
     * Unlike checkOfflineTrackStatus and getPendingDownload, this runs on the caller's dispatcher.
     */
    suspend fun getTracksByCategory(category: String?) = database.trackDao().getTracksByCategory(category)
    suspend fun getPendingDownload() = withContext(Dispatchers.IO) { database.trackDao().getPendingDownload() }

    fun getDownloadCount() = database.trackDao().getTrackCount()
    suspend fun getAllDownloadedTracks() = database.trackDao().getAllTracks()

    /**
     * Builds the offline record from the track and player info, checks its name and url, saves the
     * row and files, then runs downloadTrack. An IOException from the first stage returns an error
     * carrying the exception message.
     */
    suspend fun addToDownloadQueue(context: Context, track: GuideTrack, playerTrackInfo: PlayerTrackInfo): Resource<TrackOffline> {
        return withContext(Dispatchers.IO) {
            val offlineData: TrackOffline
            try {
                offlineData = fileManager.getTrackInfo(track, playerTrackInfo)
                // A missing or empty track name aborts before anything is saved, returning the
                // localized generic error with null data.
                if (offlineData.trackName.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().log("Add to queue failed, fileName is null. Aborting...")
                    return@withContext Resource.error(context.getString(R.string.something_went_wrong), null)
                }

                // The same abort applies to an empty url.
                if (offlineData.url.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().log("Add to queue failed, fileName is null. Aborting...")
                    return@withContext Resource.error(context.getString(R.string.something_went_wrong), null)
                }

                // The row is first stored as not downloaded, so a failure in the later steps
                // leaves a row marked not downloaded.
                offlineData.downloaded = false

                database.trackDao().saveTrack(offlineData)
                fileManager.saveTrack(context, offlineData)
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext Resource.error(e.localizedMessage, null)
            }
            try {
                // downloadTrack catches its own IOExceptions and returns a Resource, which is not
                // inspected here.
                downloadTrack(context, offlineData)
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext Resource.error(e.localizedMessage, null)
            }
            try {
                Resource.success(offlineData)
            } catch (e: IOException) {
                e.printStackTrace()
                Resource.error(e.localizedMessage, null)
            }
        }
    }

    /**
     * A null track yields an error Resource without touching the database.
     */
    suspend fun addToDownloadQueueAgain(offlineTrack: TrackOffline?): Resource<TrackOffline> {
        if (offlineTrack == null) return Resource.error("")

        // This only resets the flag and re-saves the row. No file work is done here.
        offlineTrack.downloaded = false
        withContext(Dispatchers.IO) {
            database.trackDao().saveTrack(offlineTrack)
        }

        return Resource.success(offlineTrack)
    }

    /**
     * saveTrack returns the file size, which is stored with downloaded set to true through
     * updateDownloadTrack. On an IOException the row is left unchanged, the message (when present)
     * is logged to Crashlytics, and the error carries false.
     */
    suspend fun downloadTrack(context: Context, trackOffline: TrackOffline): Resource<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val fileSize = fileManager.saveTrack(context, trackOffline)
                trackOffline.downloaded = true
                trackOffline.size = fileSize
                database.trackDao().updateDownloadTrack(trackOffline)

                Resource.success(true)
            } catch (e: IOException) {
                e.printStackTrace()
                e.localizedMessage?.let { FirebaseCrashlytics.getInstance().log(it) }
                Resource.error(e.localizedMessage, false)
            }
        }
    }

    suspend fun deleteTracksByCategory(context: Context, category: String) {
        // If the DAO returns null, nothing is deleted. Otherwise each track's files and row are
        // removed one by one.
        getTracksByCategory(category)?.forEach { offlineTrack -> deleteFilesFromTrack(context, offlineTrack) }
    }

    suspend fun isTrackOffline(trackId: String): Boolean {
        return withContext(Dispatchers.IO) {
            // A null or empty list from the DAO gives false. Any matching row gives true, whatever
            // its downloaded flag.
            val isOffline = !database.trackDao().getOfflineTracksById(trackId).isNullOrEmpty()
            return@withContext isOffline
        }
    }

    /**
     * Emits the matching rows. An empty list means the track is not stored offline.
     */
    fun isTrackAvailableOfflineFlow(trackId: String): Flow<List<TrackOffline>> {
        return database.trackDao().getOfflineTracksByIdFlow(trackId)
    }

    suspend fun deleteTrackData(context: Context, trackId: String) {
        withContext(Dispatchers.IO) {
            // A missing row arrives as null, and deleteFilesFromTrack then does nothing.
            val offlineData = database.trackDao().getTrackById(trackId)
            deleteFilesFromTrack(context, offlineData)
        }
    }

    /**
     * Deletes each non-empty file name and then the row. If any file deletion throws an
     * IOException, the remaining files and the row are kept and the exception is only printed.
     */
    private suspend fun deleteFilesFromTrack(
        context: Context,
        track: TrackOffline?,
    ) {
        withContext(Dispatchers.IO) {
            track?.let {
                try {
                    if (!it.trackName.isNullOrEmpty()) fileManager.deleteFile(context, it.trackName)
                    if (!it.playerImageName.isNullOrEmpty()) fileManager.deleteFile(context, it.playerImageName)
                    if (!it.coverArtName.isNullOrEmpty()) fileManager.deleteFile(context, it.coverArtName)
                    if (!it.coverImageName.isNullOrEmpty()) fileManager.deleteFile(context, it.coverImageName)
                    database.trackDao().deleteTrack(it.id)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Calls the API directly, without apiCallHandler or a dispatcher switch. The limit defaults to
     * 200.
     */
    suspend fun advanceSearch(query: String, limit: Int = 200): Response<SearchResponse>? = api?.advanceSearch(query, limit)

}
