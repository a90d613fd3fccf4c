/*
 * Builds NewTodayViewModel objects from eleven injected providers, one per constructor argument.
 * The constructor only stores the providers. Each get() call then pulls a value from every
 * provider and hands all eleven to newInstance, which calls the view model constructor. The
 * factory caches no view model, so each get() builds a new one; whether the dependencies
 * themselves are shared depends on the providers passed in. The two create overloads differ only
 * in provider type: one wraps javax.inject providers first, the other uses Dagger providers as
 * given.
 */
package is.abide.presentation.today;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.AccountRepository;
import is.abide.repository.BibleRepository;
import is.abide.repository.LocalNotificationRepository;
import is.abide.repository.MeditationRepository;
import is.abide.repository.NarratorRepository;
import is.abide.repository.TodayRepository;
import is.abide.repository.TrackRepository;
import is.abide.repository.api.Endpoints;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

public final class NewTodayViewModel_Factory implements Factory<NewTodayViewModel> {
  /**
   * Each provider field is final and set once in the constructor; together they supply the
   * arguments newInstance expects, in the same order.
   */
  private final Provider<TodayRepository> todayRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  private final Provider<MeditationRepository> meditationRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<BibleRepository> bibleRepositoryProvider;

  private final Provider<NarratorRepository> narratorRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalNotificationRepository> notificationRepositoryProvider;

  private final Provider<Endpoints> endpointsProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when get() calls
   * it and throws NullPointerException.
   */
  public NewTodayViewModel_Factory(Provider<TodayRepository> todayRepositoryProvider,
      Provider<UserPreferences> preferencesProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<BibleRepository> bibleRepositoryProvider,
      Provider<NarratorRepository> narratorRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalNotificationRepository> notificationRepositoryProvider,
      Provider<Endpoints> endpointsProvider) {
    this.todayRepositoryProvider = todayRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
    this.meditationRepositoryProvider = meditationRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.narratorRepositoryProvider = narratorRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.endpointsProvider = endpointsProvider;
  }

  /**
   * Implements Factory's get(); it runs each time a NewTodayViewModel is requested through this
   * factory.
   */
  @Override
  public NewTodayViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order; if one throws, the later ones are not queried and no view model is created.
    return newInstance(todayRepositoryProvider.get(), preferencesProvider.get(), networkUtilProvider.get(), mediaBrowserManagerProvider.get(), meditationRepositoryProvider.get(), trackRepositoryProvider.get(), bibleRepositoryProvider.get(), narratorRepositoryProvider.get(), accountRepositoryProvider.get(), notificationRepositoryProvider.get(), endpointsProvider.get());
  }

  /**
   * Accepts the standard javax.inject provider type and adapts each provider with
   * Providers.asDaggerProvider, so it fits the constructor's dagger.internal.Provider parameters.
   */
  public static NewTodayViewModel_Factory create(
      javax.inject.Provider<TodayRepository> todayRepositoryProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      javax.inject.Provider<MeditationRepository> meditationRepositoryProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<BibleRepository> bibleRepositoryProvider,
      javax.inject.Provider<NarratorRepository> narratorRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<LocalNotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<Endpoints> endpointsProvider) {
    return new NewTodayViewModel_Factory(Providers.asDaggerProvider(todayRepositoryProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider), Providers.asDaggerProvider(meditationRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(bibleRepositoryProvider), Providers.asDaggerProvider(narratorRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(endpointsProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they go straight to the constructor
   * with no wrapping.
   */
  public static NewTodayViewModel_Factory create(Provider<TodayRepository> todayRepositoryProvider,
      Provider<UserPreferences> preferencesProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<BibleRepository> bibleRepositoryProvider,
      Provider<NarratorRepository> narratorRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalNotificationRepository> notificationRepositoryProvider,
      Provider<Endpoints> endpointsProvider) {
    return new NewTodayViewModel_Factory(todayRepositoryProvider, preferencesProvider, networkUtilProvider, mediaBrowserManagerProvider, meditationRepositoryProvider, trackRepositoryProvider, bibleRepositoryProvider, narratorRepositoryProvider, accountRepositoryProvider, notificationRepositoryProvider, endpointsProvider);
  }

  /**
   * Builds the view model directly from ready dependency objects and skips the providers. get()
   * routes through here, so a change to the NewTodayViewModel constructor signature needs matching
   * changes in this method and in get().
   */
  public static NewTodayViewModel newInstance(TodayRepository todayRepository,
      UserPreferences preferences, NetworkUtil networkUtil,
      MediaBrowserManager mediaBrowserManager, MeditationRepository meditationRepository,
      TrackRepository trackRepository, BibleRepository bibleRepository,
      NarratorRepository narratorRepository, AccountRepository accountRepository,
      LocalNotificationRepository notificationRepository, Endpoints endpoints) {
    return new NewTodayViewModel(todayRepository, preferences, networkUtil, mediaBrowserManager, meditationRepository, trackRepository, bibleRepository, narratorRepository, accountRepository, notificationRepository, endpoints);
  }
}
