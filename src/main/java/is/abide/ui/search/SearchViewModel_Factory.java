/*
 * Builds SearchViewModel for Dagger. It keeps one provider for each constructor argument, and on
 * get it pulls a value from each and calls newInstance. The two create overloads differ only in
 * provider type; the javax.inject one wraps each provider into Dagger's own type first.
 */
package is.abide.ui.search;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.SearchRepository;
import is.abide.repository.TrackRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Each provider is queried on every get, so each new view model receives whatever its bindings
  // yield at that moment.
  private final Provider<Application> appProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public SearchViewModel_Factory(Provider<Application> appProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // The arguments follow the constructor's order: application, search repository, track
    // repository.
    return newInstance(appProvider.get(), searchRepositoryProvider.get(), trackRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new SearchViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(searchRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider));
  }

  public static SearchViewModel_Factory create(Provider<Application> appProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new SearchViewModel_Factory(appProvider, searchRepositoryProvider, trackRepositoryProvider);
  }

  // This is static, so a view model can be built from values already in hand without a factory
  // instance.
  public static SearchViewModel newInstance(Application app, SearchRepository searchRepository,
      TrackRepository trackRepository) {
    return new SearchViewModel(app, searchRepository, trackRepository);
  }
}
