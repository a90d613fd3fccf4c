// Stand-in for the Readium toolkit (not served): finds the publication file behind a file: URL.
package org.readium.r2.shared.util.asset

import android.content.ContentResolver
import java.io.File
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.http.HttpClient

class Asset(val file: File)

class AssetRetriever(private val contentResolver: ContentResolver, private val httpClient: HttpClient) {

    suspend fun retrieve(url: AbsoluteUrl): Try<Asset, Error> {
        if (url.scheme != "file") return Try.failure(Error("Only local files can be opened: $url"))
        val file = File(url.path)
        return if (file.isFile) Try.success(Asset(file)) else Try.failure(Error("No file at $url"))
    }
}
