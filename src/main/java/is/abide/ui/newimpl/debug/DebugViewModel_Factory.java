/*
 * Builds DebugViewModel instances from four providers, one for each constructor argument. get()
 * asks every provider for a value in constructor order (application, account repository,
 * preferences, network utility) and passes them to newInstance. A new view model comes out of each
 * get() call; whether the arguments are shared across calls rests with the providers, not with
 * this class. The two create overloads differ only in the provider type they accept.
 */
package is.abide.ui.newimpl.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.AccountRepository;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole factory class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  // Each provider field is set once in the constructor and read again on every get() call.
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public DebugViewModel_Factory(Provider<Application> appProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkUtil> networkUtilProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public DebugViewModel get() {
    // The providers are queried afresh each time, so a provider that builds new objects yields new
    // arguments for each view model.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), preferencesProvider.get(), networkUtilProvider.get());
  }

  // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider before the constructor
  // stores it, so both create forms end up with the same kind of fields.
  public static DebugViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<NetworkUtil> networkUtilProvider) {
    return new DebugViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(networkUtilProvider));
  }

  public static DebugViewModel_Factory create(Provider<Application> appProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new DebugViewModel_Factory(appProvider, accountRepositoryProvider, preferencesProvider, networkUtilProvider);
  }

  // Static, so a view model can be built from values already in hand without creating a factory or
  // any providers.
  public static DebugViewModel newInstance(Application app, AccountRepository accountRepository, UserPreferences preferences, NetworkUtil networkUtil) {
    return new DebugViewModel(app, accountRepository, preferences, networkUtil);
  }
}
