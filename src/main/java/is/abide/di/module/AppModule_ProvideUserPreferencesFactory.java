/*
 * Supplies UserPreferences by passing the Context from the stored provider to AppModule's
 * provideUserPreferences on each get(). UserPreferences is also the type
 * AppModule_AbideAServiceFactory needs to build AbideServices.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings("nullness")
public final class AppModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    // Nothing is kept between calls; the context is fetched again every time.
    return provideUserPreferences(contextProvider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideUserPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesFactory(contextProvider);
  }

  public static UserPreferences provideUserPreferences(Context context) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreferences(context));
  }
}
