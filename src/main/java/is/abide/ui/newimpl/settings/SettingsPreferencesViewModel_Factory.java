/*
 * Builds a SettingsPreferencesViewModel each time get() is called, taking an account repository,
 * user preferences, endpoints and a search repository from four providers that the constructor
 * stores. The two create overloads differ only in provider type: the javax.inject version wraps
 * each argument as a Dagger provider before storing it. newInstance is the one place that calls
 * the view model's constructor. As a result, get() and any caller that already holds the four
 * dependencies build the view model the same way.
 */
package is.abide.ui.newimpl.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.AccountRepository;
import is.abide.repository.SearchRepository;
import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

public final class SettingsPreferencesViewModel_Factory implements Factory<SettingsPreferencesViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SettingsPreferencesViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Endpoints> endpointsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.endpointsProvider = endpointsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SettingsPreferencesViewModel get() {
    // Every provider is called on each get(), in constructor argument order, and nothing is cached
    // here, so repeated calls return distinct view models.
    return newInstance(accountRepositoryProvider.get(), userPreferencesProvider.get(), endpointsProvider.get(), searchRepositoryProvider.get());
  }

  public static SettingsPreferencesViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<Endpoints> endpointsProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider) {
    // After wrapping, the stored fields are always typed as Dagger's own Provider, whichever kind
    // of provider the caller passed.
    return new SettingsPreferencesViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(endpointsProvider), Providers.asDaggerProvider(searchRepositoryProvider));
  }

  public static SettingsPreferencesViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Endpoints> endpointsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SettingsPreferencesViewModel_Factory(accountRepositoryProvider, userPreferencesProvider, endpointsProvider, searchRepositoryProvider);
  }

  public static SettingsPreferencesViewModel newInstance(AccountRepository accountRepository,
      UserPreferences userPreferences, Endpoints endpoints, SearchRepository searchRepository) {
    return new SettingsPreferencesViewModel(accountRepository, userPreferences, endpoints, searchRepository);
  }
}
