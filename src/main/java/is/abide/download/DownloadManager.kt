package `is`.abide.download

import android.content.Context
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Downloads files from a URL into the application's internal files directory.
 * The bundle downloading logic takes place within the [downloadFile] method.
 */
class DownloadManager {

    /**
     * A function that downloads a file from a URL to disk storage
     *
     * @param context [Context]
     * @param urlFile URL for the file to be downloaded
     * @param fileName The name of the downloaded file
     * @return The file length
     * @throws IOException
     */
    @Throws(IOException::class)
    fun downloadFile(
        context: Context,
        urlFile: String,
        fileName: String,
    ): Int? {
        val url = URL(urlFile)
        val destMpFile = File(context.filesDir, fileName)
        // If the file already exists, nothing happens here; FileOutputStream below then truncates
        // it.
        destMpFile.createNewFile()
        val connection = url.openConnection()
        connection.connect()
        // This is -1 when the length is unknown. It is returned as given, not the count of bytes
        // written.
        val lengthOfFile = connection.contentLength
        val bufferStream = connection.getInputStream()
        bufferStream.use {
            val outputStream = FileOutputStream(destMpFile)
            outputStream.use {
                val dataInputStream = BufferedInputStream(bufferStream, BUFFER_SIZE) //Buffers the input stream
                val data = ByteArray(BUFFER_SIZE)
                var count = 0
                // The first pass writes zero bytes because count starts at 0. The loop ends when read
                // returns -1 at end of stream.
                while (count != -1) {
                    outputStream.write(data, 0, count) // Write the bytes to file
                    count = dataInputStream.read(data, 0, BUFFER_SIZE) // Use the buffer data stream to read our data
                }
                // Closes the input streams
                outputStream.close()
                bufferStream.close()
                dataInputStream.close()
            }
        }
        return lengthOfFile
    }

    companion object {
        // The size of allocated memory space for a file input stream.
        private const val BUFFER_SIZE = 23 * 1024 // Buffer size in bytes
    }
}
