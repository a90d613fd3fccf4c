/*
 * Builds AbideServices by pulling a UserPreferences and a Context from the two stored providers on
 * each get() and passing them to AppModule's abideAService. The two create overloads accept either
 * javax.inject or Dagger providers, converting the former. The static abideAService lets callers
 * reach the module without a factory instance.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.core.AbideServices;
import is.abide.utils.UserPreferences;

@SuppressWarnings("nullness")
public final class AppModule_AbideAServiceFactory implements Factory<AbideServices> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Context> appContextProvider;

  public AppModule_AbideAServiceFactory(Provider<UserPreferences> preferencesProvider, Provider<Context> appContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AbideServices get() {
    // Preferences are fetched before the context, following Java's left-to-right argument order.
    return abideAService(preferencesProvider.get(), appContextProvider.get());
  }

  public static AppModule_AbideAServiceFactory create(javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<Context> appContextProvider) {
    return new AppModule_AbideAServiceFactory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(appContextProvider));
  }

  public static AppModule_AbideAServiceFactory create(Provider<UserPreferences> preferencesProvider, Provider<Context> appContextProvider) {
    return new AppModule_AbideAServiceFactory(preferencesProvider, appContextProvider);
  }

  public static AbideServices abideAService(UserPreferences preferences, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.abideAService(preferences, appContext));
  }
}
