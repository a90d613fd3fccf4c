/*
 * Builds SearchRevampViewModel instances for Dagger from five providers held in fields. Either
 * create overload wraps the providers in a new factory. Each get call pulls one value from every
 * provider, in constructor order, and hands them to newInstance, which calls the view model
 * constructor. Because get asks each provider again on every call, whether two view models share a
 * repository depends only on how the supplied providers are scoped.
 */
package is.abide.ui.search;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.AccountRepository;
import is.abide.repository.NarratorRepository;
import is.abide.repository.SearchRepository;
import is.abide.repository.TrackRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchRevampViewModel_Factory implements Factory<SearchRevampViewModel> {
  // Providers are stored rather than their values, so no dependency is resolved until get runs.
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<NarratorRepository> narratorRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public SearchRevampViewModel_Factory(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NarratorRepository> narratorRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.narratorRepositoryProvider = narratorRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public SearchRevampViewModel get() {
    // Argument order must match newInstance and the view model constructor: application, account,
    // search, narrator, then track repository.
    return newInstance(appProvider.get(), accountRepositoryProvider.get(), searchRepositoryProvider.get(), narratorRepositoryProvider.get(), trackRepositoryProvider.get());
  }

  // Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
  // factory stores only dagger.internal.Provider fields.
  public static SearchRevampViewModel_Factory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<NarratorRepository> narratorRepositoryProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new SearchRevampViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(searchRepositoryProvider), Providers.asDaggerProvider(narratorRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider));
  }

  // Overload for callers that already hold dagger.internal providers; they are stored as given.
  public static SearchRevampViewModel_Factory create(Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NarratorRepository> narratorRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new SearchRevampViewModel_Factory(appProvider, accountRepositoryProvider, searchRepositoryProvider, narratorRepositoryProvider, trackRepositoryProvider);
  }

  // Static, so callers holding ready instances can build the view model directly without any
  // providers.
  public static SearchRevampViewModel newInstance(Application app,
      AccountRepository accountRepository, SearchRepository searchRepository,
      NarratorRepository narratorRepository, TrackRepository trackRepository) {
    return new SearchRevampViewModel(app, accountRepository, searchRepository, narratorRepository, trackRepository);
  }
}
