/*
 * Builds DetailplayListViewModel instances from four providers: the playlist repository, user
 * preferences, preferences data store and media browser manager. The constructor stores the
 * providers, and get() asks each one for a value and hands the values to newInstance, which calls
 * the view model's constructor. The create overloads accept Dagger or javax.inject providers and
 * wrap the latter with Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.playlist.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.PlaylistRepository;
import is.abide.utils.UserPreferences;
import is.abide.utils.preferences.PreferencesDataStore;

public final class DetailplayListViewModel_Factory implements Factory<DetailplayListViewModel> {
  /**
   * Held as providers so each get() queries them anew; whether calls share objects depends on how
   * the providers are scoped.
   */
  private final Provider<PlaylistRepository> repositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<PreferencesDataStore> storePreferencesProvider;

  private final Provider<MediaBrowserManager> browserManagerProvider;

  public DetailplayListViewModel_Factory(Provider<PlaylistRepository> repositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PreferencesDataStore> storePreferencesProvider,
      Provider<MediaBrowserManager> browserManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.browserManagerProvider = browserManagerProvider;
  }

  @Override
  public DetailplayListViewModel get() {
    // Order must match the constructor: repository, preferences, data store, browser manager. Each
    // call creates a new view model.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), storePreferencesProvider.get(), browserManagerProvider.get());
  }

  public static DetailplayListViewModel_Factory create(
      javax.inject.Provider<PlaylistRepository> repositoryProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<PreferencesDataStore> storePreferencesProvider,
      javax.inject.Provider<MediaBrowserManager> browserManagerProvider) {
    // Wraps each javax.inject provider so that all stored fields have one provider type.
    return new DetailplayListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(storePreferencesProvider), Providers.asDaggerProvider(browserManagerProvider));
  }

  public static DetailplayListViewModel_Factory create(Provider<PlaylistRepository> repositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PreferencesDataStore> storePreferencesProvider,
      Provider<MediaBrowserManager> browserManagerProvider) {
    return new DetailplayListViewModel_Factory(repositoryProvider, preferencesProvider, storePreferencesProvider, browserManagerProvider);
  }

  /**
   * Constructs the view model directly from the given values, without using providers.
   */
  public static DetailplayListViewModel newInstance(PlaylistRepository repository,
      UserPreferences preferences, PreferencesDataStore storePreferences,
      MediaBrowserManager browserManager) {
    return new DetailplayListViewModel(repository, preferences, storePreferences, browserManager);
  }
}
