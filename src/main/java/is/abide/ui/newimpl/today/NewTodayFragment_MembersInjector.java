/*
 * Sets NewTodayFragment's preferences, network utility and analytics fields from Dagger providers.
 * An instance is built through either create overload. injectMembers then asks each provider for a
 * value at injection time and assigns it through the public static setters, which can also be
 * called one at a time.
 */
package is.abide.ui.newimpl.today;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.analytics.Analytics;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTodayFragment_MembersInjector implements MembersInjector<NewTodayFragment> {
  // Providers are held rather than resolved in the constructor. Values are fetched only when a
  // fragment is injected, and each injection gets whatever its provider returns at that moment.
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  public NewTodayFragment_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Equivalent to the constructor, taking providers that are already Dagger's own type.
  public static MembersInjector<NewTodayFragment> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<Analytics> analyticsProvider) {
    return new NewTodayFragment_MembersInjector(preferencesProvider, networkUtilProvider, analyticsProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<NewTodayFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new NewTodayFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(NewTodayFragment instance) {
    // Each provider's get runs once per injectMembers call, in this order: preferences, network
    // util, analytics.
    injectPreferences(instance, preferencesProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(NewTodayFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNetworkUtil(NewTodayFragment instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectAnalytics(NewTodayFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
