/*
 * Fetches audio through the Endpoints service on the IO dispatcher, streams it into a fixed file
 * in app-private storage, and returns a file Uri, or null on I/O failure.
 */
package `is`.abide.ui.newimpl.today

import android.content.Context
import android.net.Uri
import `is`.abide.repository.api.Endpoints
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the file externally, provides a Uri that can be opened locally.
 */
suspend fun downloadAudioToInternalStorage(
    context: Context,
    audioService: Endpoints,
    url: String
): Uri? = withContext(Dispatchers.IO) {
    try {
        val responseBody = audioService.downloadAudio(url)
        // Every call truncates and rewrites this same file name, so an earlier returned Uri then
        // points at the newest download.
        val file = File(context.filesDir, "adDownloaded.m4a")
        responseBody.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return@withContext Uri.fromFile(file)
    } catch (e: IOException) {
        e.printStackTrace()
        return@withContext null
    }
}
