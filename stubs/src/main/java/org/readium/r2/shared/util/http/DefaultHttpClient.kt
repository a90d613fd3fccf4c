// Stand-in for the Readium toolkit (not served): the HTTP client handed to the retriever and parser.
// It fetches a remote publication whole (HttpURLConnection, the platform's TLS trust).
package org.readium.r2.shared.util.http

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

interface HttpClient {
    /** Writes the body at [url] to [file]; false on an answer other than 2xx. */
    fun download(url: String, file: File): Boolean
}

class DefaultHttpClient : HttpClient {
    override fun download(url: String, file: File): Boolean {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) return false
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            return true
        } finally {
            connection.disconnect()
        }
    }
}
