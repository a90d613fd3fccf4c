/*
 * Downloads a guide track's audio and artwork, or a scene's music and background image, through
 * DownloadManager, and returns the summed sizes it reports. It also deletes scene files from the
 * app's files directory. Builder methods map GuideTrack, PlayerTrackInfo and Scene data into
 * TrackOffline and BackgroundScene records. Each local file name in those records is derived from
 * its URL's path. The suspend save methods switch to the IO dispatcher themselves.
 */
package `is`.abide.download

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.Scene
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.player.PlayerTrackInfo
import `is`.abide.utils.TrackType
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFilesManager @Inject constructor(
    private val downloadManager: DownloadManager
) {

    /**
     * The result adds up every download size, and a null result counts as 0. For example, audio
     * 5000, cover art null and player image 200 give 5200. The main audio is required, but each
     * image is fetched only when its URL is present.
     */
    suspend fun saveTrack(
        context: Context,
        trackOffline: TrackOffline
    ): Int =
        withContext(Dispatchers.IO) {
            // Returns 0 before any download starts if the main audio name or URL is missing.
            if (trackOffline.trackName.isNullOrEmpty() || trackOffline.url.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance()
                    .log("Download failed, fileName & track URL are null. Aborting...")
                return@withContext 0
            }
            // A failed main download still lets the optional images proceed, so the total can come
            // from images alone.
            var size =
                downloadManager.downloadFile(context, trackOffline.url, trackOffline.trackName) ?: 0

            if (!trackOffline.coverArtUrl.isNullOrEmpty()) {
                size += downloadManager.downloadFile(
                    context,
                    trackOffline.coverArtUrl,
                    trackOffline.coverArtName.orEmpty()
                ) ?: 0
            }

            if (!trackOffline.coverImageUrl.isNullOrEmpty()) {
                size += downloadManager.downloadFile(
                    context,
                    trackOffline.coverImageUrl,
                    trackOffline.coverImageName.orEmpty()
                ) ?: 0
            }

            if (!trackOffline.playerImageUrl.isNullOrEmpty()) {
                size += downloadManager.downloadFile(
                    context,
                    trackOffline.playerImageUrl,
                    trackOffline.playerImageName.orEmpty()
                ) ?: 0
            }

            return@withContext size
        }

    suspend fun saveScene(
        context: Context,
        scene: BackgroundScene
    ): Int {
       return withContext(Dispatchers.IO) {
            // Only the image fields are required here; the music is fetched only when its URL is
            // present, and a missing name becomes an empty string.
            if (scene.backgroundImageName.isNullOrEmpty() || scene.backgroundImageUrl.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance()
                    .log("Download failed, fileName & track URL are null. Aborting...")
                return@withContext 0
            }
            // The image is downloaded after the music. The guard above ensures its URL and name
            // are non-empty, so orEmpty only satisfies the nullable types.
            var size = 0
            if (!scene.backgroundMusicUrl.isNullOrEmpty()) {
                size += downloadManager.downloadFile(
                    context,
                    scene.backgroundMusicUrl,
                    scene.backgroundMusicName.orEmpty()
                ) ?: 0
            }

            size += downloadManager.downloadFile(
                context,
                scene.backgroundImageUrl.orEmpty(),
                scene.backgroundImageName.orEmpty()
            ) ?: 0

            return@withContext size
        }
    }

    /**
     * Each file is removed only when its name is non-null, and a missing image name does not stop
     * the music file from being deleted.
     */
    fun deleteScene(
        context: Context,
        scene: BackgroundScene
    ){
        scene.backgroundImageName?.let { deleteFile(context, it) }
        scene.backgroundMusicName?.let { deleteFile(context, it) }
    }

    fun getTrackInfo(
        track: GuideTrack?,
        playerTrackInfo: PlayerTrackInfo?,
    ): TrackOffline {
        val mainTrackName = when(playerTrackInfo?.contentType){
            2 -> TrackType.TrackTypeGuideStep().name
            1 -> TrackType.TrackTypeBedtimeStory().name
            else ->  TrackType.TrackTypeMeditation().name
        }
        // Arguments are positional, so their order must match the TrackOffline constructor. A null
        // track gives an empty id and kind "meditation". Each stored name is computed from the
        // matching URL.
        return TrackOffline(
            track?.id.orEmpty(),
            track?.author?.name,
            track?.scripture,
            track?.title,
            track?.playerImageUrl,
            getFileNameFromUrl(track?.playerImageUrl),
            getFileNameFromUrl(track?.coverImageUrl),
            track?.coverImageUrl,
            getFileNameFromUrl(track?.images?.coverArtUrl),
            track?.images?.coverArtUrl,
            track?.kind ?: "meditation",
            playerTrackInfo?.trackByCategory?.url,
            getFileNameFromUrl(playerTrackInfo?.trackByCategory?.url),
            System.currentTimeMillis(),
            null,
            playerTrackInfo?.trackByCategory?.duration,
            false,
            track?.isMusicSelectorVisible,
            track,
            track?.href
        )
    }

    fun getSceneInfo(
        scene: BackgroundScene
    ): BackgroundScene {
        // Rebuilds a stored scene with names recomputed from its URLs and the trailing fields
        // reset to 0 and false.
        return BackgroundScene(
            scene.id.orEmpty(),
            scene.backgroundImageUrl,
            getFileNameFromUrl(scene.backgroundImageUrl),
            scene.backgroundMusicUrl,
            getFileNameFromUrl(scene.backgroundMusicUrl),
            0,
            false,
        )
    }

    fun getSceneInfo(
        scene: Scene
    ): BackgroundScene {
        // Same mapping as above, but reading URLs from an API Scene's nested background image and
        // music objects.
        return BackgroundScene(
            scene.id.orEmpty(),
            scene.backgroundImage?.contentUrl,
            getFileNameFromUrl(scene.backgroundImage?.contentUrl),
            scene.backgroundMusic?.contentUrl,
            getFileNameFromUrl(scene.backgroundMusic?.contentUrl),
            0,
            false,
        )
    }


    private fun getFileNameFromUrl(fileUrl: String?): String? {
        if (fileUrl.isNullOrEmpty()) return null
        val urlSource = URL(fileUrl)
        val filePath = urlSource.file
        return filePath.replace("/", "")
    }


    @Throws(IOException::class)
    fun deleteFile(
        context: Context,
        fileName: String
    ){
        // The name is resolved under filesDir. File.delete returns false instead of throwing when
        // the file is absent, and that result is not checked here.
        val file = File(context.filesDir, fileName)
        file.delete()
    }

    companion object {
        /**
         * 1024 * 1024 * 10 is 10,485,760 bytes, and the Long type keeps the value in that type.
         */
        private const val NUM_BYTES_NEEDED_FOR_MY_APP: Long = 1024 * 1024 * 10
    }

}
