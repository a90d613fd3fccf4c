/*
 * Fills a BackgroundMusicActivity's preferences and analytics fields from two providers held since
 * construction. Either create overload builds the injector, the javax one first wrapping its
 * arguments with Providers.asDaggerProvider so both store the same provider type. injectMembers
 * then calls get() on each provider and passes the results to the static setters, which assign the
 * fields directly.
 */
package is.abide.ui.newimpl.player.music;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.analytics.Analytics;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundMusicActivity_MembersInjector implements MembersInjector<BackgroundMusicActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public BackgroundMusicActivity_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BackgroundMusicActivity> create(
      Provider<UserPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new BackgroundMusicActivity_MembersInjector(preferencesProvider, analyticsProvider);
  }

  public static MembersInjector<BackgroundMusicActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new BackgroundMusicActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  // Preferences are set before analytics; each call asks the providers anew, so whether objects
  // repeat depends on their scoping.
  @Override
  public void injectMembers(BackgroundMusicActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the field directly, so preferences must not be private in BackgroundMusicActivity.
  public static void injectPreferences(BackgroundMusicActivity instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  // Writes the field directly, so analytics must stay visible to this package.
  public static void injectAnalytics(BackgroundMusicActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
