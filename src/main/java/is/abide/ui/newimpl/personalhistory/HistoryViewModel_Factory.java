/*
 * Builds HistoryViewModel instances for Dagger from three providers: the application, the track
 * repository and the account repository. The providers are stored when the factory is made and
 * read only when get runs, so each get asks each provider once and returns a new view model. The
 * create methods build the factory, and newInstance builds the view model from values already at
 * hand.
 */
package is.abide.ui.newimpl.personalhistory;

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
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  // Read on every get, together with the other two, in the constructor's order.
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public HistoryViewModel_Factory(Provider<Application> appProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // No view model is kept, so two calls give two separate instances.
  @Override
  public HistoryViewModel get() {
    return newInstance(appProvider.get(), trackRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory stores a
  // single provider type whichever kind it was given.
  public static HistoryViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<TrackRepository> trackRepositoryProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new HistoryViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static HistoryViewModel_Factory create(Provider<Application> appProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new HistoryViewModel_Factory(appProvider, trackRepositoryProvider, accountRepositoryProvider);
  }

  // Takes the arguments in the constructor's order: app, tracks, accounts.
  public static HistoryViewModel newInstance(Application app, TrackRepository trackRepository, AccountRepository accountRepository) {
    return new HistoryViewModel(app, trackRepository, accountRepository);
  }
}
