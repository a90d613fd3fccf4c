/*
 * Creates GuestPassViewModel from an account repository provider and an application provider,
 * reading both on every get and passing them in constructor order. The javax.inject overload of
 * create wraps its providers as Dagger providers, so both overloads build the same factory.
 */
package is.abide.ui.newimpl.guestpass;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.AccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuestPassViewModel_Factory implements Factory<GuestPassViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> appProvider;

  public GuestPassViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<Application> appProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public GuestPassViewModel get() {
    // Each get builds a new view model from the values the providers return at that moment.
    return newInstance(accountRepositoryProvider.get(), appProvider.get());
  }

  public static GuestPassViewModel_Factory create(javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<Application> appProvider) {
    return new GuestPassViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(appProvider));
  }

  public static GuestPassViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<Application> appProvider) {
    return new GuestPassViewModel_Factory(accountRepositoryProvider, appProvider);
  }

  // Argument order follows the constructor, repository first and application second, which is the
  // reverse of FavoritesViewModel.
  public static GuestPassViewModel newInstance(AccountRepository accountRepository, Application app) {
    return new GuestPassViewModel(accountRepository, app);
  }
}
