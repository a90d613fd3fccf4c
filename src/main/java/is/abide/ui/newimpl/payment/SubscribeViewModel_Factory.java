/*
 * Builds SubscribeViewModel from three providers. get() pulls one Application, one UserPreferences
 * and one AccountRepository and passes them to newInstance, which calls the constructor. The
 * create overloads accept either Dagger or javax.inject providers, adapting the latter.
 * newInstance also works with values already in hand.
 */
package is.abide.ui.newimpl.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.AccountRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscribeViewModel_Factory implements Factory<SubscribeViewModel> {
  // Each provider is held for the factory's lifetime and asked again on every get().
  private final Provider<Application> appProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public SubscribeViewModel_Factory(Provider<Application> appProvider, Provider<UserPreferences> preferencesProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SubscribeViewModel get() {
    // Every call returns a new view model; the arguments go in the constructor's order: app,
    // preferences, then repository.
    return newInstance(appProvider.get(), preferencesProvider.get(), accountRepositoryProvider.get());
  }

  public static SubscribeViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // javax.inject providers are adapted first, so both overloads store the same provider type.
    return new SubscribeViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static SubscribeViewModel_Factory create(Provider<Application> appProvider, Provider<UserPreferences> preferencesProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new SubscribeViewModel_Factory(appProvider, preferencesProvider, accountRepositoryProvider);
  }

  public static SubscribeViewModel newInstance(Application app, UserPreferences preferences, AccountRepository accountRepository) {
    return new SubscribeViewModel(app, preferences, accountRepository);
  }
}
