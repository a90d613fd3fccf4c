/*
 * Owns the single process-wide media3 SimpleCache rooted at media_cache in the app cache dir. init
 * must run before cache is read, because the lateinit property throws until it is assigned. It
 * uses double-checked locking: the volatile flag gives a lock-free fast path, and the recheck
 * inside synchronized ensures only one SimpleCache is built. NoOpCacheEvictor means this cache
 * applies no size limit.
 */
package `is`.abide.player.service.playback

import android.content.Context
import android.util.Log

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import java.io.File

object CacheHolder {
    @OptIn(UnstableApi::class)
    lateinit var cache: SimpleCache
        private set

    @Volatile
    private var isInitialized = false

    /**
     * Initializes the shared media cache; later calls do nothing.
     */
    @OptIn(UnstableApi::class)
    fun init(context: Context) {
        if (isInitialized) return

        synchronized(this) {
            // Rechecked under the lock because another thread may have finished init after the
            // first check. Media3 rejects a second SimpleCache on the same directory.
            if (!isInitialized) {
                val cacheDir = File(context.cacheDir, "media_cache")
                cacheDir.mkdirs() // Ensure the directory exists

                // Debug logging
                Log.d("CacheHolder", "Media cache directory: ${cacheDir.absolutePath}")
                Log.d("CacheHolder", "Cache directory exists: ${cacheDir.exists()}")
                Log.d("CacheHolder", "Cache directory size: ${getDirectorySize(cacheDir)} bytes")
                
                // Call the cache debug helper
                CacheDebugHelper.logCacheInfo(context)

                // StandaloneDatabaseProvider keeps the cache index in an SQLite database opened
                // through this context.
                cache = SimpleCache(
                    cacheDir,
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(context),
                )

                // Set only after cache is assigned, so any thread that reads true from the
                // volatile flag also sees the cache.
                isInitialized = true
            }
        }
    }
    
    private fun getDirectorySize(dir: File): Long {
        if (!dir.exists() || !dir.isDirectory) return 0
        
        var size: Long = 0
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                file.length()
            }
        }
        return size
    }
}
