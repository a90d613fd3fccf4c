/*
 * Builds UiPlayerViewModel instances for Dagger. The factory holds fourteen providers, one per
 * view model constructor argument, and resolves them only when get() is called. get() pulls one
 * value from each provider and forwards all of them, in a fixed order, to newInstance, which calls
 * the view model constructor. Two create overloads accept either Dagger or javax.inject providers;
 * the javax.inject ones are wrapped first so the stored fields share one type.
 */
package is.abide.player.ui;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.analytics.Analytics;
import is.abide.player.offline.MediaDownloadUtil;
import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.AccountRepository;
import is.abide.repository.NarratorRepository;
import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;
import is.abide.repository.api.Endpoints;
import is.abide.ui.newimpl.player.PlayerEvents;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;
import is.abide.utils.preferences.PreferencesDataStore;

public final class UiPlayerViewModel_Factory implements Factory<UiPlayerViewModel> {
  /**
   * Providers are stored rather than values, so nothing is created when the factory is built. Each
   * field lines up with one constructor parameter of the view model.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SceneRepository> sceneRepositoryProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  /**
   * The field is named for a background media browser manager, but its type is
   * BackgroundBrowserManager, not MediaBrowserManager. It fills the fourth argument, right after
   * the foreground manager.
   */
  private final Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  /**
   * This PreferencesDataStore provider is separate from the UserPreferences provider above. The
   * two values reach the view model as different arguments, sixth and first.
   */
  private final Provider<PreferencesDataStore> storePreferencesProvider;

  /**
   * Supplies the Android Application instance. It is passed seventh, after the preferences store.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PlayerEvents> playerEventsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MediaDownloadUtil> mediaDownloadUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<NarratorRepository> narratorRepositoryProvider;

  /**
   * Supplies the Endpoints instance under the name api. It is passed thirteenth, just before the
   * account repository.
   */
  private final Provider<Endpoints> apiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Keeps the providers exactly as given, without null checks. A null provider would fail only
   * later, when get() dereferences it.
   */
  public UiPlayerViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<SceneRepository> sceneRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PreferencesDataStore> storePreferencesProvider,
      Provider<Application> applicationProvider, Provider<PlayerEvents> playerEventsProvider,
      Provider<Analytics> analyticsProvider, Provider<MediaDownloadUtil> mediaDownloadUtilProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NarratorRepository> narratorRepositoryProvider, Provider<Endpoints> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.sceneRepositoryProvider = sceneRepositoryProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
    this.backgroundMediaBrowserManagerProvider = backgroundMediaBrowserManagerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.playerEventsProvider = playerEventsProvider;
    this.analyticsProvider = analyticsProvider;
    this.mediaDownloadUtilProvider = mediaDownloadUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.narratorRepositoryProvider = narratorRepositoryProvider;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UiPlayerViewModel get() {
    // Each call resolves all fourteen providers from left to right and constructs a new view
    // model, so two get() calls yield two view models. Whether they share dependency instances
    // depends on what each provider returns.
    return newInstance(userPreferencesProvider.get(), sceneRepositoryProvider.get(), mediaBrowserManagerProvider.get(), backgroundMediaBrowserManagerProvider.get(), trackRepositoryProvider.get(), storePreferencesProvider.get(), applicationProvider.get(), playerEventsProvider.get(), analyticsProvider.get(), mediaDownloadUtilProvider.get(), networkUtilProvider.get(), narratorRepositoryProvider.get(), apiProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then calls the constructor
   * with the arguments in the same order.
   */
  public static UiPlayerViewModel_Factory create(
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<SceneRepository> sceneRepositoryProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      javax.inject.Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<PreferencesDataStore> storePreferencesProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PlayerEvents> playerEventsProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<MediaDownloadUtil> mediaDownloadUtilProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<NarratorRepository> narratorRepositoryProvider,
      javax.inject.Provider<Endpoints> apiProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new UiPlayerViewModel_Factory(Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(sceneRepositoryProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider), Providers.asDaggerProvider(backgroundMediaBrowserManagerProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(storePreferencesProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(playerEventsProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(mediaDownloadUtilProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(narratorRepositoryProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them through unchanged.
   */
  public static UiPlayerViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SceneRepository> sceneRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PreferencesDataStore> storePreferencesProvider,
      Provider<Application> applicationProvider, Provider<PlayerEvents> playerEventsProvider,
      Provider<Analytics> analyticsProvider, Provider<MediaDownloadUtil> mediaDownloadUtilProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NarratorRepository> narratorRepositoryProvider, Provider<Endpoints> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UiPlayerViewModel_Factory(userPreferencesProvider, sceneRepositoryProvider, mediaBrowserManagerProvider, backgroundMediaBrowserManagerProvider, trackRepositoryProvider, storePreferencesProvider, applicationProvider, playerEventsProvider, analyticsProvider, mediaDownloadUtilProvider, networkUtilProvider, narratorRepositoryProvider, apiProvider, accountRepositoryProvider);
  }

  /**
   * Static and provider-free: it only forwards already resolved values to the UiPlayerViewModel
   * constructor in the same fourteen-argument order. It is therefore usable without building a
   * factory.
   */
  public static UiPlayerViewModel newInstance(UserPreferences userPreferences,
      SceneRepository sceneRepository, MediaBrowserManager mediaBrowserManager,
      BackgroundBrowserManager backgroundMediaBrowserManager, TrackRepository trackRepository,
      PreferencesDataStore storePreferences, Application application, PlayerEvents playerEvents,
      Analytics analytics, MediaDownloadUtil mediaDownloadUtil, NetworkUtil networkUtil,
      NarratorRepository narratorRepository, Endpoints api, AccountRepository accountRepository) {
    return new UiPlayerViewModel(userPreferences, sceneRepository, mediaBrowserManager, backgroundMediaBrowserManager, trackRepository, storePreferences, application, playerEvents, analytics, mediaDownloadUtil, networkUtil, narratorRepository, api, accountRepository);
  }
}
