/*
 * Builds PlaylistListViewModel instances from a playlist repository provider and a user
 * preferences provider. get() takes one value from each and passes them to newInstance, which
 * calls the constructor. The create overloads take Dagger or javax.inject providers and wrap the
 * latter.
 */
package is.abide.ui.newimpl.playlist.list;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.PlaylistRepository;
import is.abide.utils.UserPreferences;

public final class PlaylistListViewModel_Factory implements Factory<PlaylistListViewModel> {
  /**
   * Stored as providers and queried on every get(), which therefore yields a new view model each
   * time.
   */
  private final Provider<PlaylistRepository> repositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public PlaylistListViewModel_Factory(Provider<PlaylistRepository> repositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlaylistListViewModel get() {
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static PlaylistListViewModel_Factory create(
      javax.inject.Provider<PlaylistRepository> repositoryProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new PlaylistListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static PlaylistListViewModel_Factory create(
      Provider<PlaylistRepository> repositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new PlaylistListViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  /**
   * Builds the view model directly from given values; argument order follows the constructor.
   */
  public static PlaylistListViewModel newInstance(PlaylistRepository repository,
      UserPreferences preferences) {
    return new PlaylistListViewModel(repository, preferences);
  }
}
