/*
 * Creates PlaylistRepository objects from an Endpoints API, UserPreferences and a
 * MediaBrowserManager by calling the PlaylistRepository constructor. The graph obtains the factory
 * through create and calls get, which resolves the three providers and forwards their values to
 * newInstance. Callers holding the dependencies already can use newInstance alone.
 */
package is.abide.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

@SuppressWarnings("nullness")
public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private final Provider<Endpoints> apiProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  public PlaylistRepository_Factory(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Providers are read in constructor order, API then preferences then media browser manager,
    // and a new repository results from each call.
    return newInstance(apiProvider.get(), preferencesProvider.get(), mediaBrowserManagerProvider.get());
  }

  public static PlaylistRepository_Factory create(javax.inject.Provider<Endpoints> apiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider so they match the stored
    // field type.
    return new PlaylistRepository_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider));
  }

  public static PlaylistRepository_Factory create(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    return new PlaylistRepository_Factory(apiProvider, preferencesProvider, mediaBrowserManagerProvider);
  }

  /**
   * No null check is applied because the result comes straight from a constructor.
   */
  public static PlaylistRepository newInstance(Endpoints api, UserPreferences preferences,
      MediaBrowserManager mediaBrowserManager) {
    return new PlaylistRepository(api, preferences, mediaBrowserManager);
  }
}
