/*
 * Writes a debug-level snapshot of the media_cache directory under the app cache dir to logcat. It
 * logs the path, whether it exists, its recursive byte total, its recursive file count and each
 * top-level entry with its length. Both private helpers walk the tree recursively and return 0 for
 * a missing path or a non-directory path, so logging still works before the cache directory is
 * created.
 */
package `is`.abide.player.service.playback

import android.content.Context
import android.util.Log

import java.io.File

object CacheDebugHelper {
    
    fun logCacheInfo(context: Context) {
        val cacheDir = File(context.cacheDir, "media_cache")

        Log.d("CacheDebug", "=== CACHE INFO ===")
        Log.d("CacheDebug", "Cache directory: ${cacheDir.absolutePath}")
        Log.d("CacheDebug", "Cache exists: ${cacheDir.exists()}")
        Log.d("CacheDebug", "Cache is directory: ${cacheDir.isDirectory}")
        Log.d("CacheDebug", "Cache size: ${getDirectorySize(cacheDir)} bytes")
        Log.d("CacheDebug", "Cache files count: ${getFileCount(cacheDir)}")
        
        if (cacheDir.exists()) {
            // Lists only top-level entries, so a subdirectory shows its own length rather than the
            // total of its contents.
            cacheDir.listFiles()?.forEach { file ->
                Log.d("CacheDebug", "File: ${file.name} (${file.length()} bytes)")
            }
        }
        Log.d("CacheDebug", "==================")
    }
    
    private fun getDirectorySize(dir: File): Long {
        if (!dir.exists() || !dir.isDirectory) return 0
        
        var size: Long = 0
        // listFiles returns null on an I/O error, and the safe call then leaves that directory's
        // size at 0.
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                file.length()
            }
        }
        return size
    }
    
    private fun getFileCount(dir: File): Int {
        if (!dir.exists() || !dir.isDirectory) return 0
        
        var count = 0
        dir.listFiles()?.forEach { file ->
            count += if (file.isDirectory) {
                getFileCount(file)
            } else {
                1
            }
        }
        return count
    }
}
