// Stand-in for the Readium toolkit (not served): finds the publication file behind a file: URL, or
// fetches an http(s) one whole through the HTTP client into a temporary file.
package org.readium.r2.shared.util.asset

import android.content.ContentResolver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.http.HttpClient

class Asset(val file: File)

class AssetRetriever(private val contentResolver: ContentResolver, private val httpClient: HttpClient) {

    suspend fun retrieve(url: AbsoluteUrl): Try<Asset, Error> {
        if (url.scheme == "http" || url.scheme == "https") {
            val file = File.createTempFile("publication", ".download").apply { deleteOnExit() }
            val fetched = withContext(Dispatchers.IO) { runCatching { httpClient.download(url.toString(), file) }.getOrDefault(false) }
            return if (fetched) Try.success(Asset(file)) else Try.failure(Error("Can't fetch $url"))
        }
        if (url.scheme != "file") return Try.failure(Error("Not a file or http(s) URL: $url"))
        val file = File(url.path)
        return if (file.isFile) Try.success(Asset(file)) else Try.failure(Error("No file at $url"))
    }
}
