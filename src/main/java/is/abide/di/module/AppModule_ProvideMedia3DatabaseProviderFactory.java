/*
 * Supplies the Media3 DatabaseProvider by passing the Application from the stored provider to
 * AppModule's provideMedia3DatabaseProvider whenever get() runs. The download cache factory and
 * the Media3 download manager factory both take a provider of this type.
 */
package is.abide.di.module;

import android.app.Application;
import androidx.media3.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class AppModule_ProvideMedia3DatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMedia3DatabaseProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseProvider get() {
    // Each call fetches the Application from the provider again. No DatabaseProvider is kept by
    // this factory.
    return provideMedia3DatabaseProvider(applicationProvider.get());
  }

  public static AppModule_ProvideMedia3DatabaseProviderFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new AppModule_ProvideMedia3DatabaseProviderFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_ProvideMedia3DatabaseProviderFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideMedia3DatabaseProviderFactory(applicationProvider);
  }

  public static DatabaseProvider provideMedia3DatabaseProvider(Application application) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMedia3DatabaseProvider(application));
  }
}
