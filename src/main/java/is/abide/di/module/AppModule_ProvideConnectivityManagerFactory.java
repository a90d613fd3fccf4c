/*
 * Supplies a ConnectivityManager by passing the Application from its stored provider to
 * AppModule's provideConnectivityManager on each get(). The javax.inject create overload wraps its
 * provider for Dagger; the other overload stores its provider as given.
 */
package is.abide.di.module;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConnectivityManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(applicationProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_ProvideConnectivityManagerFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Application application) {
    // A null from the module method becomes a NullPointerException here, rather than a null handed
    // on to the classes that receive it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectivityManager(application));
  }
}
