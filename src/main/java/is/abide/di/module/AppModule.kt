/*
 * Binds the app's shared services, preference stores and the Media3 offline-download stack into
 * the Dagger graph. Most providers are @Singleton, so the graph builds each once and reuses it,
 * but DownloadManager and LocalFilesManager are unscoped and rebuilt on every injection. The
 * Media3 chain resolves bottom-up: the database provider feeds the download cache, both feed the
 * Media3 DownloadManager, and that manager feeds MediaDownloadUtil. AbideServices is initialized
 * with the UserPreferences singleton before its shared instance is returned.
 */
package `is`.abide.di.module

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import `is`.abide.analytics.Analytics
import `is`.abide.core.AbideServices
import `is`.abide.download.DownloadManager
import `is`.abide.download.LocalFilesManager
import `is`.abide.player.offline.MediaDownloadUtil
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.download.MediaDownloadService
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.preferences.PreferencesDataStore
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * This [Module] is used to provide dependencies for the application.
 */
@Module
object AppModule {

    /**
     * Provide [UserPreferences] dependency
     *
     * @param context [Context]
     * @return [UserPreferences]
     */
    @Singleton
    @Provides
    fun provideUserPreferences(@ApplicationContext context: Context): UserPreferences {
        // Built with the application context, so this singleton keeps no activity alive.
        return UserPreferences(context)
    }

    @Singleton
    @Provides
    fun providePreferencesDataSource(@ApplicationContext context: Context): PreferencesDataStore {
        return PreferencesDataStore(context)
    }

    /**
     * Provides [BackgroundBrowserManager]
     */
    @Provides
    @Singleton
    fun provideBackgroundMediaBrowserManager(@ApplicationContext context: Context): BackgroundBrowserManager {
        return BackgroundBrowserManager(context)
    }

    /**
     * Provide [DownloadManager]
     *
     * @return [DownloadManager]
     */
    @Provides
    fun provideDownloadManager(): DownloadManager {
        // No scope, so every request, including each LocalFilesManager below, gets a fresh
        // instance.
        return DownloadManager()
    }

    /**
     * Provide [LocalFilesManager] dependency
     *
     * @param downloadManager
     * @return [LocalFilesManager]
     */
    @Provides
    fun provideFileManager(
        downloadManager: DownloadManager
    ): LocalFilesManager {
        return LocalFilesManager(downloadManager)
    }

    /**
     * Provide [Analytics]
     */
    @Provides
    @Singleton
    fun provideAnalytics(): Analytics {
        // Returns the class's own shared instance, and @Singleton only caches that reference in
        // the graph.
        return Analytics.getInstance()
    }

    /**
     * Provide [AbideServices]
     *
     * @param preferences [UserPreferences]
     * @param appContext [Context]
     * @return [AbideServices]
     */
    @Singleton
    @Provides
    fun abideAService(preferences: UserPreferences, @ApplicationContext appContext: Context): AbideServices {
        // The process-wide instance, so the graph and AbideServices.get() share one queue and one state.
        AbideServices.initialize(appContext, preferences)
        // initialize runs first so that get returns an instance set up with these preferences.
        return AbideServices.get()
    }

    /**
     * Provide [ConnectivityManager].
     *
     * @param application [Application]
     * @return [ConnectivityManager]
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(application: Application): ConnectivityManager {
        // Looks up the platform connectivity service and casts it to its typed manager.
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun provideDownloadNotificationHelper(application: Application): DownloadNotificationHelper {
        // Notifications built by this helper are posted on the channel id download_channel.
        return DownloadNotificationHelper(application, "download_channel")
    }

    @Provides
    @Singleton
    fun provideMedia3DownloadManager(
        application: Application,
        databaseProvider: DatabaseProvider,
        downloadCache: Cache,
    ): androidx.media3.exoplayer.offline.DownloadManager {
        // The default HTTP factory fetches media with its default timeouts and headers.
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

        // Executor that runs download tasks directly on the calling thread
        val executor = Executor { command -> command.run() }

        // Create the DownloadManager instance
        return androidx.media3.exoplayer.offline.DownloadManager(
            application,
            databaseProvider,
            downloadCache,
            dataSourceFactory,
            executor,
        ).apply {
            // At most three downloads run at the same time, and further requests wait in the
            // queue.
            maxParallelDownloads = 3
        }
    }

    @Provides
    @Singleton
    fun provideMediaDownloadUtil(
        application: Application,
        downloadManager: androidx.media3.exoplayer.offline.DownloadManager,
    ): MediaDownloadUtil {
        // The util receives the service class, not an instance, alongside the shared Media3
        // manager.
        return MediaDownloadUtil(application, downloadManager, MediaDownloadService::class.java)
    }

    @Provides
    @Singleton
    fun provideMediaBrowserManager(
        @ApplicationContext context: Context,
    ): MediaBrowserManager {
        return MediaBrowserManager(context)
    }

    @Provides
    @Singleton
    fun provideDefaultCoroutineScope(): CoroutineDispatcher {
        // This is the only unqualified CoroutineDispatcher binding, so every injected dispatcher
        // is Dispatchers.IO.
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun provideMedia3DatabaseProvider(application: Application): androidx.media3.database.DatabaseProvider {
        // One database provider is shared by the cache and the download manager, which keep their
        // index tables in it.
        return androidx.media3.database.StandaloneDatabaseProvider(application)
    }

    @Provides
    @Singleton
    fun provideMedia3DownloadCache(
        application: Application,
        mediaDatabaseProvider: androidx.media3.database.DatabaseProvider,
    ): Cache {
        // getExternalFilesDir returns null when shared storage is unavailable, so the cache falls
        // back to internal storage.
        val externalFilesDir = application.getExternalFilesDir(null) ?: application.filesDir
        // The result is ignored, and it is false when the folder already exists.
        externalFilesDir.mkdirs()
        // NoOpCacheEvictor never evicts, so downloads stay until they are removed. Media3 allows
        // one SimpleCache per folder, and the @Singleton scope upholds that.
        return SimpleCache(File(externalFilesDir, "downloads"), NoOpCacheEvictor(), mediaDatabaseProvider)
    }
}
