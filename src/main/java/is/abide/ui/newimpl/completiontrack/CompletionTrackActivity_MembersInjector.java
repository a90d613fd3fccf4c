/*
 * Fills four fields of a CompletionTrackActivity from Dagger providers: user preferences, media
 * browser manager, background browser manager and analytics. The providers are captured once,
 * through the constructor or either create overload. Each injectMembers call pulls one value from
 * each provider and passes it to a matching static setter. Each setter assigns a single field
 * directly, so it can also be used alone with a value obtained elsewhere.
 */
package is.abide.ui.newimpl.completiontrack;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.analytics.Analytics;
import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.utils.UserPreferences;

public final class CompletionTrackActivity_MembersInjector implements MembersInjector<CompletionTrackActivity> {
  private final Provider<UserPreferences> preferecesProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  /**
   * Its value goes into the activity's backgroundMediaBrowserManager field, which has type
   * BackgroundBrowserManager.
   */
  private final Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CompletionTrackActivity_MembersInjector(Provider<UserPreferences> preferecesProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferecesProvider = preferecesProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
    this.backgroundMediaBrowserManagerProvider = backgroundMediaBrowserManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CompletionTrackActivity> create(
      Provider<UserPreferences> preferecesProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new CompletionTrackActivity_MembersInjector(preferecesProvider, mediaBrowserManagerProvider, backgroundMediaBrowserManagerProvider, analyticsProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, ending in
   * the same constructor as the other overload.
   */
  public static MembersInjector<CompletionTrackActivity> create(
      javax.inject.Provider<UserPreferences> preferecesProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider,
      javax.inject.Provider<BackgroundBrowserManager> backgroundMediaBrowserManagerProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new CompletionTrackActivity_MembersInjector(Providers.asDaggerProvider(preferecesProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider), Providers.asDaggerProvider(backgroundMediaBrowserManagerProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(CompletionTrackActivity instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields before it stay
    // set and the fields after it are left unassigned.
    injectPrefereces(instance, preferecesProvider.get());
    injectMediaBrowserManager(instance, mediaBrowserManagerProvider.get());
    injectBackgroundMediaBrowserManager(instance, backgroundMediaBrowserManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the activity's prefereces field directly, so that field must be visible within this
   * package. A null argument is stored as given.
   */
  public static void injectPrefereces(CompletionTrackActivity instance,
      UserPreferences prefereces) {
    instance.prefereces = prefereces;
  }

  public static void injectMediaBrowserManager(CompletionTrackActivity instance,
      MediaBrowserManager mediaBrowserManager) {
    instance.mediaBrowserManager = mediaBrowserManager;
  }

  public static void injectBackgroundMediaBrowserManager(CompletionTrackActivity instance,
      BackgroundBrowserManager backgroundMediaBrowserManager) {
    instance.backgroundMediaBrowserManager = backgroundMediaBrowserManager;
  }

  public static void injectAnalytics(CompletionTrackActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
