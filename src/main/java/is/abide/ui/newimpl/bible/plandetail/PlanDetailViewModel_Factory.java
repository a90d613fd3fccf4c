/*
 * Builds PlanDetailViewModel instances from five providers: BibleRepository, TrackRepository,
 * MediaBrowserManager, PlayerEvents and UserPreferences. The constructor only stores the
 * providers. get resolves each provider once per call and forwards the results to newInstance,
 * which calls the view model's constructor. Two create overloads let callers pass either Dagger or
 * javax.inject providers.
 */
package is.abide.ui.newimpl.bible.plandetail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.BibleRepository;
import is.abide.repository.TrackRepository;
import is.abide.ui.newimpl.player.PlayerEvents;
import is.abide.utils.UserPreferences;

public final class PlanDetailViewModel_Factory implements Factory<PlanDetailViewModel> {
  /**
   * Providers are stored instead of values, so each get call resolves dependencies according to
   * each provider's own scope.
   */
  private final Provider<BibleRepository> bibleRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  private final Provider<PlayerEvents> playerEventsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public PlanDetailViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<PlayerEvents> playerEventsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
    this.playerEventsProvider = playerEventsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PlanDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order. This argument order must stay aligned with
    // PlanDetailViewModel's constructor signature.
    return newInstance(bibleRepositoryProvider.get(), trackRepositoryProvider.get(), mediaBrowserManagerProvider.get(), playerEventsProvider.get(), userPreferencesProvider.get());
  }

  public static PlanDetailViewModel_Factory create(
      javax.inject.Provider<BibleRepository> bibleRepositoryProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      javax.inject.Provider<PlayerEvents> playerEventsProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so this overload can
    // reuse the Dagger-provider constructor.
    return new PlanDetailViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider), Providers.asDaggerProvider(playerEventsProvider), Providers.asDaggerProvider(userPreferencesProvider));
  }

  public static PlanDetailViewModel_Factory create(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<PlayerEvents> playerEventsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Passes the Dagger providers through unchanged.
    return new PlanDetailViewModel_Factory(bibleRepositoryProvider, trackRepositoryProvider, mediaBrowserManagerProvider, playerEventsProvider, userPreferencesProvider);
  }

  /**
   * Static entry point that takes already resolved dependencies. get uses it, and it can also be
   * called without a factory instance.
   */
  public static PlanDetailViewModel newInstance(BibleRepository bibleRepository,
      TrackRepository trackRepository, MediaBrowserManager mediaBrowserManager,
      PlayerEvents playerEvents, UserPreferences userPreferences) {
    return new PlanDetailViewModel(bibleRepository, trackRepository, mediaBrowserManager, playerEvents, userPreferences);
  }
}
