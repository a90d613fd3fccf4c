/*
 * Supplies the Endpoints service by handing the Application from the stored provider to
 * NetworkModule's provideApi, in the shape Hilt generates for a module method.
 */
package is.abide.di.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.api.Endpoints;

@SuppressWarnings("nullness")
public final class NetworkModule_ProvideApiFactory implements Factory<Endpoints> {
  /**
   * Read each time get() runs; the factory holds no Endpoints of its own.
   */
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideApiFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Endpoints get() {
    // Each call here reaches NetworkModule.provideApi. That method loads AppUrls, reads the stored
    // base URL and builds a new OkHttp client and Retrofit instance, so one call costs a full
    // client setup.
    return provideApi(applicationProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    // javax.inject providers are wrapped into Dagger's Provider type before being stored.
    return new NetworkModule_ProvideApiFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static NetworkModule_ProvideApiFactory create(Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideApiFactory(applicationProvider);
  }

  public static Endpoints provideApi(Application application) {
    // checkNotNullFromProvides rejects a null Endpoints with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApi(application));
  }
}
