/*
 * Creates AccountRepository objects from providers of the API endpoints, the user preferences and
 * the Android Application. get() reads one value from each provider per call and passes the three
 * values to newInstance, which invokes the repository constructor. The create overloads build the
 * factory from either javax.inject or Dagger providers and wrap the javax.inject ones.
 */
package is.abide.repository;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<Endpoints> apiProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Application> appProvider;

  public AccountRepository_Factory(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider, Provider<Application> appProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call builds a new repository, since the factory keeps no reference to earlier results;
    // arguments are fetched in the order endpoints, preferences, application.
    return newInstance(apiProvider.get(), preferencesProvider.get(), appProvider.get());
  }

  public static AccountRepository_Factory create(javax.inject.Provider<Endpoints> apiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<Application> appProvider) {
    // asDaggerProvider adapts each standard provider to the Dagger provider type that the
    // constructor takes.
    return new AccountRepository_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(appProvider));
  }

  public static AccountRepository_Factory create(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider, Provider<Application> appProvider) {
    return new AccountRepository_Factory(apiProvider, preferencesProvider, appProvider);
  }

  public static AccountRepository newInstance(Endpoints api, UserPreferences preferences,
      Application app) {
    return new AccountRepository(api, preferences, app);
  }
}
