/*
 * Fills the injectable fields of a HomeActivity from five providers held since construction.
 * Either create overload builds the injector, the javax.inject one after wrapping each provider
 * into Dagger's type; injectMembers then asks every provider for a value and hands it to the
 * matching static setter, which writes the activity's field. No provider is queried until
 * injectMembers runs, so building the injector resolves nothing. The static setters can also be
 * called alone to set one field without touching the other providers.
 */
package is.abide.ui.newimpl.home;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.analytics.Analytics;
import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  // Kept as providers rather than values, so each injectMembers call uses whatever the provider
  // returns at that moment.
  private final Provider<UserPreferences> preferecesProvider;

  private final Provider<MediaBrowserManager> playbackBrowserManagerProvider;

  private final Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  // Only stores the five providers; the parameter order is the same in both create overloads and
  // in injectMembers.
  public HomeActivity_MembersInjector(Provider<UserPreferences> preferecesProvider,
      Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferecesProvider = preferecesProvider;
    this.playbackBrowserManagerProvider = playbackBrowserManagerProvider;
    this.backgroundBrowserManagerProvider = backgroundBrowserManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Same as calling the constructor, offered as a static call.
  public static MembersInjector<HomeActivity> create(Provider<UserPreferences> preferecesProvider,
      Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<Analytics> analyticsProvider) {
    return new HomeActivity_MembersInjector(preferecesProvider, playbackBrowserManagerProvider, backgroundBrowserManagerProvider, networkUtilProvider, analyticsProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<HomeActivity> create(
      javax.inject.Provider<UserPreferences> preferecesProvider,
      javax.inject.Provider<MediaBrowserManager> playbackBrowserManagerProvider,
      javax.inject.Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new HomeActivity_MembersInjector(Providers.asDaggerProvider(preferecesProvider), Providers.asDaggerProvider(playbackBrowserManagerProvider), Providers.asDaggerProvider(backgroundBrowserManagerProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in declaration order, prefereces first and analytics last; each value is
    // assigned as returned, with no check here, so a null from a provider ends up in the field.
    injectPrefereces(instance, preferecesProvider.get());
    injectPlaybackBrowserManager(instance, playbackBrowserManagerProvider.get());
    injectBackgroundBrowserManager(instance, backgroundBrowserManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPrefereces(HomeActivity instance, UserPreferences prefereces) {
    instance.prefereces = prefereces;
  }

  public static void injectPlaybackBrowserManager(HomeActivity instance,
      MediaBrowserManager playbackBrowserManager) {
    instance.playbackBrowserManager = playbackBrowserManager;
  }

  public static void injectBackgroundBrowserManager(HomeActivity instance,
      BackgroundBrowserManager backgroundBrowserManager) {
    instance.backgroundBrowserManager = backgroundBrowserManager;
  }

  public static void injectNetworkUtil(HomeActivity instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectAnalytics(HomeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
