/*
 * Fills three fields of an AbideApp from providers held by the injector: user preferences, a
 * playback media browser manager and a background browser manager. Both create factories build the
 * same injector, and the javax.inject variant first wraps each provider with
 * Providers.asDaggerProvider. injectMembers calls get() on each provider once per call and hands
 * the result to a static setter, in the order preferences, playback manager, background manager.
 * The static setters can also be called on their own to set a single field.
 */
package is.abide.core;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbideApp_MembersInjector implements MembersInjector<AbideApp> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<MediaBrowserManager> playbackBrowserManagerProvider;

  private final Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider;

  public AbideApp_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playbackBrowserManagerProvider = playbackBrowserManagerProvider;
    this.backgroundBrowserManagerProvider = backgroundBrowserManagerProvider;
  }

  public static MembersInjector<AbideApp> create(Provider<UserPreferences> preferencesProvider,
      Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider) {
    return new AbideApp_MembersInjector(preferencesProvider, playbackBrowserManagerProvider, backgroundBrowserManagerProvider);
  }

  public static MembersInjector<AbideApp> create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      javax.inject.Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider) {
    // Adapts each javax.inject provider so the constructor only ever stores
    // dagger.internal.Provider values.
    return new AbideApp_MembersInjector(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(playbackBrowserManagerProvider), Providers.asDaggerProvider(backgroundBrowserManagerProvider));
  }

  @Override
  public void injectMembers(AbideApp instance) {
    // get() runs again on every injectMembers call, so whether AbideApp gets a new or a shared
    // object depends on how each provider was built.
    injectPreferences(instance, preferencesProvider.get());
    injectPlaybackBrowserManager(instance, playbackBrowserManagerProvider.get());
    injectBackgroundBrowserManager(instance, backgroundBrowserManagerProvider.get());
  }

  public static void injectPreferences(AbideApp instance, UserPreferences preferences) {
    // Assigns the field directly rather than through a setter, so AbideApp must keep these fields
    // non-private and visible to this package.
    instance.preferences = preferences;
  }

  public static void injectPlaybackBrowserManager(AbideApp instance,
      MediaBrowserManager playbackBrowserManager) {
    instance.playbackBrowserManager = playbackBrowserManager;
  }

  public static void injectBackgroundBrowserManager(AbideApp instance,
      BackgroundBrowserManager backgroundBrowserManager) {
    instance.backgroundBrowserManager = backgroundBrowserManager;
  }
}
