/*
 * Builds FavoritesViewModel from three providers. get reads the application, the account
 * repository and the track repository at call time and passes them to newInstance in constructor
 * order. Each get call returns a new view model. The create overloads accept either javax.inject
 * or Dagger providers and convert the former with Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.favorites;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.AccountRepository;
import is.abide.repository.TrackRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public FavoritesViewModel_Factory(Provider<Application> appProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Providers are read on each get, not when the factory is built, so values are resolved only
    // when a view model is requested.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), trackRepositoryProvider.get());
  }

  // Wraps each javax.inject provider so that both create overloads end in the same constructor.
  public static FavoritesViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new FavoritesViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider));
  }

  public static FavoritesViewModel_Factory create(Provider<Application> appProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<TrackRepository> trackRepositoryProvider) {
    return new FavoritesViewModel_Factory(appProvider, accountRepositoryProvider, trackRepositoryProvider);
  }

  // Argument order must match FavoritesViewModel's constructor: app, then accountRepository, then
  // trackRepository.
  public static FavoritesViewModel newInstance(Application app, AccountRepository accountRepository, TrackRepository trackRepository) {
    return new FavoritesViewModel(app, accountRepository, trackRepository);
  }
}
