/*
 * Supplies the Media3 download Cache. get() reads an Application and a DatabaseProvider from the
 * two stored providers and passes both to AppModule's provideMedia3DownloadCache. The
 * DatabaseProvider is the type AppModule_ProvideMedia3DatabaseProviderFactory produces. The
 * resulting Cache is the type the Media3 download manager factory consumes.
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
public final class AppModule_ProvideMedia3DownloadCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseProvider> mediaDatabaseProviderProvider;

  public AppModule_ProvideMedia3DownloadCacheFactory(Provider<Application> applicationProvider, Provider<DatabaseProvider> mediaDatabaseProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.mediaDatabaseProviderProvider = mediaDatabaseProviderProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched first, then the DatabaseProvider, by Java's left-to-right
    // argument order. An exception from either provider stops the call before the module runs.
    return provideMedia3DownloadCache(applicationProvider.get(), mediaDatabaseProviderProvider.get());
  }

  public static AppModule_ProvideMedia3DownloadCacheFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DatabaseProvider> mediaDatabaseProviderProvider) {
    return new AppModule_ProvideMedia3DownloadCacheFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(mediaDatabaseProviderProvider));
  }

  public static AppModule_ProvideMedia3DownloadCacheFactory create(Provider<Application> applicationProvider, Provider<DatabaseProvider> mediaDatabaseProviderProvider) {
    return new AppModule_ProvideMedia3DownloadCacheFactory(applicationProvider, mediaDatabaseProviderProvider);
  }

  public static Cache provideMedia3DownloadCache(Application application, DatabaseProvider mediaDatabaseProvider) {
    // A null Cache from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMedia3DownloadCache(application, mediaDatabaseProvider));
  }
}
