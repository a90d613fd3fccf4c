/*
 * Supplies Media3's offline DownloadManager, written fully qualified and distinct from the
 * is.abide.download.DownloadManager that another factory supplies. On each get() it pulls an
 * Application, a DatabaseProvider and a Cache from three stored providers and passes them to
 * AppModule's provideMedia3DownloadManager. The inputs chain through the other Media3 factories:
 * the database provider type feeds both the cache and this manager, and this manager type is what
 * MediaDownloadUtil's factory takes.
 */
package is.abide.di.module;

import android.app.Application;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class AppModule_ProvideMedia3DownloadManagerFactory implements Factory<androidx.media3.exoplayer.offline.DownloadManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<Cache> downloadCacheProvider;

  public AppModule_ProvideMedia3DownloadManagerFactory(Provider<Application> applicationProvider, Provider<DatabaseProvider> databaseProviderProvider, Provider<Cache> downloadCacheProvider) {
    this.applicationProvider = applicationProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public androidx.media3.exoplayer.offline.DownloadManager get() {
    // Providers are queried once each per get(), in the order application, database provider,
    // cache.
    return provideMedia3DownloadManager(applicationProvider.get(), databaseProviderProvider.get(), downloadCacheProvider.get());
  }

  public static AppModule_ProvideMedia3DownloadManagerFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DatabaseProvider> databaseProviderProvider, javax.inject.Provider<Cache> downloadCacheProvider) {
    return new AppModule_ProvideMedia3DownloadManagerFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(databaseProviderProvider), Providers.asDaggerProvider(downloadCacheProvider));
  }

  public static AppModule_ProvideMedia3DownloadManagerFactory create(Provider<Application> applicationProvider, Provider<DatabaseProvider> databaseProviderProvider, Provider<Cache> downloadCacheProvider) {
    return new AppModule_ProvideMedia3DownloadManagerFactory(applicationProvider, databaseProviderProvider, downloadCacheProvider);
  }

  public static androidx.media3.exoplayer.offline.DownloadManager provideMedia3DownloadManager(Application application, DatabaseProvider databaseProvider, Cache downloadCache) {
    // Throws NullPointerException if the module returns null instead of a manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMedia3DownloadManager(application, databaseProvider, downloadCache));
  }
}
